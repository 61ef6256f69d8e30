/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.SurfaceView;

public class LinkedSurfaceView extends SurfaceView {

    public Scaler ꉿ;

    public LinkedSurfaceView(Context context) {
        super(context);
    }

    public void ꉘ(float heightScale, float translation, float widthScale, int width, int height) {
    }

    public interface Scaler {

        void ꔢ(float a, float b, int width, int height);
    }
}
