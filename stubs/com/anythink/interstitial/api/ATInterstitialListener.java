/*
 * Stand-in for TopOn's ATInterstitialListener. Every method is a default no-op.
 */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    default void onInterstitialAdLoaded() {
    }

    default void onInterstitialAdLoadFail(AdError adError) {
    }

    default void onInterstitialAdClicked(ATAdInfo adInfo) {
    }

    default void onInterstitialAdShow(ATAdInfo adInfo) {
    }

    default void onInterstitialAdClose(ATAdInfo adInfo) {
    }

    default void onInterstitialAdVideoStart(ATAdInfo adInfo) {
    }

    default void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
    }

    default void onInterstitialAdVideoError(AdError adError) {
    }
}
