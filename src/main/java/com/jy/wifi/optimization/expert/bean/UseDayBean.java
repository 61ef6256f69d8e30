/*
 * Holds a token, a day count, an end-time string and three integer flags as plain mutable fields
 * with no validation.
 */
package com.jy.wifi.optimization.expert.bean;

public final class UseDayBean {

    private String token;
    private int useDays;
    /**
     * isVip, isBoundPhone and isNewbieGuide are ints, not booleans; their readers keep the is
     * prefix while the writers drop it, e.g. setVip(1) makes isVip() return 1.
     */
    private int isVip;
    private String vipEndTime;
    private int isBoundPhone;
    private int isNewbieGuide;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUseDays() {
        return useDays;
    }

    public void setUseDays(int useDays) {
        this.useDays = useDays;
    }

    public int isVip() {
        return isVip;
    }

    public void setVip(int vip) {
        isVip = vip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public int isBoundPhone() {
        return isBoundPhone;
    }

    public void setBoundPhone(int boundPhone) {
        isBoundPhone = boundPhone;
    }

    public int isNewbieGuide() {
        return isNewbieGuide;
    }

    public void setNewbieGuide(int newbieGuide) {
        isNewbieGuide = newbieGuide;
    }
}
