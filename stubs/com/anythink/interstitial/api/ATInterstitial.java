/*
 * Stand-in for TopOn's ATInterstitial: load() fills the placement with the placeholder ad (or reports no fill
 * when a test asks for it), show() puts the placeholder in a full-screen window. Clicking "Ad" reports a click,
 * the close control closes it. Listener calls arrive on the main thread, as the SDK delivers them.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.StandInAds;

public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public boolean isAdReady() {
        return StandInAds.isReady(placementId);
    }

    public void load() {
        StandInAds.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId, "Interstitial");
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceAttempt(info);
            }
            if (StandInAds.fill(placementId)) {
                if (sourceStatusListener != null) {
                    sourceStatusListener.onAdSourceLoadFilled(info);
                }
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            } else {
                // No fill skips onAdSourceLoadFail in this stub, though the SDK calls it for a
                // failing ad source.
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(StandInAds.noFillError());
                }
            }
        });
    }

    public void show(Activity activity) {
        if (!isAdReady()) {
            return;
        }
        StandInAds.take(placementId);
        ATAdInfo info = new ATAdInfo(placementId, "Interstitial");
        Dialog[] window = new Dialog[1];
        window[0] = StandInAds.showFullScreen(activity, StandInAds.placeholder(activity, v -> {
            if (listener != null) {
                listener.onInterstitialAdClicked(info);
            }
        }, v -> {
            window[0].dismiss();
            if (listener != null) {
                listener.onInterstitialAdClose(info);
            }
        }));
        StandInAds.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(info);
            }
        });
    }
}
