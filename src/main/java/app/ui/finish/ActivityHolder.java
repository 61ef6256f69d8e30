package app.ui.finish;

import com.jy.wifi.optimization.expert.ui.home.FinishActivity;

import ua436.ua258.ua258.ua258.ua258.ua3e1.ua4f9;

/**
 * Holds an activity instance.
 */
public final class ActivityHolder implements ua4f9 {
    /**
     * Set once at construction and never reassigned by this class.
     */
    public final FinishActivity activity;

    public ActivityHolder(FinishActivity activity) {
        this.activity = activity;
    }

}
