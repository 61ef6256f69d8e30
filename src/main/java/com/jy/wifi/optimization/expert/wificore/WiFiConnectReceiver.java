package com.jy.wifi.optimization.expert.wificore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.jy.wifi.optimization.expert.bean.MessageWrap;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.wifi.WifiCallback;
import app.wifi.WifiStateManager;
import app.wifi.info.WifiConnectInfo;
import lib.prefs.core.util.PreferenceHelper;

/**
 * 监听wifi连接状态的广播接收器。
 */
public class WiFiConnectReceiver extends BroadcastReceiver {

    /**
     * Shared across all receivers through a static field; WifiStateManager adds its callback here
     * and onReceive tells each one of a connection change.
     */
    public static ArrayList<Object> pendingItems = new ArrayList();

    public static BroadcastReceiver instance = null;

    private NetworkInfo.DetailedState lastConnectState;

    public WiFiConnectReceiver() {
        lastConnectState = NetworkInfo.DetailedState.IDLE;
    }

    /**
     * A connection change goes to the callbacks; a change into CONNECTED on the network that
     * WifiConnector last tried posts the success event. An authentication error posts the failure
     * event that matches the try (1 = saved network without password, 2 = typed password).
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            for (Object item : pendingItems) {
                if (item instanceof WifiCallback) {
                    ((WifiCallback) item).onConnectChange();
                }
            }
            WifiConnectInfo info = WifiStateManager.getInstance().getCurrentConnectInfo();
            if (info.detailedState != lastConnectState) {
                lastConnectState = info.detailedState;
                if (info.connected && info.ssid != null
                        && info.ssid.equals(PreferenceHelper.getInstance().getString("wifi_password_success"))) {
                    EventBus.getDefault().post(MessageWrap.getInstance("wifi_connect_success"));
                }
            }
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                int tried = PreferenceHelper.getInstance().prefs.getInt("wifi_password_error", 0);
                if (tried == 1) {
                    EventBus.getDefault().post(MessageWrap.getInstance("wifi_connect_fail_need_delete"));
                } else if (tried == 2) {
                    EventBus.getDefault().post(MessageWrap.getInstance("wifi_connect_fail"));
                }
            }
        }
    }
}
