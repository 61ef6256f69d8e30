/*
 * Calls getTrackTags with the map and returns the result unchanged; trackTags runs it on IO.
 */
package app.config

import app.net.ApiClient
import com.talrevo.base.yapi.YApiResult

suspend fun trackTagsFetch(map: MutableMap<String, Any>): YApiResult<Any> {
    // Uses ApiClient with argument 7.
    return ApiClient(7).api.getTrackTags(map)
}
