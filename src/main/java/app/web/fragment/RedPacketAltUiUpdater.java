/*
 * Update posted to the UI thread after each WebView request. It works out whether the WebView can
 * go back, yet the close button ends up hidden in both cases.
 */
package app.web.fragment;

import android.view.View;
import android.widget.ImageView;

import com.jy.wifi.optimization.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import wendu.dsbridge.DWebView;

public final class RedPacketAltUiUpdater extends Lambda implements Function1 {
    public final RedPacketAltWebFragment fragment;

    @Override
    public Object invoke(Object receiver) {
        boolean canGoBack;
        DWebView webview = (DWebView) this.fragment._$_findCachedViewById(R.id.webview);
        // A WebView that can't be found counts as having no history.
        if (webview == null || !webview.canGoBack()) {
            canGoBack = false;
        } else {
            canGoBack = true;
        }
        if (canGoBack) {
            ((ImageView) this.fragment._$_findCachedViewById(R.id.iv_close)).setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        ((ImageView) this.fragment._$_findCachedViewById(R.id.iv_close)).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares an arity of one to match Function1; the argument passed to invoke is never
     * read.
     */
    public RedPacketAltUiUpdater(RedPacketAltWebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
