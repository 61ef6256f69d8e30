/*
 * Holds one item with the same classify int as GetMineARequest, plus image and link URLs, a name,
 * sort and type ints, status flags and String timestamps. It has fourteen fields, plain accessors
 * and no logic.
 */
package com.jy.wifi.optimization.expert.bean;

public final class GetMineAResponse {

    private String appSource;
    private String channelName;
    /**
     * Has the same name and type as GetMineARequest.classify, so an item can be compared with the
     * value that was requested.
     */
    private int classify;

    /**
     * A raw String, as is updateTime, so any ordering by time needs parsing first.
     */
    private String createTime;
    /**
     * Defaults to 0, as do status, rsSort and rsType, so a field that was never set reads as 0.
     */
    private int deleted;

    private int id;

    /**
     * Stored unchecked. The same holds for linkUrl, so either may be null, empty or malformed.
     */
    private String imageUrl;
    private String linkUrl;
    private String name;
    private String remark;
    /**
     * A sort key only. Nothing here orders items by it, and equal values are allowed.
     */
    private int rsSort;
    private int rsType;
    private int status;
    private String updateTime;

    public final String getAppSource() {
        return this.appSource;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final int getClassify() {
        return this.classify;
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

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final int getRsSort() {
        return this.rsSort;
    }

    public final int getRsType() {
        return this.rsType;
    }

    public final int getStatus() {
        return this.status;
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

    public final void setClassify(int classify) {
        this.classify = classify;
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

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setRsSort(int rsSort) {
        this.rsSort = rsSort;
    }


    public final void setRsType(int rsType) {
        this.rsType = rsType;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
