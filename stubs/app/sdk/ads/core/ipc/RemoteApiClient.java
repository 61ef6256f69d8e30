/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.ipc;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

/**
 * Calls an API of the ads kit (HMS Core) by name with JSON parameters. No ads kit is installed here,
 * so every call ends with an error result (code -1) to its callback.
 */
public class RemoteApiClient {

    private static RemoteApiClient instance;

    public final Context context;

    protected RemoteApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized RemoteApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteApiClient(context);
        }
        return instance;
    }

    public <T> void call(String apiName, String params, RemoteCallResultCallback<T> callback, Class<T> cls) {
        if (callback != null) {
            CallResult<T> result = new CallResult<>();
            result.setCode(-1);
            result.setMsg("ads kit not available");
            callback.onRemoteCallResult(apiName, result);
        }
    }
}
