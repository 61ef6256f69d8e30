/*
 * Click handler for a DomesticDsaView: it passes the view's context and its ꌏ field to
 * AdContentOpener, and only when that call returns true does it notify the view's ꗎ callback.
 */
package ads.dsa;

import android.view.View;

import com.huawei.openalliance.ad.views.dsa.DomesticDsaView;

import app.aaid.preload.AdContentOpener;

public class DsaViewClickListener implements View.OnClickListener {
    public final DomesticDsaView dsaView;

    @Override
    public void onClick(View v) {
        if( AdContentOpener.open(dsaView.getContext(), dsaView.ꌏ) ){
            DsaClickCallback callback = dsaView.ꗎ;
            // The callback is optional, and a null ꗎ silently drops the click notification.
            if( callback != null ){
                callback.onClick();
            }
        }
    }

    public DsaViewClickListener(DomesticDsaView dsaView) {
        this.dsaView = dsaView;
    }
}
