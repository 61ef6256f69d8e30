/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;

import com.huawei.hms.ads.ec;

public class BaseGlVideoView extends BaseVideoView {

    public static int ꎃ;

    public ec ꗤ;

    public BaseGlVideoView(Context context) {
        super(context);
    }

    public String getLogTag() {
        return "BaseGlVideoView";
    }

    public void ꎘ(int width, int height) {
    }
}
