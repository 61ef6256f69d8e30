/*
 * Stand-in for TopOn's ATNative: makeAdRequest() fills the placement with a placeholder native ad (or reports
 * no fill when a test asks for it); getNativeAd() hands out the filled ad once, or null when there is none.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.StandInAds;

import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    /**
     * Only stored in this stub; the SDK passes these settings, such as ad size, on to the ad
     * networks.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public NativeAd getNativeAd() {
        if (!StandInAds.isReady(placementId)) {
            return null;
        }
        StandInAds.take(placementId);
        return new NativeAd(context, placementId);
    }

    public void makeAdRequest() {
        StandInAds.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId, "Native");
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceAttempt(info);
            }
            if (StandInAds.fill(placementId)) {
                if (sourceStatusListener != null) {
                    sourceStatusListener.onAdSourceLoadFilled(info);
                }
                if (listener != null) {
                    listener.onNativeAdLoaded();
                }
            } else {
                if (listener != null) {
                    listener.onNativeAdLoadFail(StandInAds.noFillError());
                }
            }
        });
    }
}
