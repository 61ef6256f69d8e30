/*
 * Stand-in for TopOn's ATRewardVideoAd: load() fills the placement with the placeholder ad (or reports no fill
 * when a test asks for it); show() puts it in a full-screen window and "plays" it for PLAY_MILLIS, after which
 * play end and the reward are reported. The close control closes it (before the end: no reward).
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.StandInAds;

public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 15000;

    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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
            ATAdInfo info = new ATAdInfo(placementId, "RewardedVideo");
            if (StandInAds.fill(placementId)) {
                if (sourceStatusListener != null) {
                    sourceStatusListener.onAdSourceLoadFilled(info);
                }
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            } else {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(StandInAds.noFillError());
                }
            }
        });
    }

    public void show(Activity activity) {
        if (!isAdReady()) {
            return;
        }
        StandInAds.take(placementId);
        ATAdInfo info = new ATAdInfo(placementId, "RewardedVideo");
        Runnable playEnd = () -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }
        };
        Dialog[] window = new Dialog[1];
        window[0] = StandInAds.showFullScreen(activity, StandInAds.placeholder(activity, v -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayClicked(info);
            }
        }, v -> {
            StandInAds.cancel(playEnd);
            window[0].dismiss();
            if (listener != null) {
                listener.onRewardedVideoAdClosed(info);
            }
        }));
        StandInAds.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(info);
            }
        });
        // Play time is fixed at 15 s in this stub, whereas the SDK reports play end when the video
        // really finishes.
        StandInAds.postDelayed(playEnd, PLAY_MILLIS);
    }
}
