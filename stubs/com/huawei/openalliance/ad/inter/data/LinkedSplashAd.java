/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.beans.metadata.MetaData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A linked splash ad built from an ad record; each setter keeps its value under its own name. */
public class LinkedSplashAd {

    public final Map<String, Object> values = new LinkedHashMap<>();

    public AdContentData Code;

    public String V;

    public String intent;

    public String uniqueId;

    public LinkedSplashAd(AdContentData data) {
        this.Code = data;
    }

    public String getIntent() {
        return intent;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void ꉥ(int value) {
        values.put("ꉥ", value);
    }

    public void ꏡ(AppInfo value) {
        values.put("ꏡ", value);
    }

    public void ꏹ(List<Integer> value) {
        values.put("ꏹ", value);
    }

    public void ꗎ(String value) {
        values.put("ꗎ", value);
    }

    public void ꍷ(String value) {
        values.put("ꍷ", value);
    }

    public void ꌵ(String value) {
        values.put("ꌵ", value);
    }

    public void ꍉ(String value) {
        values.put("ꍉ", value);
    }

    public void ꒆ(String value) {
        values.put("ꒆ", value);
    }

    public void ꗪ(String value) {
        values.put("ꗪ", value);
    }

    public void ꔜ(String value) {
        values.put("ꔜ", value);
    }

    public void ꕱ(String value) {
        values.put("ꕱ", value);
    }

    public void ꓝ(int value) {
        values.put("ꓝ", value);
    }

    public void ꔢ(MetaData value) {
        values.put("ꔢ", value);
    }

    public void ꉿ(String value) {
        values.put("ꉿ", value);
    }

    public void ꖬ(String value) {
        values.put("ꖬ", value);
    }

    public void ꍧ(String value) {
        values.put("ꍧ", value);
    }

    public void ꔼ(VideoInfo value) {
        values.put("ꔼ", value);
    }

    public void ꌸ(String value) {
        values.put("ꌸ", value);
    }

    public void ꔞ(String value) {
        values.put("ꔞ", value);
    }

    public void ꎶ(String value) {
        values.put("ꎶ", value);
    }

    public void ꓹ(String value) {
        values.put("ꓹ", value);
    }

    public void ꗰ(String value) {
        values.put("ꗰ", value);
    }

    public void ꎘ(String value) {
        values.put("ꎘ", value);
    }

    public void ꍔ(String value) {
        values.put("ꍔ", value);
    }

    public void ꍿ(String value) {
        values.put("ꍿ", value);
    }

    public void ꔱ(String value) {
        values.put("ꔱ", value);
    }

    public void ꖒ(String value) {
        values.put("ꖒ", value);
    }

    public void ꏇ(String value) {
        values.put("ꏇ", value);
    }

    public void ꌫ(String value) {
        values.put("ꌫ", value);
    }

    public void ꌏ(String value) {
        values.put("ꌏ", value);
    }

    public void ꗓ(String value) {
        values.put("ꗓ", value);
    }

    public void ꗷ(String value) {
        values.put("ꗷ", value);
    }

    public void ꐘ(String value) {
        values.put("ꐘ", value);
    }
}
