/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.notify;

import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.msgnotify.NotifyCallback;

/**
 * Answer of the ads kit to a message-notify registration, for the registered callback. The kit is not
 * installed here and sends no message, so nothing reaches the callback.
 */
public class NotifyResultCallback implements RemoteCallResultCallback<String> {

    public final NotifyCallback notifyCallback;

    public NotifyResultCallback(NotifyCallback notifyCallback) {
        this.notifyCallback = notifyCallback;
    }

    @Override
    public void onRemoteCallResult(String apiName, CallResult<String> result) {
    }
}
