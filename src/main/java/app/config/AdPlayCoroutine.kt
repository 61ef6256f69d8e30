/*
 * Calls the device blacklist endpoint, saving the returned ad fields and calling
 * JuliangAnalytics.setMeta() on a 200 code. Each failure raises the count stored under
 * "adPlayNumber", waits according to that count, then starts a new attempt through
 * launchAdPlayCoroutine until the limit ends the chain.
 */
package app.config

import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设备黑名单接口（支持重试）
 */
suspend fun adPlayCoroutine(map: MutableMap<String, Any>) {
    try {
        val num = YMmkvUtils.getInt("adPlayNumber", 0)
        // Only a stored count of 0 waits 5 s first; success never resets the count.
        if (num == 0) {
            delay(5_000L)
        }
        //发起接口请求
        val apiResult = withContext(Dispatchers.IO) {
            adPlayFetchCoroutine(map)
        }

        // 解析业务层结果
        val success = apiResult.code == 200
        if (success) {
            YMmkvUtils.set("aid", apiResult.data.aid)
            YMmkvUtils.set("key_is_gy", true)
            YMmkvUtils.set("ad_plan_name", apiResult.data.aidName)
            YMmkvUtils.set("adxId", apiResult.data.adxId)
            YMmkvUtils.set("platform", apiResult.data.platform)
            YMmkvUtils.set("bizId", apiResult.data.bizId)
            JuliangAnalytics.setMeta()
        } else {
            YMmkvUtils.set("adPlayNumber", num + 1)
            //按已重试次数延时后重试设备黑名单接口
            when {
                num == 0 -> {
                    delay(10_000L)
                }

                num == 1 -> {
                    delay(10_000L)
                }

                num <= 5 -> {
                    delay(10_000L)
                }

                num <= 9 -> {
                    delay(30_000L)
                }

                // Above 29, returns without scheduling another attempt.
                num > 29 -> {
                    return
                }

                else -> {
                    delay(60_000L)
                }
            }
            launchAdPlayCoroutine()
        }
    } catch (e: Exception) {
        val num = YMmkvUtils.getInt("adPlayNumber", 0)
        YMmkvUtils.set("adPlayNumber", num + 1)
        // The count is checked after the increment, so a throw while 30 is stored stops the chain.
        if (YMmkvUtils.getInt("adPlayNumber", 0) > 30) {
            return
        }
        delay(60_000L)
        launchAdPlayCoroutine()
    }
}

//发送设备黑名单接口
fun launchAdPlayCoroutine() {
    // The device map is rebuilt for each attempt.
    val map: MutableMap<String, Any> = XDeviceUtil.getDeviceTrackRegiste()
    /**
     * 发送设备黑名单请求
     */
    CoroutineScope(Dispatchers.Main).launch {
        adPlayCoroutine(map)
    }
}
