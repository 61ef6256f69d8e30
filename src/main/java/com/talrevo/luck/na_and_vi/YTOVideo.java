/*
 * Wraps one interstitial ad placement, luckId, relaying each ad SDK event to the inherited
 * yPostListener and sending a matching analytics event through JuliangAnalytics. onLoad builds an
 * ATInterstitial, attaches both listeners, and then either shows an ad that is already ready or
 * requests one. The load callback shows the new ad unless isPreLoad is set; proload requests an ad
 * ahead of time with that flag on. Load failure, close and video errors whose platform code is not
 * "5002" all end in onRecycle, which detaches the listener. The source status listener keeps the
 * last ATAdInfo in yatAdInfo, so failure reports that receive no ATAdInfo from the SDK still carry
 * one.
 */
package com.talrevo.luck.na_and_vi;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.talrevo.base.ybase.JuliangAnalytics;
import com.talrevo.luck.listener.YBaseParams;

import org.json.JSONObject;

import app.luck.ad.info.AdInfoConverter;

public final class YTOVideo extends YBaseParams {

    /**
     * Created anew by each onLoad and read by onShow and onRecycle. It stays null until the first
     * onLoad, so both of those do nothing before then; proload never assigns it.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Decides whether a finished load is shown at once (false) or only reported (true). proload
     * sets it, and onLoad clears it before requesting. Every ATInterstitial built here reads the
     * same flag through the one shared listener.
     */
    private boolean isPreLoad;

    private final String TAG = "Inter_video";

