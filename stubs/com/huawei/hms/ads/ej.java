/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.hms.ads;

import android.view.animation.PathInterpolator;

/** Cubic-bezier interpolator through the two control points; the platform's PathInterpolator does the work. */
public class ej extends PathInterpolator {

    public ej(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
