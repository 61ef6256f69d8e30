/*
 * Builds the parameter map for a switch request from the app config and the stored device id. It
 * then launches SwitchRequestCoroutine on a main-dispatcher scope, passing the callback that
 * receives the result. As a Kotlin Function0, it repeats this on every invoke call and returns
 * Unit.
 */
package app.config;

import com.talrevo.base.YSky;
import com.talrevo.base.data.YConfig;
import com.talrevo.base.ybuts.StringUtils;
import com.talrevo.base.yok.YSwitchCallBack;
import com.talrevo.base.yuts.YMmkvUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

import app.aaid.preload.CoroutineUtils;

public final class LoadConfigTask extends Lambda implements Function0 {
    public final YSwitchCallBack callback;
    public final int executorFlags;

    public LoadConfigTask(int executorFlags, YSwitchCallBack callback) {
        super(0);
        this.callback = callback;
        this.executorFlags = executorFlags;
    }

    @Override
    public Object invoke() {
        YConfig.Companion companion = YConfig.Companion;
        String appSource = companion.getInstance().getAppSource();
        String version = companion.getInstance().getVersion();
        String channel = companion.getInstance().getChannel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", channel);
        params.put("appSource", appSource);
        // Dots are stripped, so version 1.2.3 is sent as 123.
        params.put("appVersion", version.replace(".", ""));
        params.put("os", "0");
        // The fingerprint is sent only once a DeviceId is stored; otherwise a fixed placeholder
        // fills the field.
        if (!StringUtils.isEmpty(YMmkvUtils.getString("DeviceId"))) {
            String fingerprint = YSky.getFingerprint();
            params.put("deviceId", fingerprint);
        } else {
            params.put("deviceId", "00000000000000000000000");
        }
        CoroutineUtils.launch(CoroutineUtils.createScope(Dispatchers.getMain()), null, null, new SwitchRequestCoroutine(callback, params), 3, null);
        return Unit.INSTANCE;
    }
}
