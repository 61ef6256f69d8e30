/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter.data;

public class MaterialClickInfo {

    public final Integer clickX;

    public final Integer clickY;

    /** "width*height" of the clicked material. */
    public final String size;

    public MaterialClickInfo(Integer clickX, Integer clickY, String size) {
        this.clickX = clickX;
        this.clickY = clickY;
        this.size = size;
    }

    public String ꉘ() {
        return null;
    }

    public String ꌫ() {
        return null;
    }

    public String ꌲ() {
        return null;
    }

    public String ꍷ() {
        return null;
    }

    public String ꏡ() {
        return null;
    }

    public String ꒆ() {
        return null;
    }

    public String ꓹ() {
        return null;
    }

    /** The event name a click report goes out under. */
    public String ꔢ() {
        return null;
    }
}
