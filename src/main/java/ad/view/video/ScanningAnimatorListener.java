/*
 * Shows a ScanningView while its animation runs and sets it GONE on end or cancel. After each
 * change the same event is forwarded to the view's ꗷ field when it is non-null.
 */
package ad.view.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.huawei.openalliance.ad.views.ScanningView;

public class ScanningAnimatorListener extends AnimatorListenerAdapter {

    public final ScanningView scanningView;

    public ScanningAnimatorListener(ScanningView scanningView) {
        this.scanningView = scanningView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.scanningView.setVisibility(View.VISIBLE);
        if (this.scanningView.ꗷ != null) {
            this.scanningView.ꗷ.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Visibility is changed before forwarding, so the forwarded callback already sees the view
        // hidden.
        this.scanningView.setVisibility(View.GONE);
        if (this.scanningView.ꗷ != null) {
            this.scanningView.ꗷ.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel hides the view here. Android then also calls onAnimationEnd, which sets GONE
        // again and forwards a second event.
        this.scanningView.setVisibility(View.GONE);
        if (this.scanningView.ꗷ != null) {
            this.scanningView.ꗷ.onAnimationCancel(animation);
        }
    }
}
