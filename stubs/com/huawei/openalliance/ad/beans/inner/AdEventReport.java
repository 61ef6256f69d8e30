/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.beans.inner;

import com.huawei.openalliance.ad.inter.data.FeedbackInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An event report; each setter keeps its value under its own name. */
public class AdEventReport {

    public final Map<String, Object> values = new LinkedHashMap<>();

    public boolean viaIpc;

    /** Whether the report goes through the IPC service manager. */
    public boolean ꊑ() {
        return viaIpc;
    }

    public void ꉘ(String value) {
        values.put("ꉘ", value);
    }

    public void ꉥ(String value) {
        values.put("ꉥ", value);
    }

    public void ꉿ(String value) {
        values.put("ꉿ", value);
    }

    public void ꊗ(String value) {
        values.put("ꊗ", value);
    }

    public void ꌃ(List<FeedbackInfo> value) {
        values.put("ꌃ", value);
    }

    public void ꌏ(Integer value) {
        values.put("ꌏ", value);
    }

    public void ꌡ(String value) {
        values.put("ꌡ", value);
    }

    public void ꌫ(String value) {
        values.put("ꌫ", value);
    }

    public void ꌲ(List<String> value) {
        values.put("ꌲ", value);
    }

    public void ꌵ(Long value) {
        values.put("ꌵ", value);
    }

    public void ꌸ(String value) {
        values.put("ꌸ", value);
    }

    public void ꍉ(int value) {
        values.put("ꍉ", value);
    }

    public void ꍔ(String value) {
        values.put("ꍔ", value);
    }

    public void ꍧ(String value) {
        values.put("ꍧ", value);
    }

    public void ꍷ(Integer value) {
        values.put("ꍷ", value);
    }

    public void ꍿ(String value) {
        values.put("ꍿ", value);
    }

    public void ꎎ(String value) {
        values.put("ꎎ", value);
    }

    public void ꎘ(String value) {
        values.put("ꎘ", value);
    }

    public void ꎶ(Long value) {
        values.put("ꎶ", value);
    }

    public void ꎹ(String value) {
        values.put("ꎹ", value);
    }

    public void ꎻ(String value) {
        values.put("ꎻ", value);
    }

    public void ꏇ(String value) {
        values.put("ꏇ", value);
    }

    public void ꏘ(String value) {
        values.put("ꏘ", value);
    }

    public void ꏡ(String value) {
        values.put("ꏡ", value);
    }

    public void ꐕ(Integer value) {
        values.put("ꐕ", value);
    }

    public void ꐘ(String value) {
        values.put("ꐘ", value);
    }

    public void ꐭ(String value) {
        values.put("ꐭ", value);
    }

    public void ꐶ(Integer value) {
        values.put("ꐶ", value);
    }

    public void ꑿ(String value) {
        values.put("ꑿ", value);
    }

    public void ꒆ(String value) {
        values.put("ꒆ", value);
    }

    public void ꓝ(int value) {
        values.put("ꓝ", value);
    }

    public void ꓹ(Integer value) {
        values.put("ꓹ", value);
    }

    public void ꔚ(boolean value) {
        values.put("ꔚ", value);
    }

    public void ꔜ(String value) {
        values.put("ꔜ", value);
    }

    public void ꔞ(Long value) {
        values.put("ꔞ", value);
    }

    public void ꔢ(String value) {
        values.put("ꔢ", value);
    }

    public void ꔧ(String value) {
        values.put("ꔧ", value);
    }

    public void ꔼ(Boolean value) {
        values.put("ꔼ", value);
    }

    public void ꕱ(Long value) {
        values.put("ꕱ", value);
    }

    public void ꖒ(String value) {
        values.put("ꖒ", value);
    }

    public void ꖬ(int value) {
        values.put("ꖬ", value);
    }

    public void ꗎ(boolean value) {
        values.put("ꗎ", value);
    }

    public void ꗑ(int value) {
        values.put("ꗑ", value);
    }

    public void ꗓ(String value) {
        values.put("ꗓ", value);
    }

    public void ꗪ(Integer value) {
        values.put("ꗪ", value);
    }

    public void ꗰ(String value) {
        values.put("ꗰ", value);
    }
}
