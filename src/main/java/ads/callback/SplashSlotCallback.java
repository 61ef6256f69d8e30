/*
 * Supplies the slot position string for a splash view.
 */
package ads.callback;

import com.huawei.hms.ads.fx;

public interface SplashSlotCallback extends fx {
    String getSplashViewSlotPosition();
}
