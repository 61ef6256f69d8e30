/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.beans.metadata;

public class MetaData {

    public ApkInfo apkInfo;

    public VideoInfo videoInfo;

    public String ꉘ() {
        return null;
    }

    public String ꉿ() {
        return null;
    }

    public String ꌫ() {
        return null;
    }

    public String ꌸ() {
        return null;
    }

    public String ꍷ() {
        return null;
    }

    public String ꏡ() {
        return null;
    }

    public String ꐶ() {
        return null;
    }

    public String ꒆ() {
        return null;
    }

    public String ꔢ() {
        return null;
    }

    public String ꔱ() {
        return null;
    }

    public VideoInfo ꔼ() {
        return videoInfo;
    }

    public ApkInfo ꗓ() {
        return apkInfo;
    }
}
