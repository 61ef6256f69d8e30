/*
 * Hosts one WebView screen that loads a URL and title passed as intent extras, shows the page's
 * own title in a header, and sends payment-app links out to other apps. initData reads the extras,
 * then initViewsAndEvents sets up the header and WebView before loading the URL, so the extras
 * must be read first. The WebViewClient takes over every navigation. After the first finished page
 * on the same scheme and host as WebHelper.VIP_URL, it writes the stored token into localStorage
 * and reloads once, guarded by isLoad. Back presses go to the page's JavaScript first and close
 * the screen only when the page has no handler.
 */
package com.jy.wifi.optimization.expert.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.wifi.optimization.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;
import com.jy.wifi.optimization.expert.util.StatusBarUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.prefs.core.util.PreferenceHelper;
import common.utils.ToastUtil;

public final class WAActivity2 extends BaseActivity {

    public static final Companion Companion = new Companion();
    /**
     * Static, so it is shared by every instance. It is set before launch through Companion and
     * cleared in finish.
     */
    private static WebHelper.WebLoadCallBack webLoadCallBack;
    /**
     * Taken from a payment URL's query and loaded on the next onResume, then cleared so it is
     * opened only once after returning from the external app.
     */
    private String redirect_url;
    /**
     * Without this flag the reload in onPageFinished would finish again, inject again and reload
     * forever.
     */
    private boolean isLoad;
    private String mInitTitle;
    private String mUrl;

    /**
     * Registers this activity under the JavaScript name "android", so pages can call goMain as
     * android.goMain().
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        WebView webView = findViewById(R.id.webView);
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setDomStorageEnabled(true);

        webView.setWebViewClient(webClien);
        webView.setWebChromeClient(webChomrClient);

        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setAppCacheEnabled(false);
        // Cached resources are used whenever present, even if expired; the network is used only on
        // a cache miss.
        websettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        websettings.setSupportZoom(true);
        websettings.setUseWideViewPort(true);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setDisplayZoomControls(true);
        websettings.setDefaultFontSize(12);

        // Remote debugging is on only when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.addJavascriptInterface(this, "android");
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the static callback so the caller's object is not held after the screen closes.
        webLoadCallBack = null;
    }

    /**
     * Missing keys default to "", so initViewsAndEvents skips loading when no URL was passed.
     */
    public final void getBundleExtras(Bundle bundle) {

        mUrl = bundle.getString(WebHelper.ARG_URL, "");
        mInitTitle = bundle.getString(WebHelper.ARG_TITLE, "");
    }

    /**
     * Each title the page reports replaces the initial title that initViewsAndEvents put in the
     * header.
     */
    private final WebChromeClient webChomrClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {

            super.onReceivedTitle(webView, title);
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
    };

    public final WebViewClient getWebClien() {

        return webClien;
    }

    public final WebChromeClient getWebChomrClient() {

        return webChomrClient;
    }

    private final WebViewClient webClien = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            // Any certificate error stops the load and shows nothing to the user.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

