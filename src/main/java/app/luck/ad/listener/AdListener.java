package app.luck.ad.listener;

import android.app.Activity;
import android.util.Log;

import com.talrevo.luck.listener.YResultCallBack;

/**
 * Preload callback of one placement: logs how long the fill took from the preload start.
 */
public class AdListener implements YResultCallBack {
    protected final Activity activity;
    protected final int typeCode;
    protected final long startTime;

    /**
     * startTime must be on the System.currentTimeMillis() clock, since the elapsed time is taken
     * against that clock.
     */
    public AdListener(Activity activity, int typeCode, long startTime) {
        this.activity = activity;
        this.typeCode = typeCode;
        this.startTime = startTime;
    }

    @Override
    public void onAdLoadSuccess(String luckId) {
        // Example: a start of 1000 and a success at 1450 log "in 450 ms".
        Log.i("AdListener", "preloaded " + luckId + " (" + typeCode + ") in " + (System.currentTimeMillis() - startTime) + " ms");
    }
}
