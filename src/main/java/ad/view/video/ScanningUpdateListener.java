/*
 * On each animation frame, stores the animator's current Float value in the scanning view's ꍷ
 * field. It then calls postInvalidate, which schedules a redraw and may be called from any thread.
 */
package ad.view.video;

import android.animation.ValueAnimator;

import com.huawei.openalliance.ad.views.ScanningView;

public class ScanningUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScanningView scanningView;

    public ScanningUpdateListener(ScanningView scanningView) {
        this.scanningView = scanningView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.scanningView.ꍷ = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.scanningView.postInvalidate();
    }
}
