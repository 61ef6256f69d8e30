/*
 * Polls for a register id every 100 ms and asks StartupManager for the IP region once it exists.
 * Each retry relaunches initFid on the Main dispatcher with times one higher. After 30 misses it
 * logs through the callback and requests the region anyway.
 */
package app.config

import com.talrevo.base.YSky
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.ybuts.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun initFid(logTagCallBack: LogTag?, times: Int) {
    if (!StringUtils.isEmpty(YSky.getRegisterId())) {
        StartupManager.getIpRegion(logTagCallBack)
    } else {  //获取不到id，再重新获取一遍

        LogUtils.e("initFid" + times + YSky.getRegisterId())
        if (times >= 30) { //3秒还拿不到id，就放弃
            (logTagCallBack as LogTag).logIpRegion(true)
            delay(5000)
            // After giving up, the region is requested only after a further 5000 ms and with a
            // null callback.
            StartupManager.getIpRegion(null)
        } else {
            delay(100)
            // The retry runs in a fresh scope, so this call returns at once instead of waiting for
            // the id.
            CoroutineScope(Dispatchers.Main).launch {
                initFid(logTagCallBack, times + 1)
            }
        }
    }
}
