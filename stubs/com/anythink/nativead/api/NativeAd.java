/*
 * Stand-in for TopOn's NativeAd: one filled placeholder ad. A template (express) ad renders the placeholder
 * with its own close control; a self-render ad gives its material to the app's layout. prepare() wires the
 * click and close views and reports the impression on the main thread.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;

public class NativeAd {
    private final Context context;
    private final ATAdInfo info;
    private final boolean express;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.info = new ATAdInfo(placementId, "Native");
        this.express = StandInAds.nativeExpress;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return express;
    }

    public ATNativeMaterial getAdMaterial() {
        return express ? null : new ATNativeMaterial(context);
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (view == null) {
            return;
        }
        adView = view;
        if (selfRenderView == null) {
            view.removeAllViews();
            view.addView(StandInAds.placeholder(context, v -> clicked(), v -> closed()),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        } else if (selfRenderView.getParent() == null) {
            view.addView(selfRenderView);
        }
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (view != null) {
            adView = view;
        }
        if (prepareInfo != null) {
            for (View clickView : prepareInfo.getClickViewList()) {
                clickView.setOnClickListener(v -> clicked());
            }
            if (prepareInfo.getCloseView() != null) {
                prepareInfo.getCloseView().setOnClickListener(v -> closed());
            }
        }
        // This stub reports the impression on the next main-loop turn even if the view never
        // appears; the SDK waits until the ad is shown.
        StandInAds.post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(adView, info);
            }
        });
    }

    private void clicked() {
        if (eventListener != null) {
            eventListener.onAdClicked(adView, info);
        }
    }

    private void closed() {
        if (dislikeListener != null) {
            dislikeListener.onAdCloseButtonClick(adView, info);
        }
    }
}
