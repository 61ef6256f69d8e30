/*
 * Callback for splash loading: implementers must supply goMain, while onLoadSuccess and onLoadFail
 * default to DefaultImpls helpers that do nothing.
 */
package com.jy.wifi.optimization.expert.ui.splash;

public interface SplashCallBack {

    default void onLoadSuccess() { DefaultImpls.onLoadSuccess(this); }

    default void onLoadFail() { DefaultImpls.onLoadFail(this); }

    void goMain();

    final class DefaultImpls {
        public static void onLoadFail(SplashCallBack splashCallBack){}

        public static void onLoadSuccess(SplashCallBack splashCallBack){}

    }
}
