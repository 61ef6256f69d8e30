/*
 * Snapshot of a Wi-Fi connection as built by WifiStateManager; wifiInfo holds the NetworkInfo only
 * while connected, and toString always prints bssid as null.
 */
package app.wifi.info;

import android.net.NetworkInfo;

public class WifiConnectInfo {
    public NetworkInfo.DetailedState detailedState;
    public boolean connected;
    public NetworkInfo wifiInfo;
    public String ssid;

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("isConnected : ").append(connected);
        sb.append(" detailedState : " + detailedState);
        sb.append(" wifiInfo : " + wifiInfo);
        sb.append(" ssid : " + ssid);
        sb.append(" bssid : " + null);
        return sb.toString();
    }
}
