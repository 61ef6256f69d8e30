/*
 * Describes one app's cache entry: its name, an Android Drawable icon, its package name and a
 * cache size. Nothing here converts cacheSize into a unit or rejects negative values.
 */
package com.jy.wifi.optimization.expert.bean;

import android.graphics.drawable.Drawable;

public class CacheInfo {
    private String appName;
    private Drawable icon;
    /**
     * A long, so sizes above Integer.MAX_VALUE fit without overflow.
     */
    private long cacheSize;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }


    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
