package app.luck.ad.listener;

import android.app.Activity;

/**
 * Preload callback of a splash placement.
 */
public class SplashAdListener extends AdListener {
    /**
     * Adds no behaviour of its own; it logs exactly as AdListener does.
     */
    public SplashAdListener(Activity activity, int typeCode, long startTime) {
        super(activity, typeCode, startTime);
    }
}
