package app.ads.util

import com.talrevo.base.ybuts.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Fetches a remote timestamp and stores its difference from the local clock in
 * ServerClock.serverOffset; on a non-2xx response, or with no "data" or "t" field, the offset is
 * left unchanged.
 */
object TimeUtils {
    suspend fun getTimes() {
        val client = OkHttpClient()
        // A server named by the "app.server.url" system property takes the place of the host.
        val server = System.getProperty("app.server.url")
        val host = if (server.isNullOrEmpty()) "https://api.m.taobao.com/" else server.trimEnd('/') + "/"
        val request: Request = Request.Builder()
            .url(host + "rest/api3.do?api=mtop.common.getTimestamp")
            .build()

        // execute() is a blocking call on the caller's dispatcher, so this must not be called from
        // the main thread.
        val response: Response = client.newCall(request).execute()

        if (response != null && response.isSuccessful) {
            // The body is read on the caller's dispatcher too, never on the main thread; string()
            // also closes the response.
            val body = response.body?.string()
            withContext(Dispatchers.Main) {
                val root = JSONObject(body)
                if (root.has("data")) {
                    val data = JSONObject(root.getString("data"))
                    if (data.has("t")) {
                        // Offset is remote minus local millis: remote 1,000,500 and local
                        // 1,000,000 give +500, so local time plus the offset approximates the
                        // remote time.
                        ServerClock.serverOffset = data.get("t").toString().toLong() - System.currentTimeMillis()
                        LogUtils.e("getTimes=" + System.currentTimeMillis())
                        LogUtils.e("getTimes=" + data.get("t"))
                        LogUtils.e("getTimes=" + ServerClock.serverOffset)
                    }
                }
            }
        } else {
            response.close()
        }
    }
}
