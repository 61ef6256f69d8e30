package common.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.jy.wifi.optimization.expert.app.MyApplication;

import java.util.UUID;

import lib.prefs.core.util.PreferenceHelper;

/**
 * A device id that stays the same across launches: ANDROID_ID, or a UUID made once and stored.
 */
public class UniqueDeviceId {

    public static String getUniqueDeviceId() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID wins when present; the stored UUID is only for devices without one, and keeps
        // its dashes.
        if (!TextUtils.isEmpty(id)) return id;
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        id = prefs.getString("unique_device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.putString("unique_device_id", id);
        }
        return id;
    }
}
