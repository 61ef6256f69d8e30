package com.talrevo.base

import app.config.IpRegionLogger
import app.config.LoadConfigTask
import app.config.StartupManager
import app.config.initFid
import app.config.isDeviceId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrevo.base.data.YConfig
import com.talrevo.base.data.YDetailHelper
import com.talrevo.base.data.YRequest
import com.talrevo.base.ext.XCallback
import com.talrevo.base.mode.YBean
import com.talrevo.base.mode.YConfigs
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.yok.YSwitchCallBack
import com.talrevo.base.yuts.YMmkvUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK's start-up and its reads of the stored switch config.
 */
object YSkyHepler {

    /**
     * Takes the app's settings, starts analytics, then registers the device, loads the switch
     * config and asks for the channel/IP black-match; the registration ends in [callback].
     */
    @JvmStatic
    fun init(configs: YConfigs, callback: XCallback) {
        // YConfig is filled first so YSky's getters have values during the steps below.
        YConfig.getInstance().init(configs)
        YMmkvUtils.set("app_is_log_debug", configs.logDebug)
        YMmkvUtils.set("app_source", configs.appSource)
        YMmkvUtils.set("app_channel", configs.appChannel)
        JuliangAnalytics.app_source = configs.appSource
        JuliangAnalytics.channel = configs.appChannel
        // Read back from storage, so the id from an earlier run stays in use until setUserId
        // changes it.
        JuliangAnalytics.user_id = YMmkvUtils.getString("app_user_id")
        // The application context keeps the analytics singleton from holding an activity.
        JuliangAnalytics.sharedInstance(configs.context.applicationContext)
        JuliangAnalytics.setFingerprint()
        JuliangAnalytics.startApp()

        // Only registration reports to callback; the two coroutines below run apart from it.
        StartupManager.initDevice(callback)
        CoroutineScope(Dispatchers.Main).launch {
            isDeviceId(0) {
                LoadConfigTask(0, object : YSwitchCallBack {
                    // The outcome is only logged; callback is not told whether the switch config
                    // loaded.
                    override fun success(entry: YLuckRelevantEntry) = LogUtils.e("策略加载成功")

                    override fun error() = LogUtils.e("策略加载失败")
                }).invoke()
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            initFid(IpRegionLogger.INSTANCE, 0)
        }
        StartupManager.startTrackKeepHeart()
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        // null is stored as empty, so getUserId and the analytics read the same value.
        YMmkvUtils.set("app_user_id", userId ?: "")
        JuliangAnalytics.updateUserId()
    }

    /**
     * The stored switch value with this code; whole numbers come back as Int (lists as List<Int>),
     * and null when the config holds none.
     */
    @JvmStatic
    fun invoke(code: Int): Any? {
        val json = YMmkvUtils.getString(YRequest.KEY_SWITCH_MAP, "")
        // When no config has been stored yet, every code reads as no value.
        if (json.isEmpty()) return null
        val map: Map<String, Any?> =
            Gson().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type) ?: return null
        // In a Map<String, Any?>, Gson reads every JSON number as Double, so whole() turns 3.0
        // back into 3 while 2.5 stays a Double. Keys are the codes as text.
        return whole(map[code.toString()])
    }

    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toInt() else value
        is List<*> -> value.map { whole(it) }
        else -> value
    }

    @JvmStatic
    fun getYPositionDetailBean(key: String?): YBean? = YDetailHelper.findXBeanByPositionId(key)
}
