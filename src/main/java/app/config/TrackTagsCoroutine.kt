/*
 * Fetches track tags on the IO dispatcher through trackTagsFetch and hands the result to the
 * callback. A 200 gives success with a JSONObject, or with null when there is no data. Any other
 * code gives error with the server message, and exceptions give error with their text.
 */
package app.config

import com.google.gson.Gson
import com.talrevo.base.yapi.YApiResult
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.yok.YTrackTagCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun trackTags(callback: YTrackTagCallBack, map: MutableMap<String, Any>) {
    val result: YApiResult<Any>
    try {
        result = withContext(Dispatchers.IO) {
            trackTagsFetch(map)
        }
    } catch (e: Exception) {
        LogUtils.e(e.message)
        callback.error(e.toString())
        return
    }

    try {
        if (result.code == 200) {
            if (result.data != null) {
                val gson = Gson()
                // Data of unknown type is turned into JSON with Gson and parsed again; if it is
                // not a JSON object, for example a list, JSONObject throws and error is reported.
                val json = gson.toJson(result.data)
                val jsonObject = JSONObject(json)
                callback.success(jsonObject)
            } else {
                callback.success(null)
            }

        } else {
            callback.error(result.message)
        }
    } catch (e: Exception) {
        LogUtils.e(e.message)
        callback.error(e.toString())
    }


}
