/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served). There is no vendor id service
 * here, so InitSdk answers "device not supported" (InfoCode.INIT_ERROR_DEVICE_NOSUPPORT) and calls no listener itself.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /** A certificate is accepted when there is one. */
    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean logOn, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        return InfoCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
