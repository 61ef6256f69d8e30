package com.talrevo.luck.utils;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public final class SizeUtil {
    private SizeUtil() {
    }

    public static int getScreenWidth(Context context) {
        // This is the current width, so it changes when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
