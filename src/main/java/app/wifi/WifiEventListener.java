/*
 * Callbacks for Wi-Fi connection and list changes, GPS state changes, and denied location or GPS
 * permission.
 */
package app.wifi;

import com.jy.wifi.optimization.expert.wificore.info.WifiInfo;

import java.util.List;

public interface WifiEventListener {
    void onWifiStateChange(boolean isConnected);
    void onWiFiListChange(List<WifiInfo> wifiInfoList);
    void onLocationPermissionDeny();

    void onGpsStateChange(boolean isOpen);

    void onGpsPermissionDeny();
}
