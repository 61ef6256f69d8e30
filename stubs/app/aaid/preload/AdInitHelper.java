/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.aaid.preload;

import android.content.Context;

/**
 * The last step of the Huawei ads SDK's start-up (HiAdInitTask); the SDK is not here, so it has
 * nothing to set up.
 */
public final class AdInitHelper {

    public static void initialize(Context context) {
    }
}
