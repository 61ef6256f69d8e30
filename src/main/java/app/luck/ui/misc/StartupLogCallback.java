/*
 * Startup callback that, on success, logs the received registration JSON at error level, followed
 * by the identifiers YSky holds for this install and the app and SDK versions. On failure it logs
 * the failure info it is given.
 */
package app.luck.ui.misc;

import com.talrevo.base.YSky;
import com.talrevo.base.ext.XCallback;
import com.talrevo.base.ybuts.LogUtils;
import com.talrevo.luck.main.app;

import org.json.JSONObject;

public final class StartupLogCallback implements XCallback {
    public final app application;

    public StartupLogCallback(app appVar) {
        this.application = appVar;
    }

    @Override
    public void successful(JSONObject registerId) {
        LogUtils.e("registerId： " + registerId);
        LogUtils.e("数盟ID： " + YSky.getSMId());
        LogUtils.e("OAID： " + YSky.getOaid());
        LogUtils.e("ADID： " + YSky.getAdPlan());
        LogUtils.e("渠道ID： " + YSky.getCnl());
        LogUtils.e("SourceID： " + YSky.getAppSource());
        LogUtils.e("指纹ID： " + YSky.getFingerprint());
        LogUtils.e("注册ID： " + YSky.getRegisterId());
        LogUtils.e("APP版本： " + YSky.getVersion());
        // The SDK version lookup needs a Context, which is taken from the held application.
        LogUtils.e("SDK版本： " + YSky.getSDK_Version(this.application.getApplicationContext()));
    }

    @Override
    public void error(String info) {
        LogUtils.e("启动失败： " + info);
    }
}
