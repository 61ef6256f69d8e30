/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.beans.metadata.ApkInfo;

import java.util.List;

public class AppInfo {

    public String packageName;

    public String uniqueId;

    public String appName;

    public List<String> permissions;

    public String intent;

    public String ꒆ;

    public String ꏇ;

    public String ꌏ;

    public String ꔢ;

    public boolean ꌸ;

    public AppInfo() {
    }

    public AppInfo(ApkInfo apkInfo) {
        if (apkInfo != null) {
            packageName = apkInfo.ꐶ();
        }
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void ꉿ(String intent) {
        this.intent = intent;
    }

    public void ꎘ(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void ꍷ(String packageName) {
        this.packageName = packageName;
    }

    public void ꒆ(String value) {
        ꒆ = value;
    }

    public String ꗷ() {
        return null;
    }

    public void ꏇ(String value) {
        ꏇ = value;
    }

    public String ꑿ() {
        return null;
    }

    public void ꌏ(String value) {
        ꌏ = value;
    }

    public void ꔢ(String value) {
        ꔢ = value;
    }

    public boolean ꌸ() {
        return ꌸ;
    }
}
