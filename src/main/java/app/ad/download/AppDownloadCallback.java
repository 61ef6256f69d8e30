/*
 * Extends the package status callback with lifecycle events for download tasks and the packages
 * they install.
 */
package app.ad.download;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

public interface AppDownloadCallback extends StatusCallback {
    void onTaskStart(AppDownloadTask appDownloadTask);

    void onPackageStart(String packageName);

    void onInstall(String packageName);

    void onTaskFinish(AppDownloadTask task);

    void onPackageFinish(String packageName);
}
