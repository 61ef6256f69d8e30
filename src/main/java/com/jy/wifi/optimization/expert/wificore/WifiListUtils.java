/*
 * Keeps one shared list of nearby Wi-Fi networks and reports it to the WifiEventListener objects
 * in listeners. refresh drives the work: it checks Wi-Fi, location permission and GPS, calls
 * updateWifiList to rebuild wifiInfoList from the latest scan results, reports the outcome through
 * the notify methods, then queues a handler message that starts a new scan. A scan-results
 * broadcast and a location-mode change both lead back into refresh, so scanning keeps cycling; the
 * broadcast path runs at most once per 10 s because of lastScanTime. updateWifiList has its own 10
 * s gate, stored in MmkvUtil under "wifiInfoList".
 */
package com.jy.wifi.optimization.expert.wificore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.jy.wifi.optimization.expert.util.MmkvUtil;
import com.jy.wifi.optimization.expert.wificore.info.WifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppHolder;

import app.anim.util.math.AnimationMath;
import app.wifi.WifiCipherKind;
import app.wifi.WifiEventListener;
import app.util.LogUtil;
import app.aaid.preload.CoroutineUtils;

public class WifiListUtils {

    public static final String TAG = "WifiListUtils";

    /**
     * Created lazily by getInstance with the application context, so one set of receivers and one
     * list serve the whole process.
     */
    public static WifiListUtils instance;
    /**
     * Time of the last refresh started by a scan-results broadcast; it starts at 0, so the first
     * broadcast always passes the 10 s check.
     */
    public long lastScanTime;
    public WifiManager wifiManager;
    /**
     * Each notify method calls every listener in index order on the calling thread; this class
     * never adds or removes entries itself.
     */
    public List<WifiEventListener> listeners = new ArrayList<>();
    /**
     * updateWifiList clears and refills this same list object, so listeners that kept the
     * reference from an earlier notification see later contents too.
     */
    public List<WifiInfo> wifiInfoList = new ArrayList<>();
    /**
     * Message 1 asks for a new scan; refresh removes any pending message 1 before sending another,
     * so at most one scan request is queued.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtil.log(Log.DEBUG, TAG, "扫描WiFi列表！");
                // Scans only while Wi-Fi is on; a message handled while Wi-Fi is off does nothing.
                if (CoroutineUtils.isWifiEnabled()) {
                    wifiManager.startScan();
                }
            }
        }
    };
    /**
     * Used only to log how long it has been since the previous refresh; because it starts at 0,
     * the first logged interval equals the current epoch time in milliseconds.
     */
    public long lastUpdateTime;
    public ScanResultReceiver scanResultReceiver;
    public WifiStateChangeReceiver wifiStateReceiver;
    public GPSStateReceiver gpsStateReceiver;

