/*
 * Wraps one notification delivery as a Runnable; run passes the stored action and intent to the
 * stored callback.
 */
package app.ad.notify;

import android.content.Intent;

import com.huawei.openalliance.ad.msgnotify.NotifyCallback;

public class NotifyTask implements Runnable {
    public final NotifyCallback callback;

    public final String action;

    public final Intent intent;

    public NotifyTask(final NotifyRegistry registry, final NotifyCallback callback, final String action,
            final Intent intent) {
        this.callback = callback;
        this.action = action;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this task, not on the thread that constructed it.
        callback.onMessageNotify(action, intent);
    }
}
