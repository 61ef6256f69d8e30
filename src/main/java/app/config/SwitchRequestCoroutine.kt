/*
 * Fetches the switch config on IO, decodes the string and parses it with Gson into a
 * YLuckRelevantEntry, which is saved through YRequest and then passed to the callback. Non-200
 * codes, null data and any exception, including decode or parse failures, fall back to
 * StartupManager.loadLocalSwitchConfig with the same callback.
 */
package app.config

import android.util.Log
import com.google.gson.Gson
import com.talrevo.base.data.YRequest
import com.talrevo.base.ext.decode
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.yok.YSwitchCallBack
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.base.ybuts.LogUtils
import app.ads.util.AdHelper.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求策略开关配置，失败时启用本地策略
 */
suspend fun switchRequestCoroutine(callback: YSwitchCallBack?, map: MutableMap<String,Any>) {
    try {
        LogUtils.e("启用本地策略=0")
        val apiResult = withContext(Dispatchers.IO) {
            switchFetchCoroutine(map)
        }
        LogUtils.e("启用本地策略=1")
        // A non-null body is needed because the string is decoded below.
        if (apiResult.code == 200 && apiResult.data != null) {
            // 认为是加密字符串
            val json = decode(apiResult.data)
            // The decoded JSON is logged only when the stored debug flag is set.
            if (YMmkvUtils.getBoolean("app_is_log_debug", false)) {
                logDebug(json)
            }
            val entry = Gson().fromJson(json, YLuckRelevantEntry::class.java)
            // The entry is saved before the callback gets it.
            YRequest.saveSwitchData(entry)
            callback?.success(entry)
        } else {
            LogUtils.e("启用本地策略=2")
            // 失败，策略获取失败时，启用本地策略。
            StartupManager.loadLocalSwitchConfig(callback)
        }
    } catch (e: Exception) {
        LogUtils.e("启用本地策略=4")
        Log.e("wey", "e: $e")
        // 失败，策略获取失败时，启用本地策略。
        StartupManager.loadLocalSwitchConfig(callback)
    }
}

/** switchRequestCoroutine as the block LoadConfigTask launches. */
class SwitchRequestCoroutine(
    private val callback: YSwitchCallBack?,
    private val map: MutableMap<String, Any>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the callback and map come from the constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) = switchRequestCoroutine(callback, map)
}
