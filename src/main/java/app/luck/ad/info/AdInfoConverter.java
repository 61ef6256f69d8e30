/*
 * Maps the ad SDK's ATAdInfo and AdError objects into the app's YATAdInfo and YAdError models,
 * each tagged with the caller's luckId. The core toYAdInfo copies the SDK fields one by one and
 * reads wf_id from the info's JSON text. Every other info overload only chooses which ATAdInfo to
 * pass to it, preferring the callback's own info over the latest one seen. Null inputs yield
 * placeholder models rather than null.
 */
package app.luck.ad.info;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;

import org.json.JSONObject;

public final class AdInfoConverter {
    /**
     * A null adInfo gives a YATAdInfo with empty ids, ecpm 0.0 and firm id 0. Any exception
     * propagates unchanged through sneakyThrow instead of being wrapped, including a JSONException
     * from parsing the info's text.
     */
    public static final YATAdInfo toYAdInfo(String luckId, ATAdInfo adInfo) {
        try {
            if (adInfo != null) {
                // The constructor takes luckId, network placement id, ad source id, ecpm and
                // network firm id, in that order. The remaining fields are copied by the setters
                // below.
                YATAdInfo info = new YATAdInfo(luckId, adInfo.getNetworkPlacementId(), adInfo.getAdsourceId(),
                        adInfo.getEcpm(), adInfo.getNetworkFirmId());
                info.setTpBidId(adInfo.getTpBidId());
                info.setTopOnPlacementId(adInfo.getTopOnPlacementId());
                info.setLocalExtra(adInfo.getLocalExtra());
                info.setScenarioRewardNumber(adInfo.getScenarioRewardNumber());
                info.setSubChannel(adInfo.getSubChannel());
                info.setRewardUserCustomData(adInfo.getRewardUserCustomData());
                info.setAdsourceId(adInfo.getAdsourceId());
                info.setAbTestId(adInfo.getABTestId());
                info.setShowId(adInfo.getShowId());
                info.setAdNetworkType(adInfo.getAdNetworkType());
                info.setAdsourceIndex(adInfo.getAdsourceIndex());
                info.setChannel(adInfo.getChannel());
                info.setCountry(adInfo.getCountry());
                info.setCurrency(adInfo.getCurrency());
                info.setCustomRule(adInfo.getCustomRule());
                info.setDismissType(adInfo.getDismissType());
                info.setEcpmLevel(adInfo.getEcpmLevel());
                info.setEcpmPrecision(adInfo.getEcpmPrecision());
                info.setExtInfoMap(adInfo.getExtInfoMap());
                info.setHeaderBiddingAdsource(adInfo.isHeaderBiddingAdsource());
                info.setPublisherRevenue(adInfo.getPublisherRevenue());
                info.setScenarioId(adInfo.getScenarioId());
                info.setScenarioRewardName(adInfo.getScenarioRewardName());
                info.setSegmentId(adInfo.getSegmentId());
                info.setTopOnAdFormat(adInfo.getTopOnAdFormat());
                // wf_id has no getter here, so adInfo.toString() is parsed as JSON and the key is
                // read when present. For example, text holding "wf_id":"123" gives "123", and text
                // without the key gives "". Text that is not a JSON object throws.
                info.setWfId(new JSONObject(adInfo.toString()).has("wf_id") ? new JSONObject(adInfo.toString()).getString("wf_id") : "");
                return info;
            }
            return new YATAdInfo(luckId, "", "", 0.0d, 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The native loader's forms: the info of the ad source the callback names, else the latest one seen.
     */
    public static final YATAdInfo toYAdInfo(AdError error, String luckId, ATAdInfo latest) {
        // Always converts latest, since this form carries no per-source info.
        return toYAdInfo(luckId, latest);
    }

    public static final YATAdInfo toYAdInfo(ATAdInfo adInfo, AdError error, String luckId, ATAdInfo latest) {
        // A null adInfo falls back to latest. If both are null, the core overload's placeholder is
        // returned.
        return toYAdInfo(luckId, adInfo != null ? adInfo : latest);
    }

    public static final YATAdInfo toYAdInfo(AdError error, ATAdInfo adInfo, String luckId, ATAdInfo latest) {
        return toYAdInfo(luckId, adInfo != null ? adInfo : latest);
    }

    public static final YATAdInfo toAdSource(ATAdInfo adInfo, String luckId) {
        return toYAdInfo(luckId, adInfo);
    }

    public static final YATAdInfo toAdShow(ATNativeAdView view, ATAdInfo adInfo, String luckId) {
        return toYAdInfo(luckId, adInfo);
    }

    public static final YATAdInfo toAdClick(ATNativeAdView view, ATAdInfo adInfo, String luckId) {
        return toYAdInfo(luckId, adInfo);
    }

    /**
     * A null error becomes code "-1" with an empty message. Otherwise the code, full error text,
     * platform code and platform message are all copied.
     */
    public static final YAdError toAdError(String luckId, AdError error) {
        if (error != null) {
            YAdError adError = new YAdError(luckId, error.getCode(), error.getFullErrorInfo());
            adError.setPlatformCode(error.getPlatformCode());
            adError.setPlatformMSG(error.getPlatformMSG());
            return adError;
        }
        return new YAdError(luckId, "-1", "");
    }

    /**
     * Builds the error straight from the given values; the constructor takes code before message,
     * the reverse of this method's parameter order.
     */
    public static final YAdError newAdError(String luckId, AdError error, String msg, String code) {
        return new YAdError(luckId, code, msg);
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as is. The
        // declared RuntimeException return only lets callers write throw sneakyThrow(...) to end a
        // method.
        throw (T) thrown;
    }
}
