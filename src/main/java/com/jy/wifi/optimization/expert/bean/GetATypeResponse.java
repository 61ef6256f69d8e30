/*
 * Holds one ad-type record: a mark, an int type, an advertiser string, a source, an id, details of
 * the last update and a weight. All are plain fields with final accessors and no computation.
 */
package com.jy.wifi.optimization.expert.bean;

public final class GetATypeResponse {

    private String advMark;
    /**
     * An int, while advMark is a String. Defaults to 0 if the setter never runs.
     */
    private int advType;
    private String advertisers;

    private String appSource;
    private int id;
    /**
     * A boxed Long, unlike the String timestamps in the other response classes. It can be null,
     * and unboxing null into a long throws NullPointerException.
     */
    private Long updateTime;

    private String updateUserName;
    /**
     * A plain int that defaults to 0. This class does no weighting or normalising with it.
     */
    private int weights;


    public final String getAdvMark() {
        return this.advMark;
    }

    public final int getAdvType() {
        return this.advType;
    }

    public final String getAdvertisers() {
        return this.advertisers;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final int getId() {
        return this.id;
    }

    public final Long getUpdateTime() {
        return this.updateTime;
    }

    public final String getUpdateUserName() {
        return this.updateUserName;
    }

    public final int getWeights() {
        return this.weights;
    }

    public final void setAdvMark(String advMark) {
        this.advMark = advMark;
    }

    public final void setAdvType(int advType) {
        this.advType = advType;
    }

    public final void setAdvertisers(String advertisers) {
        this.advertisers = advertisers;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }


    public final void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public final void setWeights(int weights) {
        this.weights = weights;
    }
}
