/*
 * Stand-in support for the TopOn stand-ins (own code, not part of TopOn's API): the per-placement cache of
 * filled ads, the switch a test turns to make every request fail with no fill, the main-thread delivery of
 * listener calls, and the placeholder ad itself (a solid shape with the word "Ad" and a close control).
 */
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class StandInAds {
    /** Set by a test: every request then ends in its no-fill callback. */
    public static boolean noFill;
    /** View ids of the placeholder and of its close control. */
    public static final int AD_ID = 0x0e0a0001;
    public static final int CLOSE_ID = 0x0e0a0002;

    /** Set by a test: native ads then come as template (express) ads instead of self-render material. */
    public static boolean nativeExpress;

    private static final Set<String> ready = new HashSet<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static AdError noFillError() {
        return new AdError("4001", "No fill, ad request returned no ad", "", "");
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** Fills the placement (true) or reports no fill (false), as decided by the switch. */
    public static boolean fill(String placementId) {
        if (noFill) {
            return false;
        }
        ready.add(placementId);
        return true;
    }

    public static void take(String placementId) {
        ready.remove(placementId);
    }

    public static void post(Runnable task) {
        main.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        main.removeCallbacks(task);
    }

    /** The placeholder ad: a coloured block with "Ad"; with onClose, a close control in its top corner. */
    public static View placeholder(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setId(AD_ID);
        ad.setText("Ad");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x1e, 0x63, 0xb4));
        if (onClick != null) {
            ad.setOnClickListener(onClick);
        }
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setId(CLOSE_ID);
            close.setText("Close");
            close.setContentDescription("Close ad");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
            close.setPadding(24, 12, 24, 12);
            close.setOnClickListener(onClose);
            frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    /** A full-screen window holding the placeholder, for interstitial and reward ads. */
    public static Dialog showFullScreen(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
