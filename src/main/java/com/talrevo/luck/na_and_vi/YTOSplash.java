package com.talrevo.luck.na_and_vi;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.talrevo.luck.listener.YBaseParams;
import com.talrevo.luck.utils.CountTime;

import app.luck.ad.info.AdInfoConverter;
import app.luck.ad.report.AdReport;

/**
 * Splash ad over ATSplashAd: shows a cached ad at once, otherwise loads one and shows it in viewGroup when
 * it fills (reporting the fill); forwards show, click and dismiss to yPostListener, and no fill or timeout as
 * onFail.
 */
public final class YTOSplash extends YBaseParams {

    /**
     * Milliseconds the splash load may take before onAdLoadTimeout.
     */
    private static final int FETCH_TIMEOUT = 5000;
    private final String TAG = "Splash";
    private ATSplashAd mSplashAd;

    private final ATSplashAdListener listener = new ATSplashAdListener() {
        @Override
        public void onAdLoaded(boolean isTimeout) {
            Log.d(TAG, "onAdLoaded");
            yPostListener.onAdLoadSuccess(luckId);
            // Reported even when isTimeout is true; the show below depends only on isFinishing.
            AdReport.reporter.reportAdFilled(activity.getClass().getCanonicalName(), luckId,
                    luckTypeId.getCode(), yatAdInfo, CountTime.INSTANCE.countFillTime(), 2);
            if (!isFinishing) {
                onShow();
            }
        }

        @Override
        public void onAdLoadTimeout() {
            Log.d(TAG, "onAdLoadTimeout");
            // A timeout has no network error, so code -2 and the message "timeout" are made here.
            yPostListener.onFail(AdInfoConverter.newAdError(luckId, null, "timeout", "-2"), AdInfoConverter.toYAdInfo(luckId, yatAdInfo));
            onRecycle();
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.d(TAG, "onNoAdError " + (adError != null ? adError.getFullErrorInfo() : null));
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, adError), AdInfoConverter.toYAdInfo(luckId, yatAdInfo));
            // A failure ends the load, so a late fill is not shown.
            onRecycle();
        }

        @Override
        public void onAdShow(ATAdInfo adInfo) {
            // Keeps the shown source's info for later reports.
            yatAdInfo = adInfo;
            yPostListener.onAdShow(AdInfoConverter.toYAdInfo(luckId, adInfo));
        }

        @Override
        public void onAdClick(ATAdInfo adInfo) {
            yPostListener.onAdClick(AdInfoConverter.toYAdInfo(luckId, adInfo));
        }

        @Override
        public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
            Log.d(TAG, "onAdDismiss");
            yPostListener.onAdDismiss(AdInfoConverter.toYAdInfo(luckId, adInfo));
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
        // The listener goes into the constructor, so it is set before any load starts.
        mSplashAd = new ATSplashAd(activity, luckId, listener, FETCH_TIMEOUT, "");
        mSplashAd.setAdSourceStatusListener(adSourceStatusListener);
        // A cached ad is shown into viewGroup at once, with no load success or fill report.
        if (mSplashAd.isAdReady()) {
            onShow();
        } else {
            mSplashAd.loadAd();
        }
    }

    @Override
    public void onShow() {
        if (mSplashAd != null) {
            // The splash is drawn into viewGroup, which LuckSource takes from the caller.
            mSplashAd.show(activity, viewGroup);
        }
    }
}
