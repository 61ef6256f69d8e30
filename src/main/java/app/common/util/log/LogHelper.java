package app.common.util.log;

import android.util.Log;

/**
 * Builds log lines and logs a throwable by its class name.
 */
public final class LogHelper {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void logException(Throwable t, StringBuilder message, String tag) {
        Log.w(tag, message.append(t.getClass().getSimpleName()).toString());
    }
}
