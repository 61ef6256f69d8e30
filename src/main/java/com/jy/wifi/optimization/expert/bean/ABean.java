/*
 * Holds one ad-slot record of fifteen private fields, with plain accessors and no logic. Accessors
 * use the spelling "Av" where the fields use "adv" (getAvType reads advType), so code that maps
 * properties by accessor name sees different names from code that maps by field name. Most Strings
 * start as null, but advPosition and advId start as empty strings, and both type ids start at -1.
 */
package com.jy.wifi.optimization.expert.bean;

public class ABean {

    private int id;
    private String advRemark;//广告remark
    private String advSource;//广告来源
    private String advType;//广告类别
    /**
     * Starts at -1 rather than the int default 0, and keeps -1 until setAvTypeId is called, so a
     * real type id of 0 can be told apart from an unset one.
     */
    private int advTypeId = -1;
    private String advChannel;//广告渠道
    private int advPositionId;

    /**
     * 广告业务类型
     */
    private int extAdvTypeId = -1;
    /**
     * Defaults to an empty string, so getAvPosition returns "" rather than null until a setter
     * runs, unless setAvPosition(null) is called.
     */
    private String advPosition = "";//广告位
    private String advSize;//广告尺寸
    private String advAppId;//广告appid
    /**
     * Also defaults to "", so a caller that checks only for null sees an unset slot id as present.
     */
    private String advId = "";//广告位id
    private String ext;//扩展字段
    private String appSource;//应用来源
    private int deleted;//是否删除

    public String getAppSource() {
        return appSource;
    }

    public String getAvAppId() {
        return advAppId;
    }

    public String getAvChannel() {
        return advChannel;
    }

    public String getAvId() {
        return advId;
    }

    public String getAvPosition() {
        return advPosition;
    }

    public int getAvPositionId() {
        return advPositionId;
    }

    public String getAvSize() {
        return advSize;
    }

    public String getAvSource() {
        return advSource;
    }

    public String getAvType() {
        return advType;
    }

    public int getAvTypeId() {
        return advTypeId;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getExt() {
        return ext;
    }

    public int getExtAvTypeId() {
        return extAdvTypeId;
    }

    public int getId() {
        return id;
    }


    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setAvAppId(String avAppId) {
        this.advAppId = avAppId;
    }

    public void setAvChannel(String avChannel) {
        this.advChannel = avChannel;
    }

    public void setAvId(String avId) {
        this.advId = avId;
    }

    public void setAvPosition(String avPosition) {
        this.advPosition = avPosition;
    }

    public void setAvPositionId(int avPositionId) {
        this.advPositionId = avPositionId;
    }


    public void setAvRemark(String avRemark) {
        this.advRemark = avRemark;
    }

    public void setAvSize(String avSize) {
        this.advSize = avSize;
    }

    public void setAvSource(String avSource) {
        this.advSource = avSource;
    }

    public void setAvType(String avType) {
        this.advType = avType;
    }

    public void setAvTypeId(int advTypeId) {
        this.advTypeId = advTypeId;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setExtAvTypeId(int extAvTypeId) {
        this.extAdvTypeId = extAvTypeId;
    }

    /**
     * 返回 remark，但是返回的是定制的 id
     *
     * @return 定制id
     */
    public int getRemark() {
        // Reads the same field as getExtAvTypeId, so both return -1 until setExtAvTypeId is called
        // and always agree afterwards.
        return extAdvTypeId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
