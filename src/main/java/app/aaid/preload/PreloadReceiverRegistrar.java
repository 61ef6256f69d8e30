/*
 * Registers one shared broadcast receiver for the preload action, and only if a context was
 * supplied.
 */
package app.aaid.preload;

import android.content.Context;
import android.content.IntentFilter;

import com.huawei.openalliance.ad.utils.ab;

public final class PreloadReceiverRegistrar implements Runnable {

    public final Context context;

    public PreloadReceiverRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (context == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.hwid.pps.preload");
        // The receiver is created lazily and shared.
        if (ab.ꉘ == null) {
            ab.ꉘ = new ab();
        }
        ab receiver = ab.ꉘ;
        // Senders must hold the download permission for their broadcasts to be delivered, and the
        // null handler makes callbacks run on the main thread.
        context.registerReceiver(receiver, intentFilter, "com.huawei.permission.app.DOWNLOAD", null);
    }
}
