/*
 * Stand-in for TopOn's ATSplashAd: loadAd() fills the placement with the placeholder ad (or reports no fill
 * when a test asks for it); show() puts the placeholder into the container for five seconds. The close control
 * or the end of the five seconds dismisses it. Listener calls arrive on the main thread.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.StandInAds;

public class ATSplashAd {
    public static final long SHOW_MILLIS = 5000;

    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this(context, placementId, listener, 5000, "");
    }

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored here, so a load never times out and
     * onAdLoaded always gets false; TopOn's SDK times the load by fetchAdTimeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public boolean isAdReady() {
        return StandInAds.isReady(placementId);
    }

    public void loadAd() {
        StandInAds.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId, "Splash");
            if (StandInAds.fill(placementId)) {
                if (sourceStatusListener != null) {
                    sourceStatusListener.onAdSourceLoadFilled(info);
                }
                if (listener != null) {
                    listener.onAdLoaded(false);
                }
            } else {
                if (listener != null) {
                    listener.onNoAdError(StandInAds.noFillError());
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady() || container == null) {
            return;
        }
        StandInAds.take(placementId);
        ATAdInfo info = new ATAdInfo(placementId, "Splash");
        View[] ad = new View[1];
        Runnable[] timeOver = new Runnable[1];
        View.OnClickListener close = v -> {
            StandInAds.cancel(timeOver[0]);
            dismiss(container, ad[0], info, ATSplashAdExtraInfo.DISMISS_CLOSE);
        };
        ad[0] = StandInAds.placeholder(activity, v -> {
            if (listener != null) {
                listener.onAdClick(info);
            }
        }, close);
        timeOver[0] = () -> dismiss(container, ad[0], info, ATSplashAdExtraInfo.DISMISS_TIMEOVER);
        container.addView(ad[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAds.post(() -> {
            if (listener != null) {
                listener.onAdShow(info);
            }
        });
        StandInAds.postDelayed(timeOver[0], SHOW_MILLIS);
    }

    private void dismiss(ViewGroup container, View ad, ATAdInfo info, int dismissType) {
        container.removeView(ad);
        if (listener != null) {
            listener.onAdDismiss(info, new ATSplashAdExtraInfo(dismissType));
        }
    }
}
