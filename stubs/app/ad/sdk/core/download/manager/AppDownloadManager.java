/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.ad.sdk.core.download.manager;

import com.huawei.openalliance.ad.inter.listeners.AppDownloadListener;

/**
 * The ads SDK's app-download manager; its dispatcher holds the listener download events go to
 * (AppDownloadListenerHub registers itself there).
 */
public class AppDownloadManager {

    private static AppDownloadManager instance;

    public final Dispatcher dispatcher = new Dispatcher();

    public static synchronized AppDownloadManager getInstance() {
        if (instance == null) {
            instance = new AppDownloadManager();
        }
        return instance;
    }

    public static class Dispatcher {

        public AppDownloadListener appDownloadListener;
    }
}
