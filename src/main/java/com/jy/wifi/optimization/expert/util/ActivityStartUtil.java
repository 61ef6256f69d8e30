package com.jy.wifi.optimization.expert.util;

import android.content.Context;

/**
 * Starting screens from the background. The splash cancels any pending background start when it shows;
 * nothing in this app arms one, so there is nothing to cancel.
 */
public class ActivityStartUtil {

    /**
     * Empty: the context is never read, and the call has no effect.
     */
    public static void cancle(Context context) {
    }
}
