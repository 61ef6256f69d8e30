/*
 * Shows an exit layout and finishes itself one second after its views are set up; onDestroy
 * removes the pending finish so it cannot run after the activity is gone.
 */
package com.jy.wifi.optimization.expert.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;

public final class ExitActivity extends BaseActivity {
    /**
     * Bound to the main looper, so the delayed finish runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int setLayoutId() {
        return R.layout.actiity_exit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {
    }
}
