/*
 * Stand-in for TopOn's ATSplashAdExtraInfo: how a splash ad was dismissed.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public static final int DISMISS_CLOSE = 1;
    public static final int DISMISS_TIMEOVER = 2;

    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}
