@file:JvmName("DebugLog")

package app.debug

import android.util.Log
import com.talrevo.base.yuts.YMmkvUtils

fun logDebug(str: String) {
    // Logs nothing unless the debug flag is set in the key-value store.
    if (!YMmkvUtils.getBoolean("app_is_log_debug", false)) {
        return
    }
    // Long messages are split into 3072-character chunks with numbered tags, because logcat
    // truncates long lines. For example, 7000 characters are logged as chunk 0 (3072), chunk 1
    // (3072) and then the rest, 856, under tag 2.
    val maxLogSize = 3072
    var rest = str
    if (rest.length <= maxLogSize) {
        Log.e("YLogUtils", rest)
        return
    }
    var count = 0
    while (rest.length > maxLogSize) {
        val sub = rest.substring(0, maxLogSize)
        // Each logged chunk's text is removed from the remaining string before the next loop.
        rest = rest.replace(sub, "")
        Log.e("YLogUtils-$count:", sub)
        count++
    }
    Log.e("YLogUtils-$count:", rest)
}
