/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class ScanningView extends View {

    public Animator.AnimatorListener ꗷ;

    public ValueAnimator ꗓ;

    public float ꔞ, ꌲ, ꍷ;

    public ScanningView(Context context) {
        super(context);
    }
}
