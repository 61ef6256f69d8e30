package com.talrevo.luck.na_and_vi;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.talrevo.luck.listener.YBaseParams;
import com.talrevo.luck.utils.CountTime;

import app.luck.ad.info.AdInfoConverter;
import app.luck.ad.report.AdReport;

/**
 * Reward video over ATRewardVideoAd: shows a cached ad at once, otherwise loads one and shows it when it fills
 * (reporting the fill); forwards play start, click, reward and close to yPostListener, and a failed load or
 * play as onFail.
 */
public final class YTOReward extends YBaseParams {

    private final String TAG = "Reward_video";
    private ATRewardVideoAd mRewardVideoAd;

    /**
     * The field initialiser runs before LuckSource sets the fields, but the callbacks read them
     * only after onLoad.
     */
    private final ATRewardVideoListener listener = new ATRewardVideoListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d(TAG, "onRewardedVideoAdLoaded");
            yPostListener.onAdLoadSuccess(luckId);
            // yatAdInfo is whatever onAdSourceLoadFilled stored, and may be null if that did not
            // come first.
            AdReport.reporter.reportAdFilled(activity.getClass().getCanonicalName(), luckId,
                    luckTypeId.getCode(), yatAdInfo, CountTime.INSTANCE.countFillTime(), 2);
            // After onRecycle, or with a finishing activity, the fill is reported but not shown.
            if (!isFinishing) {
                onShow();
            }
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            Log.d(TAG, "onRewardedVideoAdFailed " + (adError != null ? adError.getFullErrorInfo() : null));
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, adError), AdInfoConverter.toYAdInfo(luckId, yatAdInfo));
            // Marks the load done so that no later fill is shown.
            onRecycle();
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            // Keeps the playing source's info for later reports.
            yatAdInfo = adInfo;
            yPostListener.onAdShow(AdInfoConverter.toYAdInfo(luckId, adInfo));
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            yPostListener.onAdClick(AdInfoConverter.toYAdInfo(luckId, adInfo));
        }

        @Override
        public void onReward(ATAdInfo adInfo) {
            Log.d(TAG, "onReward");
            yPostListener.onReward(AdInfoConverter.toYAdInfo(luckId, adInfo));
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, adError), AdInfoConverter.toYAdInfo(luckId, adInfo));
            onRecycle();
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            Log.d(TAG, "onRewardedVideoAdClosed");
            yPostListener.onAdDismiss(AdInfoConverter.toYAdInfo(luckId, adInfo));
            // Closing ends the load; a fill arriving afterwards is not shown.
            onRecycle();
        }
    };

    private final ATAdSourceStatusListener adSourceStatusListener = new ATAdSourceStatusListener() {
        @Override
        public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            yatAdInfo = adInfo;
        }
    };

    @Override
    public void onLoad() {
        yPostListener.onRequest(luckId);
        mRewardVideoAd = new ATRewardVideoAd(activity, luckId);
        mRewardVideoAd.setAdListener(listener);
        mRewardVideoAd.setAdSourceStatusListener(adSourceStatusListener);
        // A cached ad shows without a load call, so onAdLoadSuccess and the fill report do not
        // fire.
        if (mRewardVideoAd.isAdReady()) {
            onShow();
        } else {
            mRewardVideoAd.load();
        }
    }

    @Override
    public void onShow() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.show(activity);
        }
    }
}
