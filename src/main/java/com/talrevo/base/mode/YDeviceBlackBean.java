/*
 * Mutable bean holding six strings and one boolean, each with a plain getter and setter. The
 * strings start as "" and black starts as false by Java's default, so a new instance returns no
 * nulls.
 */
package com.talrevo.base.mode;

public final class YDeviceBlackBean {
    private String adxId = "";
    private String aid = "";
    private String aidName = "";
    /**
     * A primitive boolean, so it can never be null and defaults to false.
     */
    private boolean black;
    private String bizId = "";
    private String platform = "";
    private String result = "";

    public final String getAdxId() {
        return this.adxId;
    }

    public final String getAid() {
        return this.aid;
    }

    public final String getAidName() {
        return this.aidName;
    }

    public final String getBizId() {
        return this.bizId;
    }

    /**
     * Named getBlack rather than isBlack; it returns the primitive field.
     */
    public final boolean getBlack() {
        return this.black;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getResult() {
        return this.result;
    }

    /**
     * Setters store any value, including null, without checks.
     */
    public final void setAdxId(String adxId) {
        this.adxId = adxId;
    }

    public final void setAid(String aid) {
        this.aid = aid;
    }

    public final void setAidName(String aidName) {
        this.aidName = aidName;
    }

    public final void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public final void setBlack(boolean black) {
        this.black = black;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final void setResult(String result) {
        this.result = result;
    }
}
