/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.download.app;

import com.huawei.openalliance.ad.download.DownloadTask;
import com.huawei.openalliance.ad.inter.data.AppInfo;

public class AppDownloadTask extends DownloadTask {

    public AppInfo appInfo;

    public AppInfo ꏹ() {
        return appInfo;
    }

    public String ꌃ() {
        return null;
    }
}
