package app.web.fragment;

import android.view.View;
import android.webkit.WebView;

import com.jy.wifi.optimization.R;

import kotlin.jvm.internal.Intrinsics;

import wendu.dsbridge.DWebView;

public final class BackClickListener implements View.OnClickListener {
    public final RedPacketWebFragment fragment;

    @Override
    public final void onClick(View view) {
        RedPacketWebFragment webFragment = this.fragment;
        int state = RedPacketWebFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(webFragment, "this$0");
        WebView webView = (DWebView) webFragment._$_findCachedViewById(R.id.webview);
        if (webView != null) {
            webView.goBack();
        }
    }

    public BackClickListener(RedPacketWebFragment redPacketWebFragment) {
        this.fragment = redPacketWebFragment;
    }
}
