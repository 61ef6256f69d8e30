/*
 * Stand-in for TopOn's ATSDK (the TopOn SDK is not served by any public registry): init and the debug switches
 * the app calls. It keeps what it was given so that a run can see the SDK was started.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static String appId;
    static String appKey;
    static String channel;
    static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static boolean isInited() {
        return appId != null;
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    /**
     * Only stored in this stub; the SDK turns on its debug logging.
     */
    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
