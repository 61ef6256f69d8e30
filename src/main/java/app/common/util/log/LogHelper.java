package app.common.util.log;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Logs the message with the exception's class and text under the tag. */
    public static void logException(Throwable e, StringBuilder message, String tag) {
        // Appends to the caller's builder, so the builder is changed afterwards. A null exception
        // message shows as "null".
        message.append(e.getClass().getSimpleName()).append(": ").append(e.getMessage());
        Log.w(tag, message.toString());
    }
}