    /**
     * A single listener is shared by the instance from onLoad and by every instance from proload,
     * so each callback acts on this object's fields whichever ATInterstitial fired it.
     */
    private ATInterstitialExListener mATInterstitialExListener = new ATInterstitialExListener() {
        @Override
        public void onInterstitialAdLoaded() {
            Log.d(TAG, "onInterstitialAdLoaded");
            if (yPostListener != null) {
                yPostListener.onAdLoadSuccess(luckId);
            }

            // With isPreLoad false the request came from onLoad, so onShow shows mInterstitialAd.
            // After proload the ad is only reported as loaded.
            if (!isPreLoad) {
                onShow();
            }

            try {
                // This callback gets no ATAdInfo, so platform, network id and ecpm go out as empty
                // strings or zero.
                JSONObject eventData = new JSONObject();
                eventData.putOpt("ad_platform", ""); //广告平台
                eventData.putOpt("ad_id", ""); //广告id
                eventData.putOpt("ad_type", luckTypeId);
                eventData.putOpt("ad_page", activity.getClass().getCanonicalName()); //打点页面
                eventData.putOpt("ad_placement_name", ""); //广告位置名称
                eventData.putOpt("ad_placement_id", luckId); //广告位置id
                eventData.putOpt("ad_ecpm", 0); //ecpm
                JuliangAnalytics.INSTANCE.ad_filled_success(eventData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            Log.d(TAG, "广告加载失败==" + (adError != null ? adError.getFullErrorInfo() : null));
            // Uses yatAdInfo, the last source recorded by the status listener, because this
            // callback has no ATAdInfo.
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, adError), AdInfoConverter.toYAdInfo(luckId, yatAdInfo));

            // Analytics is skipped on a null error because error_info needs getFullErrorInfo. The
            // listener is still recycled below either way.
            if (adError != null) {
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.putOpt("ad_platform", ""); //广告平台
                    eventData.putOpt("ad_id", ""); //广告id
                    eventData.putOpt("ad_type", luckTypeId);
                    eventData.putOpt("ad_page", activity.getClass().getCanonicalName()); //打点页面
                    eventData.putOpt("ad_placement_name", ""); //广告位置名称
                    eventData.putOpt("ad_placement_id", luckId); //广告位置id
                    eventData.putOpt("ad_ecpm", 0); //ecpm
                    eventData.putOpt("complete", false); //是否已经看完视频 true 是 false 否
                    eventData.putOpt("duration", 0); //播放时长
                    eventData.putOpt("ad_app_name", ""); //应用名称
                    eventData.putOpt("error_info", adError.getFullErrorInfo()); //失败原因
                    JuliangAnalytics.INSTANCE.ad_show_failed(eventData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            onRecycle();
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo adInfo) {
            Log.d(TAG, "onInterstitialAdClicked");
            yPostListener.onAdClick(AdInfoConverter.toYAdInfo(luckId, adInfo));

            if (adInfo != null) {
                try {
                    JSONObject eventData = new JSONObject();
                    // The network firm id fills both ad_platform and ad_app_name. The event is
                    // sent only when adInfo is non-null, though onAdClick is notified either way.
                    int ad_platform = adInfo.getNetworkFirmId();
                    eventData.putOpt("ad_platform", ad_platform); //广告平台
                    eventData.putOpt("ad_id", adInfo.getNetworkPlacementId()); //广告id
                    eventData.putOpt("ad_type", luckTypeId);
                    eventData.putOpt("ad_page", activity.getClass().getCanonicalName()); //打点页面
                    eventData.putOpt("ad_placement_name", ""); //广告位置名称
                    eventData.putOpt("ad_placement_id", luckId); //广告位置id
                    eventData.putOpt("ad_ecpm", adInfo.getEcpm()); //ecpm
                    eventData.putOpt("complete", false); //是否已经看完视频 true 是 false 否
                    eventData.putOpt("duration", 0); //播放时长
                    eventData.putOpt("ad_app_name", ad_platform); //应用名称
                    JuliangAnalytics.INSTANCE.ad_click(eventData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo adInfo) {
            Log.d(TAG, "onInterstitialAdShow " + adInfo);
            yPostListener.onAdShow(AdInfoConverter.toYAdInfo(luckId, adInfo));

            if (adInfo != null) {
                try {
                    JSONObject eventData = new JSONObject();
                    int ad_platform = adInfo.getNetworkFirmId();
                    eventData.putOpt("ad_platform", ad_platform); //广告平台
                    eventData.putOpt("ad_id", adInfo.getNetworkPlacementId()); //广告id
                    eventData.putOpt("ad_type", luckTypeId);
                    eventData.putOpt("ad_page", activity.getClass().getCanonicalName()); //打点页面
                    // Only the show event carries the inherited status value, under the key h.
                    eventData.putOpt("h", status);
                    eventData.putOpt("ad_placement_name", ""); //广告位置名称
                    eventData.putOpt("ad_placement_id", luckId); //广告位置id
                    eventData.putOpt("ad_ecpm", adInfo.getEcpm()); //ecpm
                    eventData.putOpt("complete", false); //是否已经看完视频 true 是 false 否
                    eventData.putOpt("duration", 0); //播放时长
                    eventData.putOpt("ad_app_name", ad_platform); //应用名称
                    JuliangAnalytics.INSTANCE.ad_show_success(eventData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // isPreload is an inherited flag, separate from this class's isPreLoad. When it is
            // set, proload requests a fresh ad as soon as one is shown, with isPreLoad turned on
            // so that ad is not shown when it arrives.
            if (isPreload) {
                proload();
            }
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo adInfo) {
            Log.d(TAG, "onInterstitialAdClose");
            yPostListener.onAdDismiss(AdInfoConverter.toYAdInfo(luckId, adInfo));
            // Closing detaches the listener from mInterstitialAd, so any later callbacks from that
            // instance no longer reach this object.
            onRecycle();
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.d(TAG, "onVideoError");
            if (adError != null) {
                // Errors with platform code "5002", and null errors, are only logged: there is no
                // onFail, no analytics and no recycle, so the listener stays attached.
                if (!"5002".equals(adError.getPlatformCode())) {
                    yPostListener.onFail(AdInfoConverter.toAdError(luckId, adError), AdInfoConverter.toYAdInfo(luckId, yatAdInfo));

                    try {
                        JSONObject eventData = new JSONObject();
                        eventData.putOpt("ad_platform", ""); //广告平台
                        eventData.putOpt("ad_id", ""); //广告id
                        eventData.putOpt("ad_type", luckTypeId);
                        eventData.putOpt("ad_page", activity.getClass().getCanonicalName()); //打点页面
                        eventData.putOpt("ad_placement_name", ""); //广告位置名称
                        eventData.putOpt("ad_placement_id", luckId); //广告位置id
                        eventData.putOpt("ad_ecpm", 0); //ecpm
                        eventData.putOpt("complete", false); //是否已经看完视频 true 是 false 否
                        eventData.putOpt("duration", 0); //播放时长
                        eventData.putOpt("ad_app_name", ""); //应用名称
                        eventData.putOpt("error_info", adError.getFullErrorInfo()); //失败原因
                        JuliangAnalytics.INSTANCE.ad_show_failed(eventData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    onRecycle();
                }
            }
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean b) {

        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

        }
    };

    /**
     * A listener replaced here affects only ATInterstitial objects built afterwards, because
     * onLoad and proload read this field when they create one.
     */
    public final ATAdSourceStatusListener getAdSourceStatusListener() {
        return adSourceStatusListener;
    }

    public final void setAdSourceStatusListener(ATAdSourceStatusListener adSourceStatusListener) {
        this.adSourceStatusListener = adSourceStatusListener;
    }

    /**
     * Each callback overwrites yatAdInfo before forwarding, so it holds the last source that was
     * tried, bid or filled. Failure reports in the ad listener and in onLoad's catch send it as
     * their ad info.
     */
    private ATAdSourceStatusListener adSourceStatusListener = new ATAdSourceStatusListener() {
        @Override
        public void onAdSourceAttempt(ATAdInfo adInfo) {
            yatAdInfo = adInfo;
            if (yPostListener != null) {
                yPostListener.onAdSourceAttempt(AdInfoConverter.toYAdInfo(luckId, adInfo));
            }
        }

        @Override
        public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
            yatAdInfo = adInfo;
            if (yPostListener != null) {
                yPostListener.onAdSourceBiddingAttempt(AdInfoConverter.toYAdInfo(luckId, adInfo));
            }
        }

        @Override
        public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
            yatAdInfo = adInfo;
            if (yPostListener != null) {
                yPostListener.onAdSourceBiddingFilled(AdInfoConverter.toYAdInfo(luckId, adInfo));
            }
        }

        @Override
        public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
            yatAdInfo = adInfo;
            if (yPostListener != null) {
                yPostListener.onAdSourceBiddingFail(AdInfoConverter.toYAdInfo(luckId, adInfo), AdInfoConverter.toAdError(luckId, adError));
            }
        }

        @Override
        public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            yatAdInfo = adInfo;
            if (yPostListener != null) {
                yPostListener.onAdSourceLoadFilled(AdInfoConverter.toYAdInfo(luckId, adInfo));
            }
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            yatAdInfo = adInfo;
            if (yPostListener != null) {
                yPostListener.onAdSourceLoadFail(AdInfoConverter.toYAdInfo(luckId, adInfo), AdInfoConverter.toAdError(luckId, adError));
            }
        }
    };

    @Override
    public void onLoad() {
        try {
            // onRequest fires before the SDK object exists, so the caller hears of the request
            // even when the constructor throws into the catch below.
            yPostListener.onRequest(luckId);

            mInterstitialAd = new ATInterstitial(activity, luckId);
            mInterstitialAd.setAdListener(mATInterstitialExListener);
            mInterstitialAd.setAdSourceStatusListener(adSourceStatusListener);
            // A fresh ATInterstitial for the same luckId can already report ready. In that case it
            // is shown at once without calling load.
            if (mInterstitialAd.isAdReady()) { //ad is ready
                Log.i(TAG, "InteractionAd is ready to show.");
                mInterstitialAd.show(activity); //show interstitial ad
            } else {
                Log.i(TAG, "InteractionAd isn't ready to show, start to request.");
                // This request is to be shown, even after an earlier proload().
                isPreLoad = false;
                // Example: proload ran and its ad is still loading, and this branch sets isPreLoad
                // to false. Whichever load finishes first then calls onShow, which shows
                // mInterstitialAd.
                mInterstitialAd.load();
            }
        } catch (Exception e) {
            // Any exception while building, wiring, showing or loading is reported with a null SDK
            // error and the current yatAdInfo, and then the listener is detached.
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, null), AdInfoConverter.toYAdInfo(luckId, yatAdInfo));
            onRecycle();
        }

    }

    @Override
    public void onShow() {
        // Always shows through mInterstitialAd, never through an instance made by proload, and
        // does nothing before the first onLoad.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }

    @Override
    public void onRecycle() {
        if (mInterstitialAd != null) {
            // Clearing the listener stops later callbacks of mInterstitialAd from reaching this
            // object; the base class's onRecycle runs after it.
            mInterstitialAd.setAdListener(null);
        }
        super.onRecycle();
    }

    /**
     * Sets isPreLoad before loading so that the loaded callback caches rather than shows; a later
     * onLoad() that has to request an ad clears it again.
     */
    public final void proload() {
        isPreLoad = true;
        // The delegate lives only as a local, and mInterstitialAd is left unchanged. A later
        // onLoad builds its own ATInterstitial for the same luckId and checks isAdReady on that.
        ATInterstitial delegate = new ATInterstitial(activity, luckId);
        delegate.setAdListener(mATInterstitialExListener);
        delegate.setAdSourceStatusListener(adSourceStatusListener);
        delegate.load();
    }
}
