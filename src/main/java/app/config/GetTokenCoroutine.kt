/*
 * Runs getTokenAppStart off the main thread and reports the outcome to the optional callback:
 * onToken with the data, or error for anything else.
 */
package app.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getToken(callBack: TokenCallback?,map: Map<String, Any>) {
    try {
        // 使用协程调用网络请求
        val result = withContext(Dispatchers.IO) {
            getTokenAppStart(map)
        }
        // A non-200 code and a 200 with null data both go to error, so onToken never gets null.
        if (result.code == 200 && result.data != null) {
            callBack?.onToken(result.data)
        } else {
            callBack?.error()
        }
    } catch (e: Exception) {
        callBack?.error()
    }
}
