package app.util;

import android.util.Log;

public class LogUtil {

    public static void log(int priority, String tag, Object message) {
        // String.valueOf turns a null message into the text "null", so Log.println gets a non-null
        // message.
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }
}
