/*
 * Sends the map to loadLuck through ApiClient(2) and returns the raw string result.
 */
package app.config

import app.net.ApiClient
import com.talrevo.base.yapi.YApiResult

suspend fun switchFetchCoroutine(map: MutableMap<String,Any>): YApiResult<String> {
    return ApiClient(2).getApi().loadLuck(map)
}
