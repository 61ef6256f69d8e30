package com.jy.wifi.optimization.expert.ui.splash;

/**
 * Callbacks for splash loading results and for moving on to the main screen.
 */
public interface SplashCallBack {

    void onLoadSuccess();

    void onLoadFail();

    void goMain();

    /**
     * Empty defaults for the two load callbacks; goMain has none.
     */
    final class DefaultImpls {
        public static void onLoadFail(SplashCallBack splashCallBack){}

        public static void onLoadSuccess(SplashCallBack splashCallBack){}

    }
}
