/*
 * Stand-in for TopOn's ATNativeEventListener. Every method is a default no-op.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    default void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
    }

    default void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
    }

    default void onAdVideoStart(ATNativeAdView view) {
    }

    default void onAdVideoEnd(ATNativeAdView view) {
    }

    default void onAdVideoProgress(ATNativeAdView view, int progress) {
    }
}
