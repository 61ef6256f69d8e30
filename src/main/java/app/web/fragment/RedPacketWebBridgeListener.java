package app.web.fragment;

import com.talrevo.base.YSky;
import com.jy.wifi.optimization.expert.ui.web.WebApiBind;

import kotlin.jvm.internal.Intrinsics;

public final class RedPacketWebBridgeListener implements WebApiBind.WebAdShowListener {

    @Override
    public void getPacket(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        YSky.tracPageShow("RED_PACKET_" + type);
    }

    @Override
    public void backHome() {}

    @Override
    public void gameSuz() {}

    @Override
    public void showAd(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
    }

    @Override
    public void task(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
    }
}
