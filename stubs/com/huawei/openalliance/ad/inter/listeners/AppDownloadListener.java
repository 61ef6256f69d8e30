/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter.listeners;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;

public interface AppDownloadListener {

    void onAppOpen(AppInfo appInfo);

    void onAppOpen(String packageName);

    void onDownloadProgress(AppInfo appInfo, int progress);

    void onStatusChanged(AppStatus appStatus, AppInfo appInfo);

    void onUserCancel(AppInfo appInfo);
}
