/*
 * Update posted to the UI thread after each WebView request that sets the top bar from the
 * WebView's history state. The close button is hidden in both cases. The setting label is hidden
 * when the WebView can go back and shown when it cannot, so it appears only on the first page of
 * the history.
 */
package app.web.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.wifi.optimization.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import wendu.dsbridge.DWebView;

public final class WebViewUiUpdater extends Lambda implements Function1 {
    public final RedPacketWebFragment fragment;

    @Override
    public Object invoke(Object receiver) {
        boolean canGoBack;
        DWebView webview = (DWebView) this.fragment._$_findCachedViewById(R.id.webview);
        // A WebView that can't be found counts as having no history, which shows the setting
        // label.
        if (webview == null || !webview.canGoBack()) {
            canGoBack = false;
        } else {
            canGoBack = true;
        }
        if (canGoBack) {
            Log.i("testbackmethod", "can");
            ((ImageView) this.fragment._$_findCachedViewById(R.id.iv_close)).setVisibility(View.GONE);
            ((TextView) this.fragment._$_findCachedViewById(R.id.iv_setting)).setVisibility(View.GONE);
        } else {
            Log.i("testbackmethod", "can not");
            ((ImageView) this.fragment._$_findCachedViewById(R.id.iv_close)).setVisibility(View.GONE);
            ((TextView) this.fragment._$_findCachedViewById(R.id.iv_setting)).setVisibility(View.VISIBLE);
        }
        // Returning Unit satisfies Function1; the receiver passed in is never read.
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares an arity of one to match Function1; the fragment is kept for the view
     * lookups in invoke.
     */
    public WebViewUiUpdater(RedPacketWebFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
