package com.talrevo.base.dev;

import android.os.Handler;
import android.os.Looper;

import com.talrevo.base.ydeve.BQActivity;

/**
 * The SDK's pop-up screen that CloseClickListener closes; mainHandler holds its posted work.
 */
public class AQActivity extends BQActivity {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
}
