package com.talrevo.luck.listener;

import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;

/**
 * The caller's view of one ad placement (LuckSource): it failed (no position, or the load failed), it loaded,
 * showed, was clicked, rewarded or closed. Every call is a default no-op.
 */
public interface YResultCallBack {
    /**
     * Only for a load that never started; a failed request comes through onAdLoadFail with the
     * placement id.
     */
    default void onFail(YAdError yAdError) {
    }

    default void onAdLoadFail(String luckId, YAdError yAdError) {
    }

    default void onAdLoadSuccess(String luckId) {
    }

    default void onAdShow(String luckId, YATAdInfo yATAdInfo) {
    }

    default void onAdClick(String luckId, YATAdInfo yATAdInfo) {
    }

    default void onReward(String luckId, YATAdInfo yATAdInfo) {
    }

    default void onAdClose(String luckId, YATAdInfo yATAdInfo) {
    }
}
