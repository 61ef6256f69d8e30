/*
 * Holds two String fields, an icon URL and a target URL. Both are null until set and are never
 * checked for format.
 */
package com.jy.wifi.optimization.expert.bean;

public final class FloatBean {


    /**
     * 图标
     */
    private String iocUrl;

    /**
     * 点击跳转的链接
     */
    private String url;

    public final String getIocUrl() {
        return this.iocUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setIocUrl(String iocUrl) {
        this.iocUrl = iocUrl;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
