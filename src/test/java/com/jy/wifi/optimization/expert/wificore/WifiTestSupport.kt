package com.jy.wifi.optimization.expert.wificore

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import app.wifi.WifiStateManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

/** Robolectric's WiFi and connectivity state for the WiFi tests, and a reset of the WiFi singletons. */
object WifiTestSupport {
    val app get() = RuntimeEnvironment.getApplication()
    val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Clears the singletons so each test builds them against the current shadows. It also grants
     * both location permissions, turns WiFi on and empties the scan list.
     */
    fun reset() {
        WifiListUtils.instance = null
        WifiStateManager.wifiStateManager = null
        WiFiConnectReceiver.instance = null
        WiFiConnectReceiver.pendingItems = ArrayList()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        wifi.isWifiEnabled = true
        scan(wifi)
    }

    fun scan(manager: WifiManager, vararg results: ScanResult) =
        shadowOf(manager).setScanResults(results.toList())

    /**
     * The BSSID ends in the SSID's length, so SSIDs of equal length share a BSSID. The default
     * 2437 MHz is 2.4 GHz channel 6.
     */
    fun result(ssid: String, caps: String, rssi: Int, frequency: Int = 2437): ScanResult =
        ShadowScanResult.newInstance(ssid, "00:11:22:33:44:" + ssid.length, caps, rssi, frequency)

    /** Makes the system report a WiFi connection to ssid (or none when ssid is null). */
    fun connectTo(ssid: String?) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the connectivity info and the WiFi connection info are set, so code asking either
        // service sees the same state.
        val state = if (ssid == null) NetworkInfo.DetailedState.DISCONNECTED else NetworkInfo.DetailedState.CONNECTED
        shadowOf(cm).setNetworkInfo(
            ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, ssid != null)
        )
        val info = ShadowWifiInfo.newInstance()
        if (ssid != null) shadowOf(info).setSSID(ssid)
        shadowOf(info).setSupplicantState(if (ssid == null) SupplicantState.DISCONNECTED else SupplicantState.COMPLETED)
        shadowOf(info).setLinkSpeed(72)
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("192.168.1.23"))
        shadowOf(wifi).setConnectionInfo(info)
    }
}
