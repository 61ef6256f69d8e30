/*
 * Requests device identifiers from the MdidSdkHelper SDK and reports the outcome through an
 * MsaListener whose callback is wrapped in a logging MsaResultLogger. Each call replaces the
 * registry listener. It then tries to read the certificate named after the package and register
 * it, sets a global timeout, and starts the SDK with the listener. For init codes logged as
 * failures, an empty supplier goes to the listener at once, so the callback still fires. For the
 * delayed and sync-ok codes, delivery is left to the SDK.
 */
package app.analytics.msa;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.talrevo.base.YSky;
import com.talrevo.base.ybuts.LogUtils;

public class MsaIdHelper {
    
    public static MsaIdHelper instance;
    
    /**
     * SDK回调结果监听
     */
    public MsaListener registry = null;
    
    public void requestIds(final Context context, MsaListener.Callback callback) {
        // 如果获取ID失败，通过回调callback返回结果
        registry = new MsaListener(new MsaResultLogger(callback));
        
        /** cert证书校验*/
        if (!registry.certReady) {
            // Only Error is caught here; an Exception from readCert or InitCert would propagate
            // out of requestIds.
            try {
                LogUtils.e("证书名称：" + YSky.getPkg() + ".cert.pem");
                String cert = MsaListener.readCert(context,
                        YSky.getPkg() + ".cert.pem");
                registry.certReady = MdidSdkHelper.InitCert(context, cert);
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!registry.certReady) {
                LogUtils.w("DemoHelpergetDeviceIds: cert init failed");
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }
        //调用sdk方法获取oaid
        int initSdkCode = 0;
        // If InitSdk throws an Error, initSdkCode stays 0 and falls through to the unknown-code
        // branch.
        try {
            initSdkCode = MdidSdkHelper.InitSdk(context, YSky.isLogDebug(), true, true, true, registry);
        } catch (Error e) {
            e.printStackTrace();
        }
        // This one empty supplier is handed to the listener for every failure code, so a result is
        // still reported.
        IdSupplierImpl emptySupplier = new IdSupplierImpl();
        if (initSdkCode == 1008616) {
            LogUtils.w("DemoHelpercert not init or check not pass");
            registry.onSupport(emptySupplier);
        } else if (initSdkCode == 1008612) {
            LogUtils.w("DemoHelperdevice not supported");
            registry.onSupport(emptySupplier);
        } else if (initSdkCode == 1008613) {
            LogUtils.w("DemoHelperfailed to load config file");
            registry.onSupport(emptySupplier);
        } else if (initSdkCode == 1008611) {
            LogUtils.w("DemoHelpermanufacturer not supported");
            registry.onSupport(emptySupplier);
        } else if (initSdkCode == 1008615) {
            LogUtils.w("DemoHelpersdk call error");
            registry.onSupport(emptySupplier);
        } else if (initSdkCode == 1008614) {
            // Neither this branch nor the next calls onSupport; the listener passed to InitSdk is
            // left to receive the result.
            Log.i("DemoHelper", "result delay (async)");
        } else if (initSdkCode == 1008610) {
            Log.i("DemoHelper", "result ok (sync)");
        } else {
            LogUtils.w("DemoHelpergetDeviceIds: unknown code: " + initSdkCode);
        }
    }
}
