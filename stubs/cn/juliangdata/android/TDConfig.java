/*
 * Stand-in for the Juliang (ThinkingAnalytics) SDK, not served: the config an instance is made
 * from. Nothing is sent anywhere.
 */
package cn.juliangdata.android;

import android.content.Context;

public class TDConfig {
    private final Context context;
    private final String appId;
    private final String serverUrl;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public String getAppId() {
        return appId;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
