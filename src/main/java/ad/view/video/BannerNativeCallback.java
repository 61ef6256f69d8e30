/*
 * Relays the four PPSNativeView.ua51e_2 callbacks to the banner's ꒆ object: E goes to D, G to L, H
 * to onAdClosed and J to a. ꒆ is read on every call, so it must be non-null whenever one arrives.
 */
package ad.view.video;

import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSNativeView;

public class BannerNativeCallback implements PPSNativeView.ua51e_2 {
    public final PPSBannerView bannerView;

    public BannerNativeCallback(PPSBannerView view) {
        this.bannerView = view;
    }

    @Override
    public void E() {
        this.bannerView.ꒆ.D();
    }

    @Override
    public void G() {
        this.bannerView.ꒆ.L();
    }

    @Override
    public void H() {
        this.bannerView.ꒆ.onAdClosed();
    }

    @Override
    public void J() {
        this.bannerView.ꒆ.a();
    }
}
