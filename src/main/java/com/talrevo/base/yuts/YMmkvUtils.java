package com.talrevo.base.yuts;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the SDK, over MMKV (only the member the Huawei pieces call).
 */
public class YMmkvUtils {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }
}
