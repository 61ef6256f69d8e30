package app.config

import app.net.ApiClient
import com.talrevo.base.yapi.YApiResult

suspend fun getTokenAppStart(map: Map<String, Any>): YApiResult {
    // Uses ApiClient with argument 2 for the login-by-id request.
    return ApiClient(2).api.loginById(map)
}
