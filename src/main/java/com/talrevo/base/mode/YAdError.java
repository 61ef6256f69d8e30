/*
 * Holds one error report as five mutable strings. The constructor fills luckId, code and
 * errorInfo, while the two platform fields are filled only through their setters.
 */
package com.talrevo.base.mode;

public final class YAdError {

    private String code;
    private String errorInfo;
    private String luckId;

    /**
     * The constructor does not touch these two, so they read as null until setPlatformCode or
     * setPlatformMSG runs.
     */
    private String platformCode;
    private String platformMSG;

    /**
     * Parameter order is luckId, code, errorInfo, which differs from the field order above; all
     * three are String, so swapped arguments still compile.
     */
    public YAdError(String luckId, String code, String errorInfo) {
        this.luckId = luckId;
        this.code = code;
        this.errorInfo = errorInfo;
    }

    public final String getCode() {
        return code;
    }

    public final String getErrorInfo() {
        return errorInfo;
    }

    public final String getLuckId() {
        return luckId;
    }

    public final String getPlatformCode() {
        return platformCode;
    }

    public final String getPlatformMSG() {
        return platformMSG;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public final void setLuckId(String luckId) {
        this.luckId = luckId;
    }

    public final void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public final void setPlatformMSG(String platformMSG) {
        this.platformMSG = platformMSG;
    }
}
