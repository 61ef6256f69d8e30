package com.talrevo.base

import android.content.Context
import com.talrevo.base.data.YConfig
import com.talrevo.base.ext.OAID_KEY
import com.talrevo.base.ext.XCallback
import com.talrevo.base.mode.YAdInfos
import com.talrevo.base.mode.YConfigs
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils
import org.json.JSONObject

/**
 * The SDK's entry point for the app: start-up, the ids it keeps, and analytics.
 */
object YSky {
    const val SDK_VERSION = "1.0.0"

    @JvmStatic
    fun init(configs: YConfigs, callback: XCallback) = YSkyHepler.init(configs, callback)

    /** The fid the server gave at registration; empty before that. */
    @JvmStatic
    fun getRegisterId(): String = YMmkvUtils.getString("fid", "")

    /**
     * Empty until setUserId stores one.
     */
    @JvmStatic
    fun getUserId(): String = YMmkvUtils.getString("app_user_id", "")

    @JvmStatic
    fun getAppSource(): String = YConfig.getInstance().appSource

    @JvmStatic
    fun getCnl(): String = YConfig.getInstance().channel

    @JvmStatic
    fun getVersion(): String = YConfig.getInstance().version

    @JvmStatic
    fun getPkg(): String = YConfig.getInstance().`package`

    @JvmStatic
    fun isLogDebug(): Boolean = YConfig.getInstance().logDebug

    @JvmStatic
    fun getFingerprint(): String = XDeviceUtil.getDeviceId()

    @JvmStatic
    fun getOaid(): String = YMmkvUtils.getString(OAID_KEY, "")

    /** No Shumei device-id SDK is part of this build, so there is no such id. */
    @JvmStatic
    fun getSMId(): String = ""

    /** The ad plan the attribution answer named. */
    @JvmStatic
    fun getAdPlan(): String = YMmkvUtils.getString("ad_plan_name", "")

    /**
     * context is not used; the answer is always SDK_VERSION.
     */
    @JvmStatic
    fun getSDK_Version(context: Context?): String = SDK_VERSION

    @JvmStatic
    fun getYIsShow(): Boolean = YSkyBuild.getInstance().getYIsShow()

    /**
     * Delegates to the package-level decode, which answers an empty string.
     */
    @JvmStatic
    fun decode(text: String?): String = com.talrevo.base.ext.decode(text)

    @JvmStatic
    fun tracPageShow(page: String) = JuliangAnalytics.tracPageShow(page)

    @JvmStatic
    fun trackAdShowSuccess(infos: YAdInfos) {
        // JSONObject.put with a null value removes the key, so missing fields drop out of the
        // event instead of appearing as null.
        val json = JSONObject()
        json.put("ad_platform", infos.networkFirmId)
        json.put("ad_id", infos.luckId)
        json.put("ad_type", infos.luckTypeId)
        json.put("ad_page", infos.getJavaClass())
        json.put("ad_placement_name", infos.ad_placement_name)
        json.put("ad_placement_id", infos.networkPlacementId)
        json.put("ad_ecpm", infos.ecpm)
        json.put("complete", infos.complete)
        json.put("duration", infos.duration)
        JuliangAnalytics.ad_show_success(json)
    }
}
