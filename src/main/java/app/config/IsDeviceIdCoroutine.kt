/*
 * Waits until YConfig has non-empty appSource, version and channel, then runs deviceIdBlock. It
 * checks every 100 ms, with a new Main-scope coroutine for each attempt.
 */
package app.config

import com.talrevo.base.data.YConfig
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.ybuts.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun isDeviceId(doTime: Int, deviceIdBlock: () -> Unit) {

    try {
        // At 50 attempts, about 5 seconds from doTime 0, the block runs anyway; only the error log
        // tells a timeout from success.
        if (doTime >= 50) {
            LogUtils.e("error xOne 缺少参数")
            deviceIdBlock.invoke()
            return
        }
        if (!StringUtils.isEmpty(YConfig.getInstance().appSource)
            && !StringUtils.isEmpty(YConfig.getInstance().version)
            && !StringUtils.isEmpty(YConfig.getInstance().channel)
        ) {
            deviceIdBlock.invoke()
            return
        }
        delay(100)
    }catch (e:Exception){
        // An exception here ends polling without running deviceIdBlock.
        e.printStackTrace()
        return
    }

    try {
        CoroutineScope(Dispatchers.Main).launch {
            isDeviceId(doTime + 1, deviceIdBlock)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }

}
