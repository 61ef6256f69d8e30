/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.ipc;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.CallResult;

/**
 * Calls an API of the ads kit and waits for the answer. No ads kit is installed here, so every call
 * answers code -1 with no data.
 */
public class SyncApiClient {

    private static SyncApiClient instance;

    public static synchronized SyncApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new SyncApiClient();
        }
        return instance;
    }

    public <T> CallResult<T> callSync(String apiName, String params, Class<T> cls, boolean remote) {
        CallResult<T> result = new CallResult<>();
        result.setCode(-1);
        result.setMsg("ads kit not available");
        return result;
    }
}
