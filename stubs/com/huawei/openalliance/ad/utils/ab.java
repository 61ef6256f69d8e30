/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The SDK's preload broadcast receiver; the stand-in ignores what it receives. */
public class ab extends BroadcastReceiver {

    public static ab ꉘ;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
