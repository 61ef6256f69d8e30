/*
 * Stand-in for TopOn's ATInterstitialExListener. Every method is a default no-op; onAdLoadError and onAdLoaded
 * are declared because the app's preload listener overrides them (the stand-in never calls them).
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialExListener extends ATInterstitialListener {
    default void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
    }

    default void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
    }

    default void onAdLoadError(String message, AdError adError) {
    }

    default void onAdLoaded(boolean isTimeout) {
    }
}
