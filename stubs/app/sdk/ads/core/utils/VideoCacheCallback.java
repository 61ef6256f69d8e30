/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.utils;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

/**
 * Answer of the ads kit's "checkCachedVideo" call (AdHelper.preloadDspLogo); nothing follows from it.
 */
public class VideoCacheCallback implements RemoteCallResultCallback<String> {

    public final Context context;

    public VideoCacheCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRemoteCallResult(String apiName, CallResult<String> result) {
    }
}
