package app.web.fragment;

import android.view.View;
import android.webkit.WebView;

import com.jy.wifi.optimization.R;

import kotlin.jvm.internal.Intrinsics;

import wendu.dsbridge.DWebView;

public final class RedPacketAltBackClickListener implements View.OnClickListener {
    public final RedPacketAltWebFragment fragment;

    @Override
    public final void onClick(View view) {
        RedPacketAltWebFragment webFragment = this.fragment;
        int state = RedPacketAltWebFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(webFragment, "this$0");
        WebView webView = (DWebView) webFragment._$_findCachedViewById(R.id.webview);
        if (webView != null) {
            webView.goBack();
        }
    }

    public RedPacketAltBackClickListener(RedPacketAltWebFragment redPacketAltWebFragment) {
        this.fragment = redPacketAltWebFragment;
    }
}
