/*
 * Stand-in for TopOn's ATAdInfo: what the SDK tells about the ad that filled or showed. The stand-in makes one
 * per placeholder ad; toString() gives the same data as JSON text, as the app parses it.
 */
package com.anythink.core.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private static int shows;

    private final String topOnPlacementId;
    private final String topOnAdFormat;
    private final String showId;
    private final Map<String, Object> localExtra = new HashMap<>();
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public ATAdInfo(String topOnPlacementId, String topOnAdFormat) {
        this.topOnPlacementId = topOnPlacementId;
        this.topOnAdFormat = topOnAdFormat;
        this.showId = "placeholder-" + (++shows);
    }

    public String getNetworkPlacementId() {
        return topOnPlacementId + "-placeholder";
    }

    public String getAdsourceId() {
        return "placeholder-source";
    }

    /**
     * Fixed at 1.0 in this stub, whereas the SDK gives the filled ad source's eCPM;
     * getPublisherRevenue() therefore always gives 1.0 / 1000 = 0.001.
     */
    public double getEcpm() {
        return 1.0;
    }

    public int getNetworkFirmId() {
        return 1;
    }

    public String getTpBidId() {
        return "";
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }

    public int getScenarioRewardNumber() {
        return 0;
    }

    public String getSubChannel() {
        return "";
    }

    public String getRewardUserCustomData() {
        return "";
    }

    public int getABTestId() {
        return 0;
    }

    public String getShowId() {
        return showId;
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public int getAdsourceIndex() {
        return 0;
    }

    public String getChannel() {
        return ATSDK.channel != null ? ATSDK.channel : "";
    }

    /**
     * Fixed in this stub; the SDK reports the user's country.
     */
    public String getCountry() {
        return "CN";
    }

    public String getCurrency() {
        return "CNY";
    }

    public String getCustomRule() {
        return "";
    }

    public int getDismissType() {
        return 0;
    }

    public int getEcpmLevel() {
        return 1;
    }

    public String getEcpmPrecision() {
        return "estimated";
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public Double getPublisherRevenue() {
        return getEcpm() / 1000;
    }

    public String getScenarioId() {
        return "";
    }

    public String getScenarioRewardName() {
        return "";
    }

    public int getSegmentId() {
        return 0;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("id", showId)
                    .put("publisher_revenue", getPublisherRevenue())
                    .put("currency", getCurrency())
                    .put("country", getCountry())
                    .put("adunit_id", topOnPlacementId)
                    .put("adunit_format", topOnAdFormat)
                    .put("ecpm_precision", getEcpmPrecision())
                    .put("network_type", getAdNetworkType())
                    .put("network_placement_id", getNetworkPlacementId())
                    .put("ecpm_level", getEcpmLevel())
                    .put("segment_id", getSegmentId())
                    .put("network_firm_id", getNetworkFirmId())
                    .put("adsource_id", getAdsourceId())
                    .put("adsource_index", getAdsourceIndex())
                    .put("adsource_price", getEcpm())
                    .put("adsource_isheaderbidding", isHeaderBiddingAdsource())
                    .put("wf_id", "placeholder-wf")
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
