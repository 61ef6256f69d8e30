/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.PromoteInfo;
import com.huawei.openalliance.ad.beans.metadata.VideoInfo;

import java.util.List;

/** The ad record; the stand-in carries no ad, so every getter gives its empty value. */
public class AdContentData {

    public String ꉋ() {
        return null;
    }

    public String ꉘ() {
        return null;
    }

    public String ꉟ() {
        return null;
    }

    public VideoInfo ꉺ() {
        return null;
    }

    public String ꊗ() {
        return null;
    }

    public int ꌏ() {
        return 0;
    }

    public String ꌵ() {
        return null;
    }

    public String ꍉ() {
        return null;
    }

    public String ꍔ() {
        return null;
    }

    public PromoteInfo ꍛ() {
        return null;
    }

    public String ꍲ() {
        return null;
    }

    public String ꎃ() {
        return null;
    }

    public String ꎈ() {
        return null;
    }

    public String ꎘ() {
        return null;
    }

    public MetaData ꎶ() {
        return null;
    }

    public String ꎺ() {
        return null;
    }

    public String ꎻ() {
        return null;
    }

    public String ꏀ() {
        return null;
    }

    public String ꏘ() {
        return null;
    }

    public String ꏜ() {
        return null;
    }

    public AppInfo ꏾ() {
        return null;
    }

    public String ꐕ() {
        return null;
    }

    public String ꐭ() {
        return null;
    }

    public int ꑹ() {
        return 0;
    }

    public String ꓝ() {
        return null;
    }

    public String ꓩ() {
        return null;
    }

    public String ꔋ() {
        return null;
    }

    public String ꔚ() {
        return null;
    }

    public String ꔤ() {
        return null;
    }

    public String ꔱ() {
        return null;
    }

    public String ꔹ() {
        return null;
    }

    public String ꔼ() {
        return null;
    }

    public String ꕥ() {
        return null;
    }

    public String ꕨ() {
        return null;
    }

    public String ꖬ() {
        return null;
    }

    public String ꗑ() {
        return null;
    }

    public String ꗓ() {
        return null;
    }

    public String ꗤ() {
        return null;
    }

    public String ꗪ() {
        return null;
    }

    public List<Integer> ꘑ() {
        return null;
    }
}
