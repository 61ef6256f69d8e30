/*
 * On each animator frame, builds a height scale and a width scale by passing the linked view's ꖀ
 * or ꕩ, 1.0, the animated fraction and 1.0 to AnimationMath.interpolate. It then passes both
 * scales to the view's LinkedSurfaceView ꓝ through ꉘ. The call also gets an offset of fraction
 * times ꗤ and the sizes ꑶ and ꊗ after scaling. A Throwable in any of the three steps has its
 * simple class name handed to fd.V under the PPSLinkedView tag, and the rest of that frame is
 * skipped.
 */
package ad.view.video;

import android.animation.ValueAnimator;

import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.views.LinkedSurfaceView;
import com.huawei.openalliance.ad.views.PPSLinkedView;

import app.anim.util.math.AnimationMath;

public class LinkedViewScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final PPSLinkedView linkedView;

    public LinkedViewScaleListener(PPSLinkedView view) {
        this.linkedView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float heightScale;
        try {
            float animatedFraction = valueAnimator.getAnimatedFraction();
            heightScale = AnimationMath.interpolate(this.linkedView.ꖀ, 1.0f, animatedFraction, 1.0f);
        } catch (Throwable e) {
            fd.V("PPSLinkedView", "scaleAndTransAnimation err: %s", e.getClass().getSimpleName());
            return;
        }
        // A failure in the first step has already returned, so ꉘ is never called with only one of
        // the two scales.
        float widthFraction = valueAnimator.getAnimatedFraction();
        PPSLinkedView view;
        float widthScale;
        try {
            view = this.linkedView;
            widthScale = AnimationMath.interpolate(view.ꕩ, 1.0f, widthFraction, 1.0f);
        } catch (Throwable e) {
            fd.V("PPSLinkedView", "scaleAndTransAnimation err: %s", e.getClass().getSimpleName());
            return;
        }
        LinkedSurfaceView surfaceView = view.ꓝ;
        try {
            // Sizes are truncated to int after scaling, for example ꑶ of 300 with a width scale of
            // 0.45 gives 135.
            surfaceView.ꉘ(heightScale, valueAnimator.getAnimatedFraction() * this.linkedView.ꗤ, widthScale, (int) (this.linkedView.ꑶ * widthScale), (int) (this.linkedView.ꊗ * heightScale));
        } catch (Throwable e) {
            fd.V("PPSLinkedView", "scaleAndTransAnimation err: %s", e.getClass().getSimpleName());
        }
    }
}
