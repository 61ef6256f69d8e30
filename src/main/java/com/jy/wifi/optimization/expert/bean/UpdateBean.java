/*
 * Holds one configuration record as plain mutable state: a key/value pair of strings, string
 * timestamps, integer flags, and the source and channel the record belongs to. No method validates
 * or derives anything. Each getter returns exactly what its setter last stored, so unset int
 * fields read as 0 and unset String fields read as null.
 */
package com.jy.wifi.optimization.expert.bean;

/**
 * Has the same configKey, appSource and channelName string fields as UpdateRequest, so those three
 * values can be copied field by field between the two.
 */
public final class UpdateBean {

    private int id;
    private String name;
    private String createTime;
    private String remark;
    private String configKey;
    /**
     * configValue is kept as a raw String; any parsing into numbers or structures happens outside
     * this class.
     */
    private String configValue;
    private String updateTime;
    /**
     * type, status and deleted are plain ints with no range enforced here; 0 is both the default
     * and a storable value, so it cannot tell an unset field from one set to 0.
     */
    private int type;
    private int status;
    private int deleted;
    private String appSource;
    private String channelName;
    private String lastValues;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLastValues() {
        return lastValues;
    }

    public void setLastValues(String lastValues) {
        this.lastValues = lastValues;
    }
}
