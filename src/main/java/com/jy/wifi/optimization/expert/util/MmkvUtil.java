package com.jy.wifi.optimization.expert.util;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store over MMKV's default instance.
 */
public class MmkvUtil {

    /**
     * The runtime type picks the encoding. Float, Double and every other type are stored as their
     * string form, and null as a null string, so read those back with a string getter.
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
            mmkv.encode(key, value == null ? null : String.valueOf(value));
        }
    }

    public static boolean getBooleanNew(String key) {
        // A key that was never set reads as false.
        return MMKV.defaultMMKV().decodeBool(key, false);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /** The recharge pop-up interval from the server config. */
    public static void setTime(long time) {
        setLong("rechargePopIntervalTime", time);
    }
}
