package com.talrevo.base.mode;

import java.util.Map;

/**
 * The app's copy of what the ad network tells about one ad (from TopOn's ATAdInfo), handed to the placement
 * listeners.
 */
public final class YATAdInfo {
    private String luckId;
    private String networkPlacementId;
    private String adsourceId;
    /**
     * ecpm is a primitive, so an unknown value reads as 0, while publisherRevenue is a boxed
     * Double that can be null.
     */
    private double ecpm;
    private int networkFirmId;
    private String tpBidId;
    private String topOnPlacementId;
    /**
     * The maps are held as given, not copied, so later changes by whoever passed them in show up
     * here.
     */
    private Map<String, Object> localExtra;
    private int scenarioRewardNumber;
    private String subChannel;
    private String rewardUserCustomData;
    private int abTestId;
    private String showId;
    private String adNetworkType;
    private int adsourceIndex;
    private String channel;
    private String country;
    private String currency;
    private String customRule;
    private int dismissType;
    private int ecpmLevel;
    private String ecpmPrecision;
    private Map<String, Object> extInfoMap;
    private int headerBiddingAdsource;
    private Double publisherRevenue;
    private String scenarioId;
    private String scenarioRewardName;
    private int segmentId;
    private String topOnAdFormat;
    private String wfId;

    /**
     * Only these five fields are set here. Every other field stays null or 0 until its setter
     * runs, and publisherRevenue stays null rather than 0.
     */
    public YATAdInfo(String luckId, String networkPlacementId, String adsourceId, double ecpm, int networkFirmId) {
        this.luckId = luckId;
        this.networkPlacementId = networkPlacementId;
        this.adsourceId = adsourceId;
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
    }

    public String getLuckId() {
        return luckId;
    }

    public void setLuckId(String luckId) {
        this.luckId = luckId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public void setAdsourceId(String adsourceId) {
        this.adsourceId = adsourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public void setNetworkFirmId(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public String getTpBidId() {
        return tpBidId;
    }

    public void setTpBidId(String tpBidId) {
        this.tpBidId = tpBidId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public void setTopOnPlacementId(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    /**
     * Returns the held map itself, so a caller that changes it changes this object.
     */
    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public int getScenarioRewardNumber() {
        return scenarioRewardNumber;
    }

    public void setScenarioRewardNumber(int scenarioRewardNumber) {
        this.scenarioRewardNumber = scenarioRewardNumber;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public String getRewardUserCustomData() {
        return rewardUserCustomData;
    }

    public void setRewardUserCustomData(String rewardUserCustomData) {
        this.rewardUserCustomData = rewardUserCustomData;
    }

    public int getAbTestId() {
        return abTestId;
    }

    public void setAbTestId(int abTestId) {
        this.abTestId = abTestId;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getAdNetworkType() {
        return adNetworkType;
    }

    public void setAdNetworkType(String adNetworkType) {
        this.adNetworkType = adNetworkType;
    }

    public int getAdsourceIndex() {
        return adsourceIndex;
    }

    public void setAdsourceIndex(int adsourceIndex) {
        this.adsourceIndex = adsourceIndex;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomRule() {
        return customRule;
    }

    public void setCustomRule(String customRule) {
        this.customRule = customRule;
    }

    public int getDismissType() {
        return dismissType;
    }

    public void setDismissType(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getEcpmLevel() {
        return ecpmLevel;
    }

    public void setEcpmLevel(int ecpmLevel) {
        this.ecpmLevel = ecpmLevel;
    }

    public String getEcpmPrecision() {
        return ecpmPrecision;
    }

    public void setEcpmPrecision(String ecpmPrecision) {
        this.ecpmPrecision = ecpmPrecision;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    public void setExtInfoMap(Map<String, Object> extInfoMap) {
        this.extInfoMap = extInfoMap;
    }

    public int getHeaderBiddingAdsource() {
        return headerBiddingAdsource;
    }

    public void setHeaderBiddingAdsource(int headerBiddingAdsource) {
        this.headerBiddingAdsource = headerBiddingAdsource;
    }

    /**
     * May be null; unboxing it into a double throws NullPointerException.
     */
    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    public void setPublisherRevenue(Double publisherRevenue) {
        this.publisherRevenue = publisherRevenue;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getScenarioRewardName() {
        return scenarioRewardName;
    }

    public void setScenarioRewardName(String scenarioRewardName) {
        this.scenarioRewardName = scenarioRewardName;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    public void setTopOnAdFormat(String topOnAdFormat) {
        this.topOnAdFormat = topOnAdFormat;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }
}
