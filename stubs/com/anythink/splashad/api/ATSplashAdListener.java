/*
 * Stand-in for TopOn's ATSplashAdListener. Every method is a default no-op; onAdLoadError and onAdTick are
 * declared because the app's preload listener overrides them (the stand-in never calls them).
 */
package com.anythink.splashad.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    default void onAdLoaded(boolean isTimeout) {
    }

    default void onAdLoadTimeout() {
    }

    default void onNoAdError(AdError adError) {
    }

    default void onAdShow(ATAdInfo adInfo) {
    }

    default void onAdClick(ATAdInfo adInfo) {
    }

    default void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
    }

    default void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
    }

    default void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
    }

    default void onAdLoadError(String message, AdError adError) {
    }

    default void onAdTick(long millisUntilFinished) {
    }
}
