/*
 * Builds the ad-filled analytics event and hands it to JuliangAnalytics. reportAdFilled flattens
 * an ATAdInfo, together with the caller's page, luckId, format, fill time and fill source, into
 * one JSONObject. reportAdFilledDefault is a static helper that swaps chosen arguments for
 * defaults through a bit mask before calling it. Any exception while building or sending the event
 * is printed and swallowed.
 */
package app.luck.ad.report;

import com.anythink.core.api.ATAdInfo;
import com.talrevo.base.ybase.JuliangAnalytics;

import org.json.JSONObject;

public class AdReport {

   /**
    * AdReporter holds no state, so this one shared instance serves all callers.
    */
   public static final AdReporter reporter = new AdReporter();

    /**
     * AD数据上报
     */
    public static final class AdReporter {

        public AdReporter() {
        }

        // Bits of mask pick the defaults: 8 no ad info, 0x10 zero fill time, 0x20 fill source 2.
        public static void reportAdFilledDefault(AdReporter target, String adPage, String luckId, int ad_type, ATAdInfo ad_info, Long fill_time, Integer filled_source, int mask) {
            // Example: mask 0x18 sets bits 8 and 0x10, so ad_info becomes null and fill_time
            // becomes 0, while filled_source passes through. Mask 0 changes nothing, and other
            // bits are ignored.
            target.reportAdFilled(adPage, luckId, ad_type, (mask & 8) != 0 ? null : ad_info,
                    (mask & 0x10) != 0 ? Long.valueOf(0L) : fill_time,
                    (mask & 0x20) != 0 ? Integer.valueOf(2) : filled_source);
        }

        /**
         * 广告填充成功
         * @param adPage 广告位位置
         * @param luckId 具体广告ID
         * @param ad_type 格式类型
         * @param ad_info 广告信息
         * @param fill_time 广告填充耗时
         * @param filled_source 广告填充来源
         */
        public final void reportAdFilled(String adPage, String luckId,int ad_type, ATAdInfo ad_info,Long fill_time,Integer filled_source) {
            try {
                String wf_id = "";
                try {
                    // A null ad_info, or text that is not JSON, throws during parsing; the inner
                    // catch keeps wf_id empty so the event is still sent.
                    wf_id = new JSONObject(ad_info != null ? ad_info.toString() : null).has("wf_id") ? new JSONObject(ad_info != null ? ad_info.toString() : null).getString("wf_id") : "";
                }catch (Exception e){
                    wf_id = "";
                }
                JSONObject input = new JSONObject();
                // putOpt skips null values, so with no ad_info every SDK-derived key is left out
                // of the event rather than sent as null.
                input.putOpt("ad_sdk",0);
                input.putOpt("ad_type",ad_type);
                input.putOpt("ad_page",adPage);
                input.putOpt("ad_placement_name","");
                input.putOpt("ad_platform",ad_info != null ? ad_info.getNetworkFirmId() : null);
                input.putOpt("ad_id",ad_info != null ? ad_info.getNetworkPlacementId() : null);
                input.putOpt("ad_source_id",ad_info != null ? ad_info.getAdsourceId() : null);
                input.putOpt("ad_placement_id",ad_info != null ? ad_info.getTopOnPlacementId() : null);
                input.putOpt("ad_physical_id",luckId);
                input.putOpt("ad_ecpm",ad_info != null ? ad_info.getEcpm() : null);
                input.putOpt("segment_id",ad_info != null ? ad_info.getSegmentId() : null);
                input.putOpt("scenario_id",ad_info != null ? ad_info.getScenarioId() : null);
                input.putOpt("sub_channel",ad_info != null ? ad_info.getSubChannel() : null);
                input.putOpt("ad_channel",ad_info != null ? ad_info.getChannel() : null);
                input.putOpt("ab_test_id",ad_info != null ? ad_info.getABTestId() : null);
                input.putOpt("scenario_reward_name",ad_info != null ? ad_info.getScenarioRewardName() : null);
                input.putOpt("scenario_reward_number",ad_info != null ? ad_info.getScenarioRewardNumber() : null);
                input.putOpt("filled_source",filled_source);
                input.putOpt("wf_id",wf_id);
                input.putOpt("fill_time",fill_time);
                JuliangAnalytics.INSTANCE.ad_filled_success(input);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
