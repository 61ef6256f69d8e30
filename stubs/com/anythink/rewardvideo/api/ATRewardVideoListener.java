/*
 * Stand-in for TopOn's ATRewardVideoListener. Every method is a default no-op; onAdLoadError, onAdLoaded and
 * the "again" callbacks are declared because the app's preload listener overrides them (the stand-in never
 * calls them).
 */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    default void onRewardedVideoAdLoaded() {
    }

    default void onRewardedVideoAdFailed(AdError adError) {
    }

    default void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
    }

    default void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
    }

    default void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
    }

    default void onRewardedVideoAdClosed(ATAdInfo adInfo) {
    }

    default void onReward(ATAdInfo adInfo) {
    }

    default void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
    }

    default void onAdLoadError(String message, AdError adError) {
    }

    default void onAdLoaded(boolean isTimeout) {
    }

    default void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
    }

    default void onRewardedVideoAdAgainPlayFailed(ATAdInfo adInfo, ATAdInfo againAdInfo, AdError adError) {
    }
}
