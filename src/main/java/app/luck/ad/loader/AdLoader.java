/*
 * Starts loads for the four ad formats the SDK offers: splash, native, rewarded video and
 * interstitial, through one shared AdLoader. Each method first checks its context and placement
 * id, then builds the SDK object with a listener and triggers the load. Every listener method has
 * an empty body, so anything the SDK reports back has no effect here.
 */
package app.luck.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.talrevo.base.ybuts.StringUtils;
import com.talrevo.luck.listener.YResultCallBack;

public class AdLoader {
    /**
     * This field is public and mutable, so it can be replaced or cleared from outside; getInstance
     * builds a new one whenever it is null.
     */
    public static AdLoader instance;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void loadSplash(Activity activity, String placementId, YResultCallBack yResultCallBack) {
        // A null activity or an empty placement id returns without loading and without touching
        // the callback. The same guard opens every loader below.
        if (activity == null || StringUtils.isEmpty(placementId)) {
            return;
        }
        // Built with 5000 as the fetch timeout in milliseconds and an empty default ad-source
        // config string. loadAd runs right after construction, so the listener is in place before
        // any callback can arrive.
        new ATSplashAd(activity, placementId, new ATSplashAdListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
            }

            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
            }

            @Override
            public void onAdTick(long millis) {
            }

            @Override
            public void onAdLoadError(String message, AdError adError) {
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
            }
        }, 5000, "").loadAd();
    }

    public void loadNative(Activity activity, String placementId, YResultCallBack yResultCallBack) {
        if (activity == null || StringUtils.isEmpty(placementId)) {
            return;
        }
        // makeAdRequest only fetches the ad; nothing here renders the native ad.
        new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onAdLoadError(String message, AdError adError) {
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
            }
        }).makeAdRequest();
    }

    public void loadRewardVideo(Activity activity, String placementId, YResultCallBack yResultCallBack) {
        if (activity == null || StringUtils.isEmpty(placementId)) {
            return;
        }
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, placementId);
        // The listener is attached before load() is called, so load callbacks cannot fire before
        // it exists.
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo adInfo) {
            }

            @Override
            public void onAdLoadError(String message, AdError adError) {
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(ATAdInfo adInfo, ATAdInfo againAdInfo, AdError adError) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            }
        });
        rewardVideoAd.load();
    }

    /**
     * Unlike the other loaders, this takes a plain Context rather than an Activity, and the guard
     * checks that Context instead.
     */
    public void loadInterstitial(Context context, String placementId, YResultCallBack yResultCallBack) {
        if (context == null || StringUtils.isEmpty(placementId)) {
            return;
        }
        ATInterstitial interstitial = new ATInterstitial(context, placementId);
        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onAdLoadError(String message, AdError adError) {
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
            }
        });
        interstitial.load();
    }
}
