/*
 * Holds one entry of an app list as thirteen private fields, with final getters and setters. There
 * is no validation and there are no defaults, so every String starts as null and every int starts
 * as 0 until its setter runs.
 */
package com.jy.wifi.optimization.expert.bean;

public final class AppListBean {

    /**
     * A plain int that this class never sorts by, so ordering a list by appSort is left to whoever
     * holds the list.
     */
    private int appSort;
    private String appSource;
    private String appUrl;
    private String buttonname;
    private String channelName;
    /**
     * Kept as a raw String, not a date, so any comparison or format check must parse it first.
     */
    private String createTime;
    /**
     * An int flag with no named constants here. An entry whose flag was never set reads as 0, the
     * same as one explicitly set to 0.
     */
    private int deleted;
    private String description;
    private int id;
    /**
     * Spelled iocUrl in the field and in both accessors, so any name-based mapping must use that
     * exact spelling.
     */
    private String iocUrl;
    private String name;
    private String remark;
    /**
     * Like deleted, this defaults to 0, so an absent status and a status of 0 look identical.
     */
    private int status;


    public final int getAppSort() {
        return this.appSort;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final String getButtonname() {
        return this.buttonname;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final int getDeleted() {
        return this.deleted;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIocUrl() {
        return this.iocUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setAppSort(int appSort) {
        this.appSort = appSort;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public final void setButtonname(String buttonname) {
        this.buttonname = buttonname;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }


    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIocUrl(String iocUrl) {
        this.iocUrl = iocUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
