/*
 * Publishes the current Wi-Fi connection through wifiInfoLiveData. The constructor registers the
 * shared WiFiConnectReceiver on the application context for network-state and supplicant-state
 * broadcasts, and adds its ManagerCallback to the receiver's pendingItems list. When
 * onConnectChange is called on that callback, it builds a fresh WifiConnectInfo with
 * getCurrentConnectInfo and posts it, so observers of the LiveData get each change. getInstance
 * creates one shared manager lazily, but the constructor is public, and each construction
 * registers the receiver again and adds another callback.
 */
package app.wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.jy.wifi.optimization.expert.wificore.WiFiConnectReceiver;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import app.aaid.preload.CoroutineUtils;
import app.core.AppHolder;
import app.wifi.info.WifiConnectInfo;

public class WifiStateManager {
    public static WifiStateManager wifiStateManager;
    public MutableLiveData<WifiConnectInfo> wifiInfoLiveData = new MutableLiveData<>();
    public WifiStateManager.ManagerCallback callback = new WifiStateManager.ManagerCallback();

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
     * the second check inside the lock stops two threads from both creating it.
     */
    public static WifiStateManager getInstance(){
        if (wifiStateManager == null){
            synchronized (WifiStateManager.class){
                if (wifiStateManager == null){
                    wifiStateManager = new WifiStateManager();
                }
            }
        }
        return wifiStateManager;
    }
    public WifiStateManager() {
        Context appContext = AppHolder.getContext();
        IntentFilter wifiIntentFilter = new IntentFilter();
        wifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        Context applicationContext = appContext.getApplicationContext();
        // The receiver is one shared static instance, created here on first use with the same
        // double-checked pattern.
        if (WiFiConnectReceiver.instance == null){
            synchronized (WiFiConnectReceiver.class){
                if (WiFiConnectReceiver.instance == null){
                    WiFiConnectReceiver.instance = new WiFiConnectReceiver();
                }
            }
        }
        // Registered on the application context, so the registration does not depend on any
        // activity's lifetime.
        applicationContext.registerReceiver(WiFiConnectReceiver.instance, wifiIntentFilter);
        if (WiFiConnectReceiver.pendingItems == null){
            WiFiConnectReceiver.pendingItems = new ArrayList<>();
        }
        // The list is created lazily; the callback only receives events once it is added here.
        WiFiConnectReceiver.pendingItems.add(callback);

    }
    /**
     * Builds a new snapshot on every call. Only a DetailedState of CONNECTED counts as connected.
     * In that case the SSID comes from CoroutineUtils: it is reduced to the "unknown ssid" marker
     * when it contains that text, formatted otherwise, and replaced by a fixed fallback label when
     * null. When disconnected, ssid stays null.
     */
    public WifiConnectInfo getCurrentConnectInfo(){
        WifiConnectInfo wifiConnectInfo = new WifiConnectInfo();
        NetworkInfo networkInfo = CoroutineUtils.getNetworkInfo();
        if (networkInfo!=null
                &&networkInfo.getDetailedState()==NetworkInfo.DetailedState.CONNECTED){
            wifiConnectInfo.connected = true;
            wifiConnectInfo.detailedState = networkInfo.getDetailedState();
            wifiConnectInfo.wifiInfo = networkInfo;
            String ssid = CoroutineUtils.getSsid();
            if (ssid!=null){
                if (ssid.contains("unknown ssid")){
                    wifiConnectInfo.ssid = "unknown ssid";
                    // CoroutineUtils.handleUnknownSsid is only called on API level 26 and above.
                    if (Build.VERSION.SDK_INT >= 26){
                        CoroutineUtils.handleUnknownSsid();
                    }
                }else {
                    wifiConnectInfo.ssid = CoroutineUtils.formatSsid(ssid);
                }
            }else {
                wifiConnectInfo.ssid = "未知WiFi";
            }
        }else {
            wifiConnectInfo.connected = false;
            wifiConnectInfo.detailedState = NetworkInfo.DetailedState.DISCONNECTED;
            wifiConnectInfo.wifiInfo = null;
        }
        return wifiConnectInfo;
    }
    public class ManagerCallback extends WifiCallback {
        @Override
        public void onConnectChange() {
            // postValue, unlike setValue, may be called from a background thread; LiveData
            // delivers the value on the main thread.
            wifiInfoLiveData.postValue(getCurrentConnectInfo());
        }
    }
}
