/*
 * XCallback that logs a failed registration with its message. On success it stores the current
 * time in MMKV, but only while the saved first-success time is not positive.
 */
package app.di;

import android.util.Log;

import com.talrevo.base.ext.XCallback;
import com.talrevo.base.ybuts.LogUtils;
import com.talrevo.base.yuts.YMmkvUtils;

import org.json.JSONObject;

public final class PushRegisterCallback implements XCallback {

    @Override
    public void error(String info) {
        LogUtils.e("启动失败" + info);
    }

    @Override
    public void successful(JSONObject registerId) {
        LogUtils.e("successful1");
        LogUtils.e("successful2");
        // Remember the time of the first successful registration
        if (YMmkvUtils.getLong("bt_rigst_pop_first_time") <= 0) {
            YMmkvUtils.set("bt_rigst_pop_first_time", System.currentTimeMillis());
            Log.e("dst:","存储时间");
        }
    }
}
