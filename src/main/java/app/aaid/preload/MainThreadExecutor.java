package app.aaid.preload;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts tasks to the main thread and takes back ones not yet run.
 */
public final class MainThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        // Runs later even when called on the main thread. Pass the same Runnable to cancel.
        HANDLER.post(task);
    }

    public static void cancel(Runnable task) {
        if (task != null) {
            // Matches by instance. A task that is already running is not stopped.
            HANDLER.removeCallbacks(task);
        }
    }
}
