/*
 * Fragment that shows one red-packet web page in a DWebView and bridges it to page script.
 * initView tracks the page show, wires the close button, installs webViewClient, registers the
 * bridge object and loads url, in that order. The client hides the close button after requests and
 * turns back keys into history navigation. All view access goes through a lazy id-to-view cache,
 * which onDestroyView clears after destroying the WebView.
 */
package app.web.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.talrevo.base.YSky;
import com.talrevo.base.ybuts.LogUtils;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.base.BaseFragment;
import com.jy.wifi.optimization.expert.ui.web.WebApiBind;
import com.jy.wifi.optimization.expert.util.StatusBarUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.anko.AsyncKt;

import wendu.dsbridge.DWebView;

public final class RedPacketAltWebFragment extends BaseFragment {
    // A server named by the "app.server.url" system property takes the place of the page host.
    public String url = System.getProperty("app.server.url", "http://redpacket.example/") + "#/pages/page31/index";
    /**
     * Lazily filled by _$_findCachedViewById. It must be emptied when the view goes away, or views
     * from the destroyed layout would keep being returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Installed on the WebView in initView. It hooks requests to refresh the close button,
     * consumes back keys while there is history, and logs URL loads.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable WebResourceRequest request) {
            // Requests still arrive on the WebView's thread after the fragment is detached: then
            // there is no context and nothing to update.
            Context requireContext = RedPacketAltWebFragment.this.getContext();
            if (requireContext != null) {
                // shouldInterceptRequest runs off the main thread, so the view update is handed to
                // the UI thread rather than run here.
                RedPacketAltUiUpdater redPacketAltUiUpdater = new RedPacketAltUiUpdater(RedPacketAltWebFragment.this);
                AsyncKt.runOnUiThread(requireContext, redPacketAltUiUpdater);
            }
            // Returning the default response lets every request load normally; interception is
            // used only as a hook.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideKeyEvent(@Nullable WebView view, @Nullable KeyEvent event) {
            // Only a back key-down is consumed, and only while the WebView has history; key-ups
            // and presses with no history fall through to default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && ((DWebView) RedPacketAltWebFragment.this._$_findCachedViewById(R.id.webview)).canGoBack()) {
                ((DWebView) RedPacketAltWebFragment.this._$_findCachedViewById(R.id.webview)).goBack();
                // Returning true tells the WebView the key was handled, so it is not dispatched
                // further.
                return true;
            }
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
            LogUtils.e("shouldOverrideUrlLoading" + (request == null ? null : request.getUrl()));
            // Default handling follows the log, so no navigation is redirected here.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Handed to WebApiBind in initView, so page script can call getPacket and the other callbacks.
     */
    public RedPacketAltBridgeListener bridgeListener = new RedPacketAltBridgeListener();

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        YSky.tracPageShow("RED_PACKET_WEB");
        StatusBarUtil util = StatusBarUtil.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        LinearLayout ll_main_top_rl = (LinearLayout) _$_findCachedViewById(R.id.ll_main_top_rl);
        util.setPaddingSmart(requireActivity, ll_main_top_rl);

        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new RedPacketAltBackClickListener(this));
        // This is a static, process-wide WebView switch, so it affects every WebView in the app,
        // not just this one.
        DWebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//可开启谷歌调试 (debuggable builds)
        ((DWebView) this._$_findCachedViewById(R.id.webview)).setWebViewClient(webViewClient);

        // Registered before loadUrl, so the first page's script already finds the object under the
        // default (null) namespace.
        DWebView bridgeView = (DWebView) _$_findCachedViewById(R.id.webview);
        if (bridgeView != null) {
            bridgeView.addJavascriptObject(new WebApiBind(bridgeListener), null);
        }
        DWebView loadView = (DWebView) _$_findCachedViewById(R.id.webview);
        // loadUrl is skipped when the WebView can't be found, leaving the page empty.
        if (loadView != null) {
            loadView.loadUrl(url);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.wywf_activity_game2;
    }

    @Override
    public void onDestroyView() {
        // The WebView is still reachable after super.onDestroyView, because viewCache is only
        // cleared at the end of this method.
        super.onDestroyView();
        // The WebView goes with the view: once the cache is cleared it can no longer be found.
        if (_$_findCachedViewById(R.id.webview) != null) {
            DWebView it = (DWebView) _$_findCachedViewById(R.id.webview);
            if (it != null) {
                // Child views are removed first, then the WebView itself is destroyed; after
                // destroy it must not be used again.
                it.removeAllViews();
            }
            DWebView it1 = (DWebView) _$_findCachedViewById(R.id.webview);
            if (it1 != null) {
                it1.destroy();
            }
        }
        // Clearing last drops the destroyed views, so a later lookup searches whatever view exists
        // then.
        viewCache.clear();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Drops every cached view; the next lookup of each id searches the current view again.
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // A hit returns the cached view. On a miss the fragment's view is searched and a found
        // view is cached. A null result, whether from no view yet or no such id, is returned
        // uncached, so later calls retry. For example, R.id.webview looked up before the view
        // exists gives null, and once it exists the DWebView is found and kept.
        View view = viewCache.get(viewId);
        if (view == null) {
            View view1 = getView();
            if (view1 != null && (view = view1.findViewById(viewId)) != null) {
                viewCache.put(viewId, view);
                return view;
            } else {
                return view;
            }
        }
        return view;
    }
}
