package app.web.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.wifi.optimization.R$id;

import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua51e_2;
import ua522.ua5d3;

import wendu.dsbridge.DWebView;

public final class WebViewUiUpdater extends ua53c_2 implements ua51e_2 {
    public final RedPacketWebFragment fragment;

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
            Log.i("testbackmethod", "can");
            ((ImageView) this.fragment._$_findCachedViewById(R$id.iv_close)).setVisibility(View.GONE);
            ((TextView) this.fragment._$_findCachedViewById(R$id.iv_setting)).setVisibility(View.GONE);
        } else {
            Log.i("testbackmethod", "can not");
            ((ImageView) this.fragment._$_findCachedViewById(R$id.iv_close)).setVisibility(View.GONE);
            ((TextView) this.fragment._$_findCachedViewById(R$id.iv_setting)).setVisibility(View.VISIBLE);
        }
        return ua5d3.ꉘ;
    }

    public WebViewUiUpdater(RedPacketWebFragment $receiver) {
        super(1);
        this.fragment = $receiver;
    }
}
