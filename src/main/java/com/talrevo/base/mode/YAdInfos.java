/*
 * Carries details for one event: an ecpm, a LuckTypeId and a luckId, with the ecpm scaled at
 * construction by a stored integer setting. Every other string field starts as "", complete as
 * false and duration as 0, so a fresh instance's getters return no nulls. Each field has a void
 * setter, and several also have an F-suffixed setter that returns this so calls can be chained,
 * for example new YAdInfos(...).setNetworkFirmIdF(id).setCompleteF(true).
 */
package com.talrevo.base.mode;

import com.talrevo.base.yuts.YMmkvUtils;

public final class YAdInfos {
    private String ad_placement_name;
    private Boolean complete;
    private Long duration;
    /**
     * Holds the value after scaling, which is not necessarily the one passed to the constructor.
     */
    private double ecpm;
    private String error_info;
    private String javaClass;
    private String luckId;
    private LuckTypeId luckTypeId;
    private String networkFirmId;
    private String networkPlacementId;

    public YAdInfos(double ecpm, LuckTypeId luckTypeId, String luckId) {
        this.ecpm = ecpm;
        this.luckTypeId = luckTypeId;
        this.luckId = luckId;
        // The stored unit setting decides how the ecpm is scaled
        int unit = YMmkvUtils.getInt("analytice_unit", 0);
        // Value 1 multiplies by 10 and value 2 by 100; any other value keeps the ecpm as given, so
        // 2.5 with unit 2 is stored as 250.0.
        if (unit == 1) {
            this.ecpm = this.ecpm * 10;
        } else if (unit == 2) {
            this.ecpm = this.ecpm * 100;
        }
        // These defaults mean getters return "" rather than null until a setter stores null.
        this.networkFirmId = "";
        this.networkPlacementId = "";
        this.javaClass = "";
        this.error_info = "";
        this.ad_placement_name = "";
        this.complete = false;
        this.duration = 0L;
    }

    public final String getAd_placement_name() {
        return this.ad_placement_name;
    }

    public final Boolean getComplete() {
        return this.complete;
    }

    public final Long getDuration() {
        return this.duration;
    }

    public final double getEcpm() {
        return this.ecpm;
    }

    public final String getError_info() {
        return this.error_info;
    }

    public final String getJavaClass() {
        return this.javaClass;
    }

    public final String getLuckId() {
        return this.luckId;
    }

    public final LuckTypeId getLuckTypeId() {
        return this.luckTypeId;
    }

    public final String getNetworkFirmId() {
        return this.networkFirmId;
    }

    public final String getNetworkPlacementId() {
        return this.networkPlacementId;
    }

    /**
     * Each F-suffixed setter writes the same field as its void twin and returns this for chaining.
     */
    public final YAdInfos setAdPlacementNameF(String ad_placement_name) {
        this.ad_placement_name = ad_placement_name;
        return this;
    }

    public final void setAd_placement_name(String ad_placement_name) {
        this.ad_placement_name = ad_placement_name;
    }

    public final void setComplete(Boolean complete) {
        this.complete = complete;
    }

    /**
     * Takes a primitive and boxes it, so unlike setComplete it can never store null.
     */
    public final YAdInfos setCompleteF(boolean complete) {
        this.complete = Boolean.valueOf(complete);
        return this;
    }

    public final void setDuration(Long duration) {
        this.duration = duration;
    }

    /**
     * Stores the value directly and skips the unit scaling done in the constructor, so callers
     * must pass an already scaled ecpm.
     */
    public final void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public final YAdInfos setErrorInfoF(String error_info) {
        this.error_info = error_info;
        return this;
    }

    public final void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public final void setJavaClass(String javaClass) {
        this.javaClass = javaClass;
    }

    public final YAdInfos setJavaClassF(String javaClass) {
        this.javaClass = javaClass;
        return this;
    }

    public final void setLuckId(String luckId) {
        this.luckId = luckId;
    }

    public final void setLuckTypeId(LuckTypeId luckTypeId) {
        this.luckTypeId = luckTypeId;
    }

    public final void setNetworkFirmId(String networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public final YAdInfos setNetworkFirmIdF(String networkFirmId) {
        this.networkFirmId = networkFirmId;
        return this;
    }

    public final void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public final YAdInfos setNetworkPlacementIdF(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
        return this;
    }

    /**
     * Same as setDuration, but it boxes a primitive long, so null cannot be passed in.
     */
    public final YAdInfos setDurationF(long duration) {
        this.duration = Long.valueOf(duration);
        return this;
    }
}
