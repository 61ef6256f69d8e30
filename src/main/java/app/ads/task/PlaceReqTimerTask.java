/*
 * Looks up PlaceReqTimer by name at run time and gets its instance through getInstance(Context),
 * passing hiAd.ꉘ. It then invokes the method named methodName on that instance with no parameter
 * types or arguments.
 */
package app.ads.task;

import android.content.Context;

import com.huawei.openalliance.ad.inter.HiAd;

import app.ads.util.AdHelper;

public class PlaceReqTimerTask implements Runnable{
    public final HiAd hiAd;
    public final String methodName;
    @Override
    public void run() {
        Class classPlaceReqTimer = AdHelper.loadClassByName("com.huawei.openalliance.ad.inter.PlaceReqTimer");

        // If the class is not found, or getInstance yields null, the task stops quietly without
        // calling methodName.
        if (classPlaceReqTimer != null) {
            // 通过getInstance(Context)获取PlaceReqTimer实例，然后反射调用methodName指定的方法
            Object objectPlaceReqTimer = AdHelper.invokeMethod(null, classPlaceReqTimer, "getInstance", new Class<?>[]{Context.class}, new Object[]{hiAd.ꉘ});
            if(objectPlaceReqTimer != null) {
                AdHelper.invokeMethod(objectPlaceReqTimer, classPlaceReqTimer, methodName, null, null);
            }
        }
    }

    public PlaceReqTimerTask(HiAd hiAd,String methodName) {
        this.hiAd = hiAd;
        this.methodName = methodName;
    }
}
