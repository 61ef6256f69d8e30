/*
 * Stand-in for Vivo's VivoAdManager: init() keeps the config and reports success on the main thread.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private VAdConfig config;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        this.config = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.suceess();
            }
        });
    }

    public boolean isInited() {
        return config != null;
    }
}
