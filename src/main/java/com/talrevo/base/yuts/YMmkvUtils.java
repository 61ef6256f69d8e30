package com.talrevo.base.yuts;

import com.tencent.mmkv.MMKV;

/**
 * The SDK's key-value store, kept in MMKV's default instance.
 */
public final class YMmkvUtils {
    private YMmkvUtils() {
    }

    /**
     * Booleans, ints and longs are stored natively; anything else, e.g. a Double 1.5, is stored as
     * the text "1.5".
     */
    public static void set(String key, Object value) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else {
            // A null value is stored as a null string.
            mmkv.encode(key, value == null ? null : String.valueOf(value));
        }
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    /**
     * A missing key reads as 0.
     */
    public static long getLong(String key) {
        return MMKV.defaultMMKV().decodeLong(key, 0L);
    }
}
