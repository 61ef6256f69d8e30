/*
 * Serializable holder for one speed-test result (network, IPs, delays, speeds, rank). Only
 * maxSpeed has a getter, and only maxSpeed, netDelay and averageSpeed have setters.
 */
package app.speedtest.model;

import java.io.Serializable;

public class SpeedResult implements Serializable {
    private long id;
    private String time;
    private String netType;//网络类型
    private String netName;
    private String ip; //外网IP
    private int dnsDelay;
    private int netDelay;//网络时延
    private int maxSpeed;
    private int averageSpeed;
    private int rankLevel;//等级
    private String innerIp;  //内网ip

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setNetDelay(int netDelay) {
        this.netDelay = netDelay;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }
}