            // inject the saved token into localStorage once, then reload
            if (!isLoad() && isAppOrigin(url)) {

                // A null token becomes the text "null" through String.valueOf, and
                // JSONObject.quote turns it into an escaped JavaScript string literal. For
                // example, abc becomes "abc".
                String token = PreferenceHelper.getInstance().getString("token");
                ((WebView) findViewById(R.id.webView)).evaluateJavascript("window.localStorage.setItem('token'," + JSONObject.quote(String.valueOf(token)) + ");", null);
                ((WebView) findViewById(R.id.webView)).reload();

                // This is set after reload() is requested, so the onPageFinished that follows sees
                // true and skips the block.
                setLoad(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest webResourceRequest) {

            try {
                // A null request turns into the text "null", which matches none of the patterns.
                // In this branch the payment page is reloaded with an added Referer header, and
                // its redirect_url parameter is saved for onResume.
                if (String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null).contains("https://wx.tenpay.com/cgi-bin")) {

                    Map<String, String> extraHeaders = new HashMap<>();

                    Uri url = Uri.parse(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
                    String queryParameter = url.getQueryParameter("redirect_url");

                    redirect_url = queryParameter;

                    // The Referer value is the same text as WebHelper.VIP_URL.
                    extraHeaders.put("Referer", "https://shop.example/yql?version=0.3");
                    ((WebView) findViewById(R.id.webView)).loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), extraHeaders);

                    return true;
                } else if (String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null).contains("weixin://wap/pay?")) {

                    // The app-scheme link is handed to the system. If no app can handle it,
                    // startActivity throws, and control goes to the catch below.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null)));
                    startActivity(intent);

                    return true;
                }
            } catch (Exception e) {
                // After the toast and goBack, execution continues into the checks below, and every
                // one of them still returns true.
                ToastUtil.show("检测到您还未安装微信", Toast.LENGTH_SHORT);

                ((WebView) findViewById(R.id.webView)).goBack();
            }


            // This is a plain substring test, so any URL containing either text, even an https
            // one, takes this branch and is opened outside the WebView.
            if (String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null).contains("alipays:")
                    || String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null).contains("alipay")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null)));
                    startActivity(intent);

                    Handler handler = new Handler();
                    // After 2000 ms the fixed result page is loaded, whatever happened in the
                    // external app.
                    handler.postDelayed(() -> ((WebView) findViewById(R.id.webView)).loadUrl("https://shop.example/yql/pay/alipay"), 2000);

                } catch (Exception e) {
                    ToastUtil.show("检测到您还未安装支付宝", Toast.LENGTH_SHORT);
                    ((WebView) findViewById(R.id.webView)).goBack();
                }
                return true;
            } else {
                // http and https links are reloaded in this same WebView. Every other scheme
                // reaches the final return true and is dropped, so the method never lets the
                // WebView navigate by itself.
                if (String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null).contains("http") ||
                        String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null).contains("https")) {
                    ((WebView) findViewById(R.id.webView)).loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
                    return true;
                }
                return true;
            }
        }
    };

    /**
     * Sends RESULT_OK with an empty Intent back to a caller that started this screen for a result,
     * then closes it.
     */
    @JavascriptInterface
    public final void goMain() {

        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public int setLayoutId() {

        return com.jy.wifi.optimization.expert.R.layout.app_web_activity;
    }

    @Override
    public void initView(Bundle bundle) {


    }

    /**
     * With no extras, mUrl stays null and TextUtils.isEmpty(null) skips the initial load.
     */
    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getBundleExtras(bundle);
        }

        initViewsAndEvents();
    }

    public final void initLisenter() {

        // The header's back arrow uses the same page-first back logic as the hardware back key.
        findViewById(R.id.iv_back).setOnClickListener(v -> {

            goBack();
        });
    }

    public final void initViewsAndEvents() {

        // The top bar gets padding for the status bar height, and status bar icons are set to
        // dark.
        StatusBarUtil.INSTANCE.setPaddingSmart(this, findViewById(R.id.rl_top));
        StatusBarUtil.INSTANCE.darkMode(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText(mInitTitle);

        initWebView();

        if (!TextUtils.isEmpty(mUrl)) {

            ((WebView) findViewById(R.id.webView)).loadUrl(mUrl);
        }

        initLisenter();
    }

    // runs the page's window.goBack(); a page without one is left
    private void goBack() {
        ((WebView) findViewById(R.id.webView)).evaluateJavascript("typeof window.goBack === 'function' ? (window.goBack(), 1) : 0", value -> {
            // The script returns 1 only when window.goBack exists. Any other result, including "0"
            // or "null" from an error, closes the screen.
            if (!"1".equals(value)) finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed here. The screen closes only through goBack's callback.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //监听返回键
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Any exception while tearing down the WebView is swallowed so onDestroy still completes.
        try {
            ((WebView) findViewById(R.id.webView)).removeAllViews();
            ((WebView) findViewById(R.id.webView)).destroy();
        } catch (Exception ignored) {
        }

    }

    /**
     * Static entry point that forwards to Companion, which writes the shared field.
     */
    public static final void setWebLoadCallBack(WebHelper.WebLoadCallBack callBack) {

        Companion.setWebLoadCallBack(callBack);
    }

    @Override
    public void onResume() {

        super.onResume();
        WebView webView = findViewById(R.id.webView);
        // resumeTimers resumes JavaScript timers for every WebView in the process, not just this
        // one.
        webView.resumeTimers();
        webView.onResume();

        if (!TextUtils.isEmpty(redirect_url)) {
            webView.loadUrl(redirect_url);
            redirect_url = null;
        }
    }

    public final boolean isLoad() {
        return isLoad;
    }

    /**
     * Matches on scheme and host only, ignoring case, port and path, so any page on the VIP_URL
     * host qualifies. A null url becomes "null", which has no scheme and fails the match.
     */
    private boolean isAppOrigin(String url) {
        Uri page = Uri.parse(String.valueOf(url));
        Uri app = Uri.parse(WebHelper.VIP_URL);
        return app.getScheme() != null && app.getScheme().equalsIgnoreCase(page.getScheme())
                && app.getHost() != null && app.getHost().equalsIgnoreCase(page.getHost());
    }

    public final void setLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    /**
     * Scans every installed package for one fixed package name. It returns false when the list is
     * null or has no match.
     */
    public final boolean isWeixinAvilible(Context context) {

        PackageManager pm = context.getPackageManager();

        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if ("com.tencent.mm".equals(installedPackages.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final class Companion {
        private Companion() {

        }

        public final void setWebLoadCallBack(WebHelper.WebLoadCallBack callBack) {

            webLoadCallBack = callBack;
        }

    }
}
