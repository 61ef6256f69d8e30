package app.web.fragment;

import com.talrevo.base.YSky;
import com.jy.wifi.optimization.expert.ui.web.WebApiBind;

import ua522.ua338.ua32b.ua3e1_2;

public final class RedPacketWebBridgeListener implements WebApiBind.WebAdShowListener {

    @Override
    public void getPacket(String type) {
        ua3e1_2.ꔱ(type, "type");
        YSky.tracPageShow("RED_PACKET_" + type);
    }

    @Override
    public void backHome() {}

    @Override
    public void gameSuz() {}

    @Override
    public void showAd(String type) {
        ua3e1_2.ꔱ(type, "type");
    }

    @Override
    public void task(String type) {
        ua3e1_2.ꔱ(type, "type");
    }
}
