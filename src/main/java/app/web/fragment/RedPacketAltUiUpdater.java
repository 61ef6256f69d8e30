package app.web.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jy.wifi.optimization.R$id;

import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua51e_2;
import ua522.ua5d3;

import wendu.dsbridge.DWebView;

public final class RedPacketAltUiUpdater extends ua53c_2 implements ua51e_2 {
    public final RedPacketAltWebFragment fragment;

    @Override
    public Object invoke(Object receiver) {
        boolean canGoBack;
        ua3e1_2.ꔱ((Context) receiver, "$this$runOnUiThread");
        DWebView webview = (DWebView) this.fragment._$_findCachedViewById(R$id.webview);
        if (webview == null || !webview.canGoBack()) {
            canGoBack = false;
        } else {
            canGoBack = true;
        }
        if (canGoBack) {
            ((ImageView) this.fragment._$_findCachedViewById(R$id.iv_close)).setVisibility(View.GONE);
            return ua5d3.ꉘ;
        }
        ((ImageView) this.fragment._$_findCachedViewById(R$id.iv_close)).setVisibility(View.GONE);
        return ua5d3.ꉘ;
    }

    public RedPacketAltUiUpdater(RedPacketAltWebFragment $receiver) {
        super(1);
        this.fragment = $receiver;
    }
}
