/*
 * Stand-in for TopOn's ATNativeNetworkListener. Every method is a default no-op; onAdLoaded and onAdLoadError
 * are declared because the app's preload listener overrides them (the stand-in never calls them).
 */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    default void onNativeAdLoaded() {
    }

    default void onNativeAdLoadFail(AdError adError) {
    }

    default void onAdLoaded(boolean isTimeout) {
    }

    default void onAdLoadError(String message, AdError adError) {
    }
}
