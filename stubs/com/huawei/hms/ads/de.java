/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.hms.ads;

import android.content.Context;

import java.util.Map;

/** The SDK's load-result reporter; the stand-in sends nothing. */
public class de {

    public static void Code(Context context, int code, String slotId, int adType, Map ads, long duration, Object record) {
    }

    public static void Code(Context context, int code, String slotId, int adType, Map ads, long startTime, long endTime, Object record) {
    }
}
