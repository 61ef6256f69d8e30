package com.jy.wifi.optimization.expert.wificore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * 监听wifi连接状态的广播接收器。
 */
public class WiFiConnectReceiver extends BroadcastReceiver {

    /**
     * Shared across all receivers through a static field; nothing in this class adds to or reads
     * it.
     */
    public static ArrayList<Object> pendingItems = new ArrayList();

    public static BroadcastReceiver instance = null;

    public WiFiConnectReceiver() {
        // Local only: the IDLE state is dropped when the constructor returns.
        NetworkInfo.DetailedState lastConnectState = NetworkInfo.DetailedState.IDLE;
    }

    /**
     * Empty body, so received broadcasts have no effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
