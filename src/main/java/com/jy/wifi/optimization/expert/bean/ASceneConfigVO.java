/*
 * Represents one ad-slot switch entry as five String fields, with accessors and no parsing. Even
 * the on/off switch is kept as a String, so this class never interprets its value.
 */
package com.jy.wifi.optimization.expert.bean;

/**
 * @description: 广告位开关
 */
public final class ASceneConfigVO {

    /**
     * 数据绑定广告类型
     */
    private String dataType;

    /**
     * 开关
     */
    private String onoff;

    /**
     * 哪一个标签的广告
     */
    private String tab;

    /**
     * 广告位
     */
    private String value;

    /**
     * A second String form of the slot, set and read independently of value. Nothing here keeps
     * the two fields in sync, so updating one leaves the other unchanged.
     */
    private String valueStr;

    public final String getDataType() {
        return this.dataType;
    }

    public final String getOnoff() {
        return this.onoff;
    }

    public final String getTab() {
        return this.tab;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getValueStr() {
        return this.valueStr;
    }

    public final void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public final void setOnoff(String onoff) {
        this.onoff = onoff;
    }

    public final void setTab(String tab) {
        this.tab = tab;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
