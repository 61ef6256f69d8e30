package com.talrevo.luck.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;
import com.talrevo.base.mode.YBean;
import com.talrevo.luck.listener.YBaseParams;
import com.talrevo.luck.listener.YPostListener;
import com.talrevo.luck.listener.YResultCallBack;
import com.talrevo.luck.na_and_vi.YTOReward;
import com.talrevo.luck.na_and_vi.YTOSplash;
import com.talrevo.luck.na_and_vi.YTOVideo;
import com.talrevo.luck.utils.CountTime;

import app.ad.topon.NativeAdLoader;

/**
 * Loads the ad of one position: picks the loader by the position's format (splash, interstitial, native,
 * reward video), fills in its parameters and passes what the loader reports on to the caller's callback,
 * timing the request, show and click (CountTime). A missing position ends in onFail.
 */
public final class LuckSource {
    private final Activity activity;
    private final YBean yBean;
    private final ViewGroup viewGroup;
    private final YResultCallBack yResultCallBack;

    private LuckSource(Builder builder) {
        activity = builder.activity;
        yBean = builder.yBean;
        viewGroup = builder.viewGroup;
        // A null callback becomes one whose calls all do nothing, so later calls need no null
        // checks.
        yResultCallBack = builder.yResultCallBack != null ? builder.yResultCallBack : new YResultCallBack() {
        };
    }

    public void load() {
        // A missing position, format or activity reports onFail once and starts no load.
        if (yBean == null || yBean.getLuckTypeId() == null || activity == null) {
            yResultCallBack.onFail(new YAdError("", "-1", "no ad position"));
            return;
        }
        YBaseParams params;
        // Two formats share each loader: SPLASH and IMG get splash, INSERT and INTER interstitial,
        // REWARD and VIDEO reward video.
        switch (yBean.getLuckTypeId()) {
            case SPLASH:
            case IMG:
                params = new YTOSplash();
                break;
            case INSERT:
            case INTER:
                params = new YTOVideo();
                break;
            case NATIVE:
                params = new NativeAdLoader();
                break;
            case REWARD:
            case VIDEO:
                params = new YTOReward();
                break;
            default:
                // Any other format fails with the placement id and starts no load.
                yResultCallBack.onFail(new YAdError(yBean.getLuckId(), "-1", "no loader for " + yBean.getLuckTypeId()));
                return;
        }
        final String luckId = yBean.getLuckId();
        params.activity = activity;
        params.viewGroup = viewGroup;
        params.luckId = luckId;
        params.luckTypeId = yBean.getLuckTypeId();
        // Taken once at load time: if the activity is already finishing, the loaders do not show a
        // later fill.
        params.isFinishing = activity.isFinishing();
        params.yPostListener = new YPostListener() {
            @Override
            public void onRequest(String id) {
                CountTime.INSTANCE.setReqLoadTime(System.currentTimeMillis());
            }

            @Override
            public void onAdLoadSuccess(String id) {
                yResultCallBack.onAdLoadSuccess(luckId);
            }

            @Override
            public void onSuccess(YATAdInfo source, YATAdInfo info) {
                // onSuccess from the native loader maps to the same callback as onAdLoadSuccess.
                yResultCallBack.onAdLoadSuccess(luckId);
            }

            @Override
            public void onFail(YAdError error, YATAdInfo info) {
                yResultCallBack.onAdLoadFail(luckId, error);
            }

            @Override
            public void onAdShow(YATAdInfo info) {
                CountTime.INSTANCE.countShowTime();
                yResultCallBack.onAdShow(luckId, info);
            }

            @Override
            public void onShow(YATAdInfo info) {
                // The native loader's show and click go through the onAd* handlers, so each is
                // timed once.
                onAdShow(info);
            }

            @Override
            public void onAdClick(YATAdInfo info) {
                CountTime.INSTANCE.countClickTime();
                yResultCallBack.onAdClick(luckId, info);
            }

            @Override
            public void onClick(YATAdInfo info) {
                onAdClick(info);
            }

            @Override
            public void onReward(YATAdInfo info) {
                yResultCallBack.onReward(luckId, info);
            }

            @Override
            public void onAdDismiss(YATAdInfo info) {
                yResultCallBack.onAdClose(luckId, info);
            }
        };
        // Every field above must be set before onLoad, which starts the request at once.
        params.onLoad();
    }

    public static final class Builder {
        private final Activity activity;
        private final YBean yBean;
        private ViewGroup viewGroup;
        private YResultCallBack yResultCallBack;

        public Builder(Activity activity, YBean yBean) {
            this.activity = activity;
            this.yBean = yBean;
        }

        public Builder setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            return this;
        }

        public Builder setYResultCallBack(YResultCallBack yResultCallBack) {
            this.yResultCallBack = yResultCallBack;
            return this;
        }

        public LuckSource builder() {
            return new LuckSource(this);
        }
    }
}
