/*
 * Builds an ApiClient with argument 2 and returns its loginById result for the given map.
 */
package app.config

import app.net.ApiClient
import com.talrevo.base.data.TokenBean
import com.talrevo.base.yapi.YApiResult

suspend fun getTokenAppStart(map: Map<String, Any>): YApiResult<TokenBean> {
    return ApiClient(2).api.loginById(map)
}
