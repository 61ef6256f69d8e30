/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.market.verify.codec.log.impl;

import android.util.Log;

/**
 * Log of the market verification.
 */
public final class VerifyLog {

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
