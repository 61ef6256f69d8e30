/*
 * Shows a fixed 3 s wait and then opens FinishActivity with from_statu 5, or opens it at once if
 * the previous start was under five minutes ago. Back key events are consumed, and the timer is
 * cancelled when the activity is destroyed or backed out of.
 */
package com.jy.wifi.optimization.expert.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;

import java.util.Date;

import lib.prefs.core.util.PreferenceHelper;

/**
 * 安全加速
 */
public final class SafeSpeedActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.wywf_activity_safe_speed;
    }

    /**
     * Only onFinish acts, about 3000 ms after start; the 1000 ms ticks are ignored.
     */
    private final CountDownTimer cdTimer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (isFinishing()) return;
            setIntent(new Intent(SafeSpeedActivity.this, FinishActivity.class));
            getIntent().putExtra("from_statu", 5);
            startActivity(getIntent());
            finish();
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Checked before initData saves the new time, so this measures from the previous start;
        // 300000 ms is five minutes.
        if (new Date().getTime() - PreferenceHelper.getInstance().getLong("safe_speed_time") < 300000) {
            setIntent(new Intent(this, FinishActivity.class));
            getIntent().putExtra("from_statu", 5);
            startActivity(getIntent());
            cdTimer.cancel();
            finish();
        } else {
            // The timer is only started here; onDestroy cancels it.
            cdTimer.start();
        }
    }

    @Override
    public void initData() {
        PreferenceHelper.getInstance().putLong("safe_speed_time", new Date().getTime());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from starting FinishActivity after this screen is gone.
        cdTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cdTimer.cancel();
        finish();
    }
}
