/*
 * Starts the scanning view's ꗓ animator. On the first run it creates ꗓ as a float animator from ꔞ
 * to ꌲ lasting 2500 ms, with an ej interpolator, a ScanningUpdateListener and a
 * ScanningAnimatorListener; later runs reuse that animator.
 */
package ad.view.video;

import android.animation.ValueAnimator;

import com.huawei.hms.ads.ej;
import com.huawei.openalliance.ad.views.ScanningView;

public class ScanningStartTask implements Runnable {
    public final ScanningView scanningView;

    public ScanningStartTask(ScanningView scanningView) {
        this.scanningView = scanningView;
    }

    @Override
    public void run() {
        if (this.scanningView.ꗓ == null) {
            // ꔞ and ꌲ are read only here, so changing them later does not alter an animator that
            // already exists.
            this.scanningView.ꗓ = ValueAnimator.ofFloat(this.scanningView.ꔞ, this.scanningView.ꌲ);
            this.scanningView.ꗓ.setInterpolator(new ej(0.33f, 0.0f, 0.67f, 1.0f));
            this.scanningView.ꗓ.setDuration(2500L);
            this.scanningView.ꗓ.addUpdateListener(new ScanningUpdateListener(this.scanningView));
            this.scanningView.ꗓ.addListener(new ScanningAnimatorListener(this.scanningView));
        } else if (this.scanningView.ꗓ.isRunning()) {
            this.scanningView.ꗓ.cancel();
        }
        this.scanningView.ꗓ.start();
    }
}
