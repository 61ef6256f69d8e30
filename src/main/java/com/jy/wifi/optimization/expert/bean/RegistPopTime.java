/*
 * Holds a boxed Integer interval that defaults to 0. Calling the setter with null makes the getter
 * return null, and unboxing that throws.
 */
package com.jy.wifi.optimization.expert.bean;

public final class RegistPopTime {

    /**
     * 注册弹窗间隔时间
     */
    private Integer registPopIntervalTime = 0;

    public final Integer getRegistPopIntervalTime() {
        return this.registPopIntervalTime;
    }

    public final void setRegistPopIntervalTime(Integer registPopIntervalTime) {
        this.registPopIntervalTime = registPopIntervalTime;
    }
}
