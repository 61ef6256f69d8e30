/*
 * On click, passes 0, the banner's ꗎ ad and null to ꔱ, then passes ꌸ()'s result with 2 and 0 to ꍷ,
 * in that order.
 */
package ad.view.video;

import android.view.View;

import com.huawei.openalliance.ad.views.PPSBannerView;

public class BannerClickListener implements View.OnClickListener {
    public final PPSBannerView bannerView;

    public BannerClickListener(PPSBannerView view) {
        this.bannerView = view;
    }

    @Override
    public void onClick(View view) {
        this.bannerView.ꔱ(0, this.bannerView.ꗎ, null);
        PPSBannerView banner = this.bannerView;
        banner.ꍷ(banner.ꌸ(), 2, 0);
    }
}
