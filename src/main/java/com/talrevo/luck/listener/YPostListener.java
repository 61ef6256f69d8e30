package com.talrevo.luck.listener;

import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;

/**
 * What a loader (YBaseParams) reports while it requests, fills and shows one ad. The interstitial and splash
 * loaders use the onAd* calls, the native loader onSuccess/onShow/onClick; every call is a default no-op.
 */
public interface YPostListener {
    /**
     * luckId here is the id the loader requested with; LuckSource ignores it and reports its own.
     */
    default void onRequest(String luckId) {
    }

    default void onAdLoadSuccess(String luckId) {
    }

    default void onSuccess(YATAdInfo source, YATAdInfo info) {
    }

    default void onFail(YAdError error, YATAdInfo info) {
    }

    default void onAdShow(YATAdInfo info) {
    }

    default void onShow(YATAdInfo info) {
    }

    default void onAdClick(YATAdInfo info) {
    }

    default void onClick(YATAdInfo info) {
    }

    default void onAdDismiss(YATAdInfo info) {
    }

    default void onReward(YATAdInfo info) {
    }

    /**
     * Per-source events; LuckSource overrides none of them, so they go nowhere there.
     */
    default void onAdSourceAttempt(YATAdInfo info) {
    }

    default void onAdSourceBiddingAttempt(YATAdInfo info) {
    }

    default void onAdSourceBiddingFilled(YATAdInfo info) {
    }

    default void onAdSourceBiddingFail(YATAdInfo info, YAdError error) {
    }

    default void onAdSourceLoadFilled(YATAdInfo info) {
    }

    default void onAdSourceLoadFail(YATAdInfo info, YAdError error) {
    }
}
