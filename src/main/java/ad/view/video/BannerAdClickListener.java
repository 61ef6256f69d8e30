/*
 * Handles a click on a banner view, taking one of two paths. If the banner's ꎘ field is set, it
 * calls the static PPSBannerView.ꌏ on the banner and then ꎘ.V(). Otherwise it looks at the
 * banner's ꗎ ad and, if that ad is a NativeRewardAd, opens its content data through
 * AdContentOpener using the banner's context.
 */
package ad.view.video;

import android.view.View;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.PPSBannerView;

import app.aaid.preload.AdContentOpener;
import ads.sdk.core.ui.reward.impl.NativeRewardAd;

public class BannerAdClickListener implements View.OnClickListener {
    public final PPSBannerView bannerView;

    public BannerAdClickListener(PPSBannerView view) {
        this.bannerView = view;
    }

    @Override
    public void onClick(View view) {
        if (this.bannerView.ꎘ != null) {
            PPSBannerView.ꌏ(this.bannerView);
            this.bannerView.ꎘ.V();
        } else {
            INativeAd nativeAd = this.bannerView.ꗎ;
            // instanceof is false for null, so a null ꗎ, or any other INativeAd type, opens
            // nothing.
            if (nativeAd instanceof NativeRewardAd) {
                AdContentOpener.open(this.bannerView.getContext(), ((NativeRewardAd) nativeAd).getAdContentData());
            }
        }
        // This runs on both paths, and ꍉ must not be null.
        this.bannerView.ꍉ.setVisibility(View.GONE);
    }
}
