package com.jy.wifi.optimization.expert.wificore;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Robolectric's WifiManager with the platform's signal-level scale, so that stronger networks get
 * higher levels (the stock shadow gives every RSSI the same level).
 */
@Implements(WifiManager.class)
public class RssiWifiManagerShadow extends ShadowWifiManager {
    @Implementation
    protected static int calculateSignalLevel(int rssi, int numLevels) {
        if (rssi <= -100) return 0;
        if (rssi >= -55) return numLevels - 1;
        // Linear between -100 and -55 dBm. With 100 levels, -70 gives 30 * 99 / 45 = 66 and -80
        // gives 44.
        return (rssi + 100) * (numLevels - 1) / 45;
    }
}
