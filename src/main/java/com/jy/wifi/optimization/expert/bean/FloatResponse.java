/*
 * Holds one configuration entry, a configKey with its configValue, plus channel, status, type and
 * timestamp fields. There are thirteen fields in all, each with a final getter and setter and no
 * logic.
 */
package com.jy.wifi.optimization.expert.bean;

/**
 * @description: 悬浮窗api
 */
public final class FloatResponse {


    private String appSource;
    private String channelName;
    private String configKey;
    /**
     * A raw String. Any structure inside it is not decoded here, so readers must parse it
     * themselves and handle null.
     */
    private String configValue;
    private String createTime;
    /**
     * Like status and type, this int defaults to 0, so an absent value cannot be told from an
     * explicit 0.
     */
    private int deleted;
    private int id;
    /**
     * Stored separately from configValue. Nothing here ties the two together or updates one from
     * the other.
     */
    private String lastValues;
    private String name;
    private String remark;
    private int status;
    private int type;
    /**
     * Kept as a String, like createTime. No parsing or timezone handling happens in this class.
     */
    private String updateTime;


    public final String getAppSource() {
        return this.appSource;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getConfigKey() {
        return this.configKey;
    }


    public final String getConfigValue() {
        return this.configValue;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final int getDeleted() {
        return this.deleted;
    }

    public final int getId() {
        return this.id;
    }


    public final String getLastValues() {
        return this.lastValues;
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

    public final int getType() {
        return this.type;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }


    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public final void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastValues(String lastValues) {
        this.lastValues = lastValues;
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


    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
