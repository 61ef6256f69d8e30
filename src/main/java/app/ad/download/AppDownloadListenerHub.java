/*
 * Fans app download events out to every registered listener. On construction the singleton
 * installs itself as the download dispatcher's listener, so dispatcher events reach this hub
 * first. Each callback loops over the map's current values and forwards the same arguments
 * unchanged to each listener. The map is public, so registration happens by writing listeners into
 * it under a string key.
 */
package app.ad.download;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.listeners.AppDownloadListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.sdk.core.download.manager.AppDownloadManager;

public class AppDownloadListenerHub implements AppDownloadListener {
    /**
     * A ConcurrentHashMap lets listeners be added or removed while a dispatch loop iterates;
     * iteration is weakly consistent, so a listener added mid-dispatch may or may not receive that
     * event.
     */
    public Map<String, AppDownloadListener> listeners = new ConcurrentHashMap<>();

    private AppDownloadListenerHub() {
        // Registers this hub as the listener that fans events out to all registered listeners
        AppDownloadManager.getInstance().dispatcher.appDownloadListener = this;
    }

    @Override
    public void onAppOpen(AppInfo appInfo) {
        for (AppDownloadListener appDownloadListener : listeners.values()) {
            if (appDownloadListener != null) {
                appDownloadListener.onAppOpen(appInfo);
            }
        }
    }

    @Override
    public void onAppOpen(String packageName) {
        for (AppDownloadListener appDownloadListener : listeners.values()) {
            if (appDownloadListener != null) {
                appDownloadListener.onAppOpen(packageName);
            }
        }
    }

    @Override
    public void onDownloadProgress(AppInfo appInfo, int progress) {
        for (AppDownloadListener appDownloadListener : listeners.values()) {
            if (appDownloadListener != null) {
                appDownloadListener.onDownloadProgress(appInfo, progress);
            }
        }
    }

    @Override
    public void onStatusChanged(AppStatus appStatus, AppInfo appInfo) {
        for (AppDownloadListener appDownloadListener : listeners.values()) {
            if (appDownloadListener != null) {
                appDownloadListener.onStatusChanged(appStatus, appInfo);
            }
        }
    }

    @Override
    public void onUserCancel(AppInfo appInfo) {
        for (AppDownloadListener appDownloadListener : listeners.values()) {
            if (appDownloadListener != null) {
                appDownloadListener.onUserCancel(appInfo);
            }
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE when HubHolder is first initialized, so the hub
     * registers with the dispatcher only on first access to the holder.
     */
    public static class HubHolder {
        public static AppDownloadListenerHub INSTANCE = new AppDownloadListenerHub();
    }
}
