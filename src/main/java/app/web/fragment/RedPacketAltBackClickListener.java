package app.web.fragment;

import android.view.View;
import android.webkit.WebView;

import com.jy.wifi.optimization.R;

import wendu.dsbridge.DWebView;

/**
 * Steps the fragment's web view back one page on click.
 */
public final class RedPacketAltBackClickListener implements View.OnClickListener {
    public final RedPacketAltWebFragment fragment;

    @Override
    public final void onClick(View view) {
        WebView webView = (DWebView) fragment._$_findCachedViewById(R.id.webview);
        // A lookup that finds no view returns null, and the click then does nothing.
        if (webView != null) {
            webView.goBack();
        }
    }

    public RedPacketAltBackClickListener(RedPacketAltWebFragment redPacketAltWebFragment) {
        this.fragment = redPacketAltWebFragment;
    }
}
