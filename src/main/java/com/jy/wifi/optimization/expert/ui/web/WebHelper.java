/*
 * Launches the web screen. Both showWeb overloads put a URL and title under the ARG_ keys that
 * WAActivity2.getBundleExtras reads. The four-argument form first stores a load callback in the
 * activity's static field. VIP_URL is the origin WAActivity2 checks pages against before it writes
 * the token.
 */
package com.jy.wifi.optimization.expert.ui.web;

import android.content.Context;
import android.content.Intent;

public final class WebHelper {

    private WebHelper() {
        super();
    }

    public static final WebHelper INSTANCE = new WebHelper();

    public static final String ARG_URL = "url";

    public static final String ARG_TITLE = "title";

    /**
     * WAActivity2 compares only this URL's scheme and host, and sends the full text as a Referer
     * header.
     */
    public static final String VIP_URL = "https://shop.example/yql?version=0.3";

    public final void showWeb(Context context, String webUrl, String title) {

        Intent it = new Intent();
        it.putExtra(ARG_URL, webUrl);
        it.putExtra(ARG_TITLE, title);

        it.setClass(context, WAActivity2.class);
        context.startActivity(it);
    }

    public final void showWeb(Context context, String webUrl, String title, WebLoadCallBack callBack) {

        // The callback is stored before launch. Because the field is static, a later launch
        // replaces it, and finish clears it.
        WAActivity2.Companion.setWebLoadCallBack(callBack);
        Intent it = new Intent(context, WAActivity2.class);
        it.putExtra(ARG_URL, webUrl);
        it.putExtra(ARG_TITLE, title);

        context.startActivity(it);
    }

    /**
     * Every method is empty, so passing this sets a callback that does nothing.
     */
    public static final class SimpleWebLoadCallBack implements WebLoadCallBack {
        @Override
        public void loadBefore(String url) {
        }

        @Override
        public void loadError(String url) {
        }

        @Override
        public void loadComplete(String url) {
        }
    }

    public interface WebLoadCallBack {

        void loadError(String url);

        void loadBefore(String url);

        void loadComplete(String url);
    }

}
