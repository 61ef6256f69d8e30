/*
 * Sends the device map to getDeviceBlack through ApiClient(7) and returns the result as is.
 */
package app.config

import app.net.ApiClient
import com.talrevo.base.mode.YDeviceBlackBean
import com.talrevo.base.yapi.YApiResult

/**
 * 设备黑名单接口（挂起函数）
 */
suspend fun adPlayFetchCoroutine(map: MutableMap<String,Any>): YApiResult<YDeviceBlackBean> {
    return ApiClient(7).getApi().getDeviceBlack(map)
}
