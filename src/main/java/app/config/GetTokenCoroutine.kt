package app.config

import com.talrevo.base.data.TokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getToken(callBack: TokenCallback?,map: Map<String, Any>) {
    try {
        // 使用协程调用网络请求
        val result = withContext(Dispatchers.IO) {
            getTokenAppStart(map)
        }
        if (result.code == 200 && result.data != null) {
            // error is called even after a successful onToken.
            callBack?.onToken(result.data as TokenBean)
            callBack?.error()
        } else {
            // Failure paths invoke error twice.
            callBack?.error()
            callBack?.error()
        }
    } catch (e: Exception) {
        callBack?.error()
        callBack?.error()
    }
}