    /**
     * Runs once through getInstance; it takes the WifiManager from the application context and
     * registers the receivers at once, so broadcasts can call refresh from then on.
     */
    public WifiListUtils(Context context){
        wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);//获取wifi管理器
        registerReceiver();
    }

    /**
     * Registers all three receivers on the AppHolder context; each null check makes sure every
     * receiver object is created only once.
     */
    private void registerReceiver(){
        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        if (scanResultReceiver == null) {
            scanResultReceiver = new ScanResultReceiver();
        }
        AppHolder.getContext().registerReceiver(scanResultReceiver, scanFilter);

        IntentFilter wifiStateFilter = new IntentFilter();
        if (wifiStateReceiver == null) {
            wifiStateReceiver = new WifiStateChangeReceiver();
        }
        AppHolder.getContext().registerReceiver(wifiStateReceiver, wifiStateFilter);

        IntentFilter gpsStateFilter = new IntentFilter();
        gpsStateFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        if (gpsStateReceiver == null) {
            gpsStateReceiver = new GPSStateReceiver();
        }
        AppHolder.getContext().registerReceiver(gpsStateReceiver, gpsStateFilter);
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads that both saw null from building two objects.
     */
    public static WifiListUtils getInstance() {
        if (instance == null) {
            synchronized (WifiListUtils.class){
                if (instance == null) {
                    Context context = AppHolder.getContext();
                    instance = new WifiListUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * The order matters: Wi-Fi state is reported first, then either the list or a permission or
     * GPS problem, and a scan is always queued at the end. When Wi-Fi is off, only
     * onWifiStateChange(false) is sent before the scan message.
     */
    public void refresh() {
        // For example, with lastUpdateTime at 5,000 and now at 12,000 the logged interval is 7,000
        // ms; the timestamp is updated before anything else runs.
        long interval = System.currentTimeMillis() - lastUpdateTime;
        lastUpdateTime = System.currentTimeMillis();
        LogUtil.debug(TAG, AnimationMath.concat("更新间隔 : ", interval));
        if (CoroutineUtils.isWifiEnabled()) {
            notifyWifiStateChange(true);
            final int sdkInt = Build.VERSION.SDK_INT;
            final boolean checkPermissions = AppHolder.checkPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            if (checkPermissions) {
                this.updateWifiList();
                // An empty list on Android 8.0 or later with GPS off is reported as a GPS problem
                // and not as an empty list; with GPS on, the empty list is sent as it is.
                if (this.wifiInfoList.isEmpty() && sdkInt >= Build.VERSION_CODES.O) {
                    if (!CoroutineUtils.isGpsEnabled()) {
                        this.notifyGpsPermissionDeny();
                    } else {
                        this.notifyWifiListChange(this.wifiInfoList);
                    }
                } else {
                    this.notifyWifiListChange(this.wifiInfoList);
                }
            } else {
                this.notifyLocationPermissionDeny();
            }
        } else {
            this.notifyWifiStateChange(false);
        }
        // This runs on every path, even when Wi-Fi is off or permission is missing; the handler
        // checks Wi-Fi again before it calls startScan.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessage(1);
    }

    /**
     * Builds WifiInfo entries from the current scan results: it drops hidden and duplicate SSIDs,
     * sets signal levels, cipher kind, channel, saved configuration and connected state, sorts the
     * entries, and swaps them into wifiInfoList. When the gate stops it, wifiInfoList keeps its
     * previous contents.
     */
    public final void updateWifiList() {
        // The gate is shared through MmkvUtil, so it holds across instances. Example: stored
        // 100,000 and now 108,000 gives 8,000 ≤ 10,000, so the method returns; at 110,001 it runs.
        // Storing 0 reopens it at once.
        if (System.currentTimeMillis() - MmkvUtil.getLong("wifiInfoList", 0L) <= 10000) {
            return;
        }
        MmkvUtil.setLong("wifiInfoList", System.currentTimeMillis());
        final WifiManager wifiManager = (WifiManager) AppHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // startScan only asks for a scan; getScanResults returns the results already available,
        // and the fresh ones come later through ScanResultReceiver.
        wifiManager.startScan();
        List<ScanResult> scanResultList = wifiManager.getScanResults();
        ArrayList<ScanResult> filteredScanList = new ArrayList<>();
        // Keeps the first ScanResult for each non-empty SSID, so an SSID heard from several access
        // points appears once, with the values of whichever result the system listed first.
        for (int i = 0; i < scanResultList.size(); ++i) {
            ScanResult result = scanResultList.get(i);
            if (!TextUtils.isEmpty(result.SSID)) {
                final String ssid = result.SSID;
                boolean ssidExists = false;
                for (final ScanResult item : filteredScanList) {
                    if (!TextUtils.isEmpty(item.SSID) && item.SSID.equals(ssid)) {
                        ssidExists = true;
                        break;
                    }
                }
                if (!ssidExists) {
                    filteredScanList.add(result);
                }
            }
        }
        ArrayList<WifiInfo> newWifiInfoList = new ArrayList<WifiInfo>();
        for (int i = 0; i < filteredScanList.size(); ++i) {
            final ScanResult scanResult = filteredScanList.get(i);
            final WifiInfo wifiInfo = new WifiInfo();
            wifiInfo.ssid = scanResult.SSID;
            wifiInfo.remark = "无效字段";
            final String capabilities = scanResult.capabilities;
            wifiInfo.capabilities = capabilities;
            // The same RSSI is mapped to 0–4 bars for level and to 0–99 for signalLevel.
            wifiInfo.level = WifiManager.calculateSignalLevel(scanResult.level, 5);
            wifiInfo.signalLevel = WifiManager.calculateSignalLevel(scanResult.level, 100);
            // Any "WPA" or "wpa" marks WPA; otherwise "WEP" or "wep" marks WEP; anything else
            // counts as open. Empty capabilities leave cipherKind at the WifiInfo default.
            if (!TextUtils.isEmpty(capabilities)) {
                if (!capabilities.contains("WPA") && !capabilities.contains("wpa")) {
                    if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                        wifiInfo.cipherKind = WifiCipherKind.WIFICIPHER_WEP;
                    } else {
                        wifiInfo.cipherKind = WifiCipherKind.WIFICIPHER_NOPASS;
                    }
                } else {
                    wifiInfo.cipherKind = WifiCipherKind.WIFICIPHER_WPA;
                }
            }
            wifiInfo.frequency = scanResult.frequency;
            wifiInfo.scanResult = scanResult;
            // Maps the centre frequency in MHz to the Wi-Fi channel number: 2412–2484 give 2.4 GHz
            // channels 1–14, and 5745–5825 give 5 GHz channels 149–165. For example, 2437 gives 6;
            // any other frequency gives -1.
            switch (scanResult.frequency) {
                case 2412:
                    wifiInfo.channel = 1;
                    break;
                case 2417:
                    wifiInfo.channel = 2;
                    break;
                case 2422:
                    wifiInfo.channel = 3;
                    break;
                case 2427:
                    wifiInfo.channel = 4;
                    break;
                case 2432:
                    wifiInfo.channel = 5;
                    break;
                case 2437:
                    wifiInfo.channel = 6;
                    break;
                case 2442:
                    wifiInfo.channel = 7;
                    break;
                case 2447:
                    wifiInfo.channel = 8;
                    break;
                case 2452:
                    wifiInfo.channel = 9;
                    break;
                case 2457:
                    wifiInfo.channel = 10;
                    break;
                case 2462:
                    wifiInfo.channel = 11;
                    break;
                case 2467:
                    wifiInfo.channel = 12;
                    break;
                case 2472:
                    wifiInfo.channel = 13;
                    break;
                case 2484:
                    wifiInfo.channel = 14;
                    break;
                case 5745:
                    wifiInfo.channel = 149;
                    break;
                case 5765:
                    wifiInfo.channel = 153;
                    break;
                case 5785:
                    wifiInfo.channel = 157;
                    break;
                case 5805:
                    wifiInfo.channel = 161;
                    break;
                case 5825:
                    wifiInfo.channel = 165;
                    break;
                default:
                    wifiInfo.channel = -1;
                    break;
            }

            String ssid = wifiInfo.ssid;
            final WifiManager wifiManager2 = (WifiManager) AppHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration wifiConfig = null;
            // Saved networks are looked up only with fine location permission; any exception from
            // the lookup is swallowed, leaving wifiConfig null, so the network counts as not
            // saved.
            if (ContextCompat.checkSelfPermission(AppHolder.getContext().getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                try {
                    final List<WifiConfiguration> allConfigs = wifiManager2.getConfiguredNetworks();
                    if (allConfigs != null) {
                        for (final WifiConfiguration currentConfig : allConfigs) {
                            if (currentConfig != null) {
                                final String configSsid = currentConfig.SSID;
                                if (configSsid == null) {
                                    continue;
                                }
                                final String trimmedConfigSsid = CoroutineUtils.trimQuotes(configSsid);
                                // Both sides pass through trimQuotes because configured SSIDs are
                                // stored wrapped in double quotes, and scan SSIDs are not.
                                if (CoroutineUtils.trimQuotes(ssid).equals(trimmedConfigSsid)) {
                                    wifiConfig = currentConfig;
                                    break;
                                }
                            }
                        }
                    }
                } catch (final Exception ignored) {
                }
            }
            StringBuilder securityBuilder=new StringBuilder();
            // status and security follow cipherKind; when cipherKind matched none of the three
            // kinds, status stays unset and security ends up empty.
            if (wifiInfo.cipherKind == WifiCipherKind.WIFICIPHER_NOPASS) {
                wifiInfo.status = "无需密码的WIFI";
                securityBuilder.append("开放WIFI");
            } else if (wifiInfo.cipherKind == WifiCipherKind.WIFICIPHER_WPA) {
                wifiInfo.status = "需要密码的WIFI";
                securityBuilder.append("WPA/WPA2");
            } else if (wifiInfo.cipherKind == WifiCipherKind.WIFICIPHER_WEP) {
                wifiInfo.status = "需要密码的WIFI";
                securityBuilder.append("WEP");
            }
            // A matching configuration with a non-negative networkId overrides the cipher-based
            // status with the saved status and keeps the configuration on the entry.
            if (wifiConfig != null && wifiConfig.networkId >= 0) {
                wifiInfo.status = "密码已保存";
                wifiInfo.configuration = wifiConfig;
                wifiInfo.saved = true;
            } else {
                wifiInfo.saved = false;
            }
            wifiInfo.available = true;
            wifiInfo.security = securityBuilder.toString();
            newWifiInfoList.add(wifiInfo);
            // An entry counts as connected only when its SSID matches the current connection and
            // the supplicant state is COMPLETED; while association or authentication is still
            // running it reads as not connected.
            final android.net.wifi.WifiInfo currentWifiInfo = this.wifiManager.getConnectionInfo();
            if (currentWifiInfo != null && scanResult.SSID.equals(CoroutineUtils.trimQuotes(currentWifiInfo.getSSID()))) {
                final SupplicantState supplicantState = currentWifiInfo.getSupplicantState();
                wifiInfo.connected = (supplicantState == SupplicantState.COMPLETED);
            } else {
                wifiInfo.connected = false;
            }
            wifiInfo.bssid = scanResult.BSSID;
            // Orders the entries by the natural ordering of WifiInfo.
            Collections.sort(newWifiInfoList);
        }
        // The shared list is replaced only after the whole new list is built, so a gate return or
        // an early failure leaves the old entries in place.
        this.wifiInfoList.clear();
        this.wifiInfoList.addAll(newWifiInfoList);
    }

    /**
     * A location-mode change reports the new GPS state and then refreshes in both branches, so the
     * list and any GPS problem are re-evaluated at once.
     */
    public class GPSStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {
                if (CoroutineUtils.isGpsEnabled()) {
                    WifiListUtils.this.notifyGpsStateChange(true);
                    WifiListUtils.this.refresh();
                } else {
                    WifiListUtils.this.notifyGpsStateChange(false);
                    WifiListUtils.this.refresh();
                }
            }
        }
    }

    public class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Without the resultsUpdated extra the broadcast is taken as new results; with it,
            // only a true value goes on to refresh.
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction()) && (intent.hasExtra("resultsUpdated") ? intent.getBooleanExtra("resultsUpdated", false) : true)) {
                LogUtil.log(Log.DEBUG, WifiListUtils.TAG, "WiFi结果可用广播！");
                // Refreshes at most once per 10 s from this broadcast, and clears the MmkvUtil
                // throttle in updateWifiList so that the new results are read.
                if (System.currentTimeMillis() - WifiListUtils.this.lastScanTime > 10000L) {
                    WifiListUtils.this.lastScanTime = System.currentTimeMillis();
                    MmkvUtil.setLong("wifiInfoList", 0L);
                    WifiListUtils.this.refresh();
                }
            }
        }
    }

    public class WifiStateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            intent.getAction();
        }
    }

    /**
     * Tells each listener whether Wi-Fi is enabled; refresh calls it before any list or permission
     * notification.
     */
    public final void notifyWifiStateChange(boolean available){
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onWifiStateChange(available);
        }
    }

    /**
     * Hands every listener the same list object, which later updates change in place.
     */
    public final void notifyWifiListChange(List<WifiInfo> wifiInfoList){
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onWiFiListChange(wifiInfoList);
        }
    }

    public final void notifyGpsStateChange(boolean isOpen){
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onGpsStateChange(isOpen);
        }
    }

    /**
     * Sent by refresh when the list is empty on Android 8.0 or later and GPS is off.
     */
    public final void notifyGpsPermissionDeny(){
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onGpsPermissionDeny();
        }
    }

    /**
     * Sent by refresh when Wi-Fi is on but the location permission check fails; no list update
     * happens then.
     */
    public final void notifyLocationPermissionDeny(){
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onLocationPermissionDeny();
        }
    }

}
