/*
 * Passes calls from page JavaScript on to a Java listener. Each @JavascriptInterface method logs,
 * then calls the matching WebAdShowListener method when a listener is set. With a null listener a
 * call only writes a log line. The listener can be replaced at any time through the setter, and
 * the next call uses whichever one is current.
 */
package com.jy.wifi.optimization.expert.ui.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

public final class WebApiBind {

    private WebAdShowListener mWebAdShowListener;
    private final String TAG = "WebApiBind";


    public WebApiBind(WebAdShowListener webAdShowListener) {

        mWebAdShowListener = webAdShowListener;
    }

    public final WebAdShowListener getMWebAdShowListener() {

        return mWebAdShowListener;
    }

    public final void setMWebAdShowListener(WebAdShowListener webAdShowListener) {

        mWebAdShowListener = webAdShowListener;
    }

    public final String getTAG() {

        return TAG;
    }

    /**
     * The argument is ignored, and the listener's gameSuz is called with no value.
     */
    @JavascriptInterface
    public final void gameSuz(Object type) {

        Log.i(TAG, "AD backHome");

        WebAdShowListener listener = this.mWebAdShowListener;
        if (listener != null) {
            listener.gameSuz();
        }
    }

    /**
     * The listener receives the argument's toString(), so a JavaScript number or boolean arrives
     * as its text form.
     */
    @JavascriptInterface
    public final void task(Object type) {

        Log.i(TAG, "AD task");

        WebAdShowListener listener = this.mWebAdShowListener;
        if (listener != null) {
            String text = type.toString();
            listener.task(text);
        }
    }

    /**
     * Like gameSuz, this drops the argument before calling the listener.
     */
    @JavascriptInterface
    public final void backHome(Object type) {

        Log.i(TAG, "AD backHome");

        WebAdShowListener listener = this.mWebAdShowListener;
        if (listener != null) {
            listener.backHome();
        }
    }

    @JavascriptInterface
    public final void showAd(Object type) {

        Log.i(TAG, "AD showAd " + type);

        WebAdShowListener listener = this.mWebAdShowListener;
        if (listener != null) {
            String text = type.toString();
            listener.showAd(text);
        }
    }

    /**
     * Logs the raw argument, then passes its toString() to the listener.
     */
    @JavascriptInterface
    public final void getPacket(Object type) {

        Log.i(TAG, "AD getPacket " + type);

        WebAdShowListener listener = this.mWebAdShowListener;
        if (listener != null) {
            String text = type.toString();
            listener.getPacket(text);
        }
    }

    /**
     * The Java side that WebApiBind forwards to. The three methods taking a String receive the
     * JavaScript argument's text form.
     */
    public interface WebAdShowListener {

        void gameSuz();

        void task(String type);

        void backHome();

        void showAd(String type);

        void getPacket(String type);
    }
}
