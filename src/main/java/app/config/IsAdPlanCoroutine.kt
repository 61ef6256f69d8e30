/*
 * Polls the stored boolean key_is_gy once a second and calls callBack.finish as soon as it is
 * true. Each miss logs, waits and relaunches the check on Main with planNumber one higher.
 */
package app.config

import com.talrevo.base.yok.YOkCallBack
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.yuts.YMmkvUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun isAdPlan(callBack: YOkCallBack,planNumber:Int){

    try {
        // Stops silently at 180, about three minutes from planNumber 0, without ever calling the
        // callback.
        if(planNumber >= 180){
            return
        }
        if(YMmkvUtils.getBoolean("key_is_gy")){
            callBack.finish()
            return
        }
        LogUtils.e("没有拿到归因结果 "+planNumber)
        // An exception during the wait returns early, which also ends polling.
        delay(1000)
    }catch (e:Exception){
        return
    }


    try {
        CoroutineScope(Dispatchers.Main).launch {
            // Each poll starts a new Main-scope coroutine with the counter one higher.
            isAdPlan(callBack,planNumber+1)
        }
    }catch (e:Exception){

    }
}
