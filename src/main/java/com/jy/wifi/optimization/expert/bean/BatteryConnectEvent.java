/*
 * Describes battery and charger state. One of three constructors builds the object, and setters
 * fill in the rest. The constructors set only the connection flag and, optionally, the connection
 * type. Temperature, health and percent keep the defaults null, 0 and 0 until their setters run.
 */
package com.jy.wifi.optimization.expert.bean;

public final class BatteryConnectEvent {

    /**
     * 电池温度
     */
    private String batteryTem;

    /**
     * 是否连接
     */
    private boolean isConnected;
    /**
     * 连接类型
     */
    private int conncectType;

    /**
     * 电池健康 状态
     */
    private int batteryHealth;

    /**
     * 当前电量百分比
     */
    private int percent;


    public final int getBatteryHealth() {
        return this.batteryHealth;
    }

    public final String getBatteryTem() {
        return this.batteryTem;
    }

    public final int getConncectType() {
        return this.conncectType;
    }

    public final int getPercent() {
        return this.percent;
    }


    public final boolean isConnected() {
        return this.isConnected;
    }

    public final void setBatteryHealth(int batteryHealth) {
        this.batteryHealth = batteryHealth;
    }

    public final void setBatteryTem(String batteryTem) {
        this.batteryTem = batteryTem;
    }

    public final void setConncectType(int conncectType) {
        this.conncectType = conncectType;
    }

    public final void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public final void setPercent(int percent) {
        this.percent = percent;
    }


    /**
     * Leaves isConnected false and conncectType 0, so it reads as disconnected until
     * setConnected(true) is called.
     */
    public BatteryConnectEvent() {
    }

    public BatteryConnectEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * Sets the flag and the type together. Every other field keeps its default, for example
     * percent 0.
     */
    public BatteryConnectEvent(boolean isConnected, int conncectType) {
        this.isConnected = isConnected;
        this.conncectType = conncectType;
    }
}
