package com.talrevo.base.yuts;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.talrevo.base.data.YConfig;
import com.talrevo.base.ybase.YBastApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The device's id and the device fields sent with registration and attribution.
 */
public final class XDeviceUtil {
    private XDeviceUtil() {
    }

    /**
     * The device fingerprint: made once from ANDROID_ID (a random id when there is none) and kept
     * as "DeviceId".
     */
    public static String getDeviceId() {
        // The stored id wins, so the id stays fixed even if ANDROID_ID later changes or becomes
        // readable.
        String id = YMmkvUtils.getString("DeviceId", "");
        if (!id.isEmpty()) {
            return id;
        }
        String androidId = getAndroidId();
        // A UUID without dashes has 32 hex characters, e.g. 550e8400e29b41d4a716446655440000.
        id = androidId.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : androidId;
        YMmkvUtils.set("DeviceId", id);
        return id;
    }

    private static String getAndroidId() {
        // A missing app context or an absent setting gives an empty text rather than null.
        Context context = YBastApp.getYApp();
        String androidId = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static Map<String, Object> getDeviceTrackRegiste() {
        YConfig config = YConfig.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("app_source", config.getAppSource());
        map.put("channel", config.getChannel());
        map.put("app_version", config.getVersion());
        map.put("package_name", config.getPackage());
        map.put("device_id", getDeviceId());
        // Read fresh each time, so it can differ from device_id when that id was random.
        map.put("android_id", getAndroidId());
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("os", "android");
        map.put("os_version", Build.VERSION.RELEASE);
        return map;
    }
}
