package app.luck.ad.listener;

import android.app.Activity;
import android.util.Log;

import com.talrevo.luck.listener.YResultCallBack;

/**
 * Preload callback of one placement: logs how long the fill took from the preload start.
 */
public class AdListener implements YResultCallBack {
    protected final Activity activity;
    protected final int temperature;
    protected final long startTime;

    public AdListener(Activity activity, int temperature, long startTime) {
        this.activity = activity;
        this.temperature = temperature;
        this.startTime = startTime;
    }

    @Override
    public void onAdLoadSuccess(String luckId) {
        Log.i("AdListener", "preloaded " + luckId + " (" + temperature + ") in " + (System.currentTimeMillis() - startTime) + " ms");
    }
}
