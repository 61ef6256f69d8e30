/*
 * Holds two mutable strings, WxUnionid and appSource, both null until set; the capitalised field
 * name is kept as is in its getter and setter.
 */
package com.jy.wifi.optimization.expert.bean;

public final class UseDayRequest {

    private String WxUnionid;
    private String appSource;

    public String getWxUnionid() {
        return WxUnionid;
    }

    public void setWxUnionid(String WxUnionid) {
        this.WxUnionid = WxUnionid;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
