/*
 * Receives calls from page script through WebApiBind. Only getPacket acts, passing RED_PACKET_
 * followed by the type to YSky.tracPageShow; the other four callbacks are empty.
 */
package app.web.fragment;

import com.talrevo.base.YSky;
import com.jy.wifi.optimization.expert.ui.web.WebApiBind;

public final class RedPacketAltBridgeListener implements WebApiBind.WebAdShowListener {

    @Override
    public void getPacket(String type) {
        YSky.tracPageShow("RED_PACKET_" + type);
    }

    @Override
    public void backHome() {
    }

    @Override
    public void gameSuz() {
    }

    @Override
    public void showAd(String type) {
    }

    @Override
    public void task(String type) {
    }
}
