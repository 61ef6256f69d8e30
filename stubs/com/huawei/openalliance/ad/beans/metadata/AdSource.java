/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.beans.metadata;

public class AdSource {

    public String logoUrl;

    /** Reads an ad source from its text form; the stand-in has none to read. */
    public static AdSource ꉘ(String text) {
        return null;
    }

    public String ꌫ() {
        return logoUrl;
    }
}
