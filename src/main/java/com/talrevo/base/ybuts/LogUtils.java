package com.talrevo.base.ybuts;

import android.util.Log;

/**
 * The SDK's log calls, written to logcat under one tag.
 */
public final class LogUtils {
    private static final String TAG = "YLogUtils";

    private LogUtils() {
    }

    /**
     * Joins the parts with one space; null parts print as "null", and no parts give an empty
     * message.
     */
    private static String join(Object... contents) {
        StringBuilder builder = new StringBuilder();
        for (Object content : contents) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(content);
        }
        return builder.toString();
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void w(Object... contents) {
        Log.w(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }
}
