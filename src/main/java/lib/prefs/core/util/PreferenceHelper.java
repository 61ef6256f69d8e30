package lib.prefs.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jy.wifi.optimization.expert.app.MyApplication;

/**
 * The app's one SharedPreferences store; getPreference(name) opens a named file beside it.
 */
public class PreferenceHelper {
    public final SharedPreferences prefs;

    private PreferenceHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Every call builds a new wrapper over the file "app_prefs"; no instance is kept here.
     */
    public static PreferenceHelper getInstance() {
        return new PreferenceHelper(open("app_prefs"));
    }

    public static PreferenceHelper getPreference(String name) {
        return new PreferenceHelper(open(name));
    }

    private static SharedPreferences open(String name) {
        return MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        // Only Boolean and Long keep their type. Integer, Float and anything else are stored as
        // String.valueOf text, so read them back with getString, not getLong. A null value goes on
        // to putString, which removes the key.
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public String getString(String key) {
        // Returns "" for a missing key. A key stored under another type makes this throw
        // ClassCastException.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background; readers in this process see the new value at
        // once.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
