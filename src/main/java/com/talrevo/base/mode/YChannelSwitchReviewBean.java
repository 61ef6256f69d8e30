/*
 * Mutable bean of channel settings: two strings and many Integer flags or counts, each with a
 * plain getter and setter and no logic linking them. Every field is initialised to "" or 0, so a
 * freshly built instance never returns null. The hasTag and noTag fields come in matching pairs
 * for App, Desktop, DeviceMag, Icon, Install and Wallpaper, and the code treats each field on its
 * own.
 */
package com.talrevo.base.mode;

public final class YChannelSwitchReviewBean {
    /**
     * Starts as "", so string checks on a new instance need no null guard.
     */
    private String appVersion = "";
    /**
     * The Integer fields are boxed. A setter given null stores it, and unboxing that value to int
     * later throws NullPointerException.
     */
    private Integer applyAuth = 0;
    private String channelCode = "";
    private String channelName = "";
    private Integer channelSwitchStatus = 0;
    /**
     * First of six hasTag fields. Each has a noTag partner below, and nothing in this class keeps
     * a pair consistent.
     */
    private Integer hasTagApp = 0;
    private Integer hasTagDesktop = 0;
    private Integer hasTagDeviceMag = 0;
    private Integer hasTagIcon = 0;
    private Integer hasTagInstall = 0;
    private Integer hasTagWallpaper = 0;
    private Integer installStatus = 0;
    private Integer iosAuditFlag = 0;
    /**
     * Starts at 0 like the flags; nothing here bounds its range.
     */
    private Integer limitNum = 0;
    /**
     * noTag partners of the hasTag fields above, in the same order.
     */
    private Integer noTagApp = 0;
    private Integer noTagDesktop = 0;
    private Integer noTagDeviceMag = 0;
    private Integer noTagIcon = 0;
    private Integer noTagInstall = 0;
    private Integer noTagWallpaper = 0;
    private Integer payChannel = 0;
    private Integer protocolStatus = 0;
    private Integer quickappWake = 0;
    private Integer realName = 0;

    /**
     * Getters return the stored references directly: the same boxed object for Integer fields, an
     * immutable value for strings.
     */
    public final String getAppVersion() {
        return this.appVersion;
    }

    public final Integer getApplyAuth() {
        return this.applyAuth;
    }

    public final String getChannelCode() {
        return this.channelCode;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    /**
     * Returns 0 until setChannelSwitchStatus is called; the class does not check which values are
     * allowed.
     */
    public final Integer getChannelSwitchStatus() {
        return this.channelSwitchStatus;
    }

    public final Integer getHasTagApp() {
        return this.hasTagApp;
    }

    public final Integer getHasTagDesktop() {
        return this.hasTagDesktop;
    }

    public final Integer getHasTagDeviceMag() {
        return this.hasTagDeviceMag;
    }

    public final Integer getHasTagIcon() {
        return this.hasTagIcon;
    }

    public final Integer getHasTagInstall() {
        return this.hasTagInstall;
    }

    public final Integer getHasTagWallpaper() {
        return this.hasTagWallpaper;
    }

    public final Integer getInstallStatus() {
        return this.installStatus;
    }

    public final Integer getIosAuditFlag() {
        return this.iosAuditFlag;
    }

    public final Integer getLimitNum() {
        return this.limitNum;
    }

    public final Integer getNoTagApp() {
        return this.noTagApp;
    }

    public final Integer getNoTagDesktop() {
        return this.noTagDesktop;
    }

    public final Integer getNoTagDeviceMag() {
        return this.noTagDeviceMag;
    }

    public final Integer getNoTagIcon() {
        return this.noTagIcon;
    }

    public final Integer getNoTagInstall() {
        return this.noTagInstall;
    }

    public final Integer getNoTagWallpaper() {
        return this.noTagWallpaper;
    }

    public final Integer getPayChannel() {
        return this.payChannel;
    }

    public final Integer getProtocolStatus() {
        return this.protocolStatus;
    }

    public final Integer getQuickappWake() {
        return this.quickappWake;
    }

    public final Integer getRealName() {
        return this.realName;
    }

    /**
     * Setters accept any value, including null, and run no validation, so range checks belong to
     * the caller.
     */
    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setApplyAuth(Integer applyAuth) {
        this.applyAuth = applyAuth;
    }

    public final void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * As with every Integer setter here, passing null replaces the 0 default with null.
     */
    public final void setChannelSwitchStatus(Integer channelSwitchStatus) {
        this.channelSwitchStatus = channelSwitchStatus;
    }

    /**
     * Each setter changes one field only, so setting hasTagApp does not adjust noTagApp.
     */
    public final void setHasTagApp(Integer hasTagApp) {
        this.hasTagApp = hasTagApp;
    }

    public final void setHasTagDesktop(Integer hasTagDesktop) {
        this.hasTagDesktop = hasTagDesktop;
    }

    public final void setHasTagDeviceMag(Integer hasTagDeviceMag) {
        this.hasTagDeviceMag = hasTagDeviceMag;
    }

    public final void setHasTagIcon(Integer hasTagIcon) {
        this.hasTagIcon = hasTagIcon;
    }

    public final void setHasTagInstall(Integer hasTagInstall) {
        this.hasTagInstall = hasTagInstall;
    }

    public final void setHasTagWallpaper(Integer hasTagWallpaper) {
        this.hasTagWallpaper = hasTagWallpaper;
    }

    public final void setInstallStatus(Integer installStatus) {
        this.installStatus = installStatus;
    }

    public final void setIosAuditFlag(Integer iosAuditFlag) {
        this.iosAuditFlag = iosAuditFlag;
    }

    public final void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public final void setNoTagApp(Integer noTagApp) {
        this.noTagApp = noTagApp;
    }

    public final void setNoTagDesktop(Integer noTagDesktop) {
        this.noTagDesktop = noTagDesktop;
    }

    public final void setNoTagDeviceMag(Integer noTagDeviceMag) {
        this.noTagDeviceMag = noTagDeviceMag;
    }

    public final void setNoTagIcon(Integer noTagIcon) {
        this.noTagIcon = noTagIcon;
    }

    public final void setNoTagInstall(Integer noTagInstall) {
        this.noTagInstall = noTagInstall;
    }

    public final void setNoTagWallpaper(Integer noTagWallpaper) {
        this.noTagWallpaper = noTagWallpaper;
    }

    public final void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public final void setProtocolStatus(Integer protocolStatus) {
        this.protocolStatus = protocolStatus;
    }

    public final void setQuickappWake(Integer quickappWake) {
        this.quickappWake = quickappWake;
    }

    public final void setRealName(Integer realName) {
        this.realName = realName;
    }
}
