/*
 * Fragment that hosts a red-packet web page in a DWebView, with a close button and a setting label
 * in its top bar. initView pads the bar and the WebView, wires both controls, installs
 * webViewClient, registers the bridge object and then loads url. The client and WebViewUiUpdater
 * show or hide the setting label as navigation happens. A back-press callback from onAttach walks
 * web history before leaving the screen. Views come from a lazy id cache that onDestroyView clears
 * after destroying the WebView.
 */
package app.web.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrevo.base.YSky;
import com.talrevo.base.ybuts.LogUtils;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.base.BaseFragment;
import com.jy.wifi.optimization.expert.ui.mine.MineActivity;
import com.jy.wifi.optimization.expert.ui.web.WebApiBind;
import com.jy.wifi.optimization.expert.util.RxUtils;
import com.jy.wifi.optimization.expert.util.StatusBarUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.internals.AnkoInternals;

import wendu.dsbridge.DWebView;

public final class RedPacketWebFragment extends BaseFragment {
    // A server named by the "app.server.url" system property takes the place of the page host.
    public String url = System.getProperty("app.server.url", "http://redpacket.example/") + "#/pages/page34/index";
    /**
     * Filled lazily by _$_findCachedViewById and emptied in onDestroyView, so views of a destroyed
     * layout are not handed out again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Installed on the WebView in initView. It refreshes the top-bar controls after requests,
     * handles back keys against web history, and hides the setting label whenever a URL load is
     * requested.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable WebResourceRequest request) {
            // Requests still arrive on the WebView's thread after the fragment is detached: then
            // there is no context and nothing to update.
            Context requireContext = RedPacketWebFragment.this.getContext();
            if (requireContext != null) {
                // WebViewUiUpdater touches views, and shouldInterceptRequest runs off the main
                // thread, so the update is posted to the UI thread.
                WebViewUiUpdater webViewPageFinishUpdate = new WebViewUiUpdater(RedPacketWebFragment.this);
                AsyncKt.runOnUiThread(requireContext, webViewPageFinishUpdate);
            }
            // The default response is returned, so every request loads normally; interception is
            // only a hook.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideKeyEvent(@Nullable WebView view, @Nullable KeyEvent event) {
            Log.i("testbackmethod", "0000000");
            // Only a back key-down is taken, and only while there is history. Going back also
            // shows the setting label; other keys fall through to default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && ((DWebView) RedPacketWebFragment.this._$_findCachedViewById(R.id.webview)).canGoBack()) {
                ((DWebView) RedPacketWebFragment.this._$_findCachedViewById(R.id.webview)).goBack();
                ((TextView) RedPacketWebFragment.this._$_findCachedViewById(R.id.iv_setting)).setVisibility(View.VISIBLE);
                // True marks the key as handled, so the WebView does not process it further.
                return true;
            }
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
            LogUtils.e("shouldOverrideUrlLoading" + (request == null ? null : request.getUrl()));
            ((TextView) RedPacketWebFragment.this._$_findCachedViewById(R.id.iv_setting)).setVisibility(View.GONE);
            // Default handling follows, so no URL is redirected here.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Given to WebApiBind in initView so page script can reach getPacket and the other callbacks.
     */
    public RedPacketWebBridgeListener bridgeListener = new RedPacketWebBridgeListener();

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        YSky.tracPageShow("RED_PACKET_WEB");
        StatusBarUtil util = StatusBarUtil.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        LinearLayout ll_main_top = (LinearLayout) _$_findCachedViewById(R.id.ll_main_top);
        util.setPaddingSmart(requireActivity, ll_main_top);


        FragmentActivity requireActivity1 = requireActivity();
        DWebView webview = (DWebView) _$_findCachedViewById(R.id.webview);
        // The same padding call is applied to the WebView as well as the top bar.
        util.setPaddingSmart(requireActivity1, webview);
        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new BackClickListener(this));

        // Clicks on the setting label are routed through RxUtils.doubleClick, whose callback
        // starts MineActivity.
        RxUtils.INSTANCE.doubleClick((TextView) _$_findCachedViewById(R.id.iv_setting), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                Fragment fragment = RedPacketWebFragment.this;
                FragmentActivity requireActivity = fragment.requireActivity();
                // The empty Pair array means MineActivity is started with no extras.
                AnkoInternals.internalStartActivity(requireActivity, MineActivity.class, new Pair[0]);
            }
        });

        // A static, process-wide WebView switch, so it governs every WebView in the app.
        DWebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//可开启谷歌调试 (debuggable builds)
        ((DWebView) this._$_findCachedViewById(R.id.webview)).setWebViewClient(webViewClient);

        // Registered before loadUrl, so script on the first page already finds the object under
        // the default (null) namespace.
        DWebView bridgeView = (DWebView) _$_findCachedViewById(R.id.webview);
        if (bridgeView != null) {
            bridgeView.addJavascriptObject(new WebApiBind(bridgeListener), null);
        }
        DWebView loadView = (DWebView) _$_findCachedViewById(R.id.webview);
        // loadUrl is skipped if no WebView is found, leaving the page blank.
        if (loadView != null) {
            loadView.loadUrl(url);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Bound to this fragment as lifecycle owner, the callback takes back presses only while
        // the fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Web history comes first: a back press goes back one page as long as the WebView
                // has one.
                if (((DWebView) RedPacketWebFragment.this._$_findCachedViewById(R.id.webview)).canGoBack()) {
                    ((DWebView) RedPacketWebFragment.this._$_findCachedViewById(R.id.webview)).goBack();
                } else {
                    // With no page to go back to, the press goes on to the activity's own back.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setLayoutResId() {
        // Inflated through BaseFragment; initView looks up webview, ll_main_top, iv_close and
        // iv_setting in it.
        return R.layout.wywf_activity_game;
    }

    @Override
    public void onDestroyView() {
        // The WebView stays reachable after super.onDestroyView, because viewCache is only cleared
        // at the end of this method.
        super.onDestroyView();
        // The WebView goes with the view: once the cache is cleared it can no longer be found.
        if (_$_findCachedViewById(R.id.webview) != null) {
            DWebView it = (DWebView) _$_findCachedViewById(R.id.webview);
            if (it != null) {
                // Children are removed before the WebView is destroyed; after destroy the WebView
                // must not be used again.
                it.removeAllViews();
            }
            DWebView it1 = (DWebView) _$_findCachedViewById(R.id.webview);
            if (it1 != null) {
                it1.destroy();
            }
        }
        // Clearing last drops the destroyed views, so later lookups search whatever view exists
        // then.
        viewCache.clear();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache, so the next lookup of each id searches the current view again.
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // A cached view is returned at once. Otherwise the fragment's view is searched and a hit
        // is cached, while a null result (no view yet, or no such id) is returned without caching,
        // so later calls retry. For example, iv_setting looked up before the view exists gives
        // null, and after inflation it is found and kept.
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
