/*
 * Holds one channel's settings as twelve primitive or String fields plus a boxed desktop-ad
 * switch. Each field has a final getter and setter, and there is no logic. Timestamps and codes
 * stay raw Strings, and the two status fields are ints that default to 0.
 */
package com.jy.wifi.optimization.expert.bean;

/**
 * @description: 渠道api
 */
public final class ChannelResponse {

    /**
     * A raw String, not parsed. The same applies to updateTime, so ordering by time requires
     * parsing both.
     */
    private String addTime;
    private String appSource;
    private String appVersion;
    /**
     * An int status that defaults to 0 and has no named constants here, so an unset status and a
     * status of 0 look the same.
     */
    private int callbackStatus;
    private String callbackUrl;
    private String channelCode;
    private String channelName;
    private String channelSubCode;
    private String channelSubName;
    /**
     * A primitive int, so unlike allDesktopAdSwitch it can never be null. It starts at 0 rather
     * than 1.
     */
    private int channelSwitchStatus;
    private int id;
    private String updateTime;
    /**
     * A boxed Integer that defaults to 1, so getAllDesktopAdSwitch returns 1 if it was never set.
     * After setAllDesktopAdSwitch(null) it returns null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer allDesktopAdSwitch = 1;//渠道桌面广告总开关


    public final String getAddTime() {
        return this.addTime;
    }

    public final Integer getAllDesktopAdSwitch() {
        return this.allDesktopAdSwitch;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getCallbackStatus() {
        return this.callbackStatus;
    }

    public final String getCallbackUrl() {
        return this.callbackUrl;
    }

    public final String getChannelCode() {
        return this.channelCode;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelSubCode() {
        return this.channelSubCode;
    }

    public final String getChannelSubName() {
        return this.channelSubName;
    }

    public final int getChannelSwitchStatus() {
        return this.channelSwitchStatus;
    }


    public final int getId() {
        return this.id;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Accepts null and stores it as is, replacing the default of 1.
     */
    public final void setAllDesktopAdSwitch(Integer allDesktopAdSwitch) {
        this.allDesktopAdSwitch = allDesktopAdSwitch;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setCallbackStatus(int callbackStatus) {
        this.callbackStatus = callbackStatus;
    }

    public final void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public final void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelSubCode(String channelSubCode) {
        this.channelSubCode = channelSubCode;
    }

    public final void setChannelSubName(String channelSubName) {
        this.channelSubName = channelSubName;
    }

    public final void setChannelSwitchStatus(int channelSwitchStatus) {
        this.channelSwitchStatus = channelSwitchStatus;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
