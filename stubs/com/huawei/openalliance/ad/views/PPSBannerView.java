/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

public class PPSBannerView extends RelativeLayout {

    public ClickTarget ꎘ;

    public INativeAd ꗎ;

    public View ꍉ;

    public BannerListener ꒆ;

    public PPSBannerView(Context context) {
        super(context);
    }

    public static void ꌏ(PPSBannerView view) {
    }

    public void ꔱ(int code, INativeAd ad, Object extra) {
    }

    public Object ꌸ() {
        return null;
    }

    public void ꍷ(Object value, int a, int b) {
    }

    public interface ClickTarget {

        void V();
    }

    /** The banner's ad listener. */
    public interface BannerListener {

        void D();

        void L();

        void onAdClosed();

        void a();
    }
}
