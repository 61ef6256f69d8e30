/*
 * Makes the splash view's ꍉ and ꎘ views visible, each only when it is non-null and each after an
 * fd.Code call under the SmartScreenSplashView tag, then sets ꏹ to true.
 */
package ad.view.video;

import android.view.View;

import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.views.SmartScreenSplashView;

public class SplashHintShower implements Runnable {
    public final SmartScreenSplashView splashView;

    public SplashHintShower(SmartScreenSplashView smartScreenSplashView) {
        this.splashView = smartScreenSplashView;
    }

    @Override
    public void run() {
        if (this.splashView.ꍉ != null) {
            fd.Code("SmartScreenSplashView", "skip hint show");
            this.splashView.ꍉ.setVisibility(View.VISIBLE);
        }
        if (this.splashView.ꎘ != null) {
            fd.Code("SmartScreenSplashView", "coutDownView show");
            this.splashView.ꎘ.setVisibility(View.VISIBLE);
        }
        // ꏹ becomes true even when both views are null.
        this.splashView.ꏹ = true;
    }
}
