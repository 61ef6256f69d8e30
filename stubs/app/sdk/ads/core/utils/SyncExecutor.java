/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.utils;

import java.util.concurrent.Callable;

/**
 * Runs a task on the calling thread and gives its result, or the default value if it fails.
 */
public final class SyncExecutor {

    public static Object call(Callable<?> task, Object defaultValue) {
        try {
            return task.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
