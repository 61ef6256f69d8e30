/*
 * Callback for a registration request. On success it writes the returned JSON and the identifiers
 * that YSky holds to the error-level log, and it ignores failures.
 */
package app.main;

import com.talrevo.base.YSky;
import com.talrevo.base.ext.XCallback;
import com.talrevo.base.main.app;
import com.talrevo.base.ybuts.LogUtils;

import org.json.JSONObject;

public final class RegisterCallback implements XCallback {
    public final app application;

    public RegisterCallback(app mainApplication) {
        this.application = mainApplication;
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
        // The SDK version lookup uses the application context of the app passed to the
        // constructor.
        LogUtils.e("SDK版本： " + YSky.getSDK_Version(this.application.getApplicationContext()));
    }

    @Override
    public void error(String info) {
    }
}
