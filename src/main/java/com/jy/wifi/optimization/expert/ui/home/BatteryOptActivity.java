/*
 * Runs a timed battery-optimization sequence that ends on FinishActivity with from_statu 4, or
 * jumps there at once if the previous run began under five minutes ago. The sequence counts from 0
 * to 100% over 3 s with one animation, then swaps the text and animation and waits on a 3 s timer
 * before leaving. Back key presses are swallowed throughout.
 */
package com.jy.wifi.optimization.expert.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.bean.MessageWrap;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;
import com.jy.wifi.optimization.expert.util.StatusBarUtil;
import com.jy.wifi.optimization.expert.view.NumberAnimTextView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import lib.prefs.core.util.PreferenceHelper;

/**
 * 电池优化
 */
public final class BatteryOptActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.wywf_activity_battery_opt;
    }

    /**
     * Only onFinish acts: about 3 s after start it opens the finish screen, and the ticks do
     * nothing.
     */
    private final CountDownTimer cdTimer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Stops a launch when the activity is already finishing.
            if (isFinishing()) return;
            setIntent(new Intent(BatteryOptActivity.this, FinishActivity.class));
            getIntent().putExtra("from_statu", 4);
            startActivity(getIntent());
            finish();
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // 300000 ms is five minutes; initData stores the new time only after this check, so it
        // compares against the previous run, e.g. a run 120000 ms ago gives 120000 < 300000 and
        // skips straight to the result.
        if (new Date().getTime() - PreferenceHelper.getInstance().getLong("battery_time") < 300000) {
            setIntent(new Intent(this, FinishActivity.class));
            getIntent().putExtra("from_statu", 4);
            startActivity(getIntent());
            cdTimer.cancel();
            finish();
        } else {
            findViewById(R.id.iv_battery_back).setOnClickListener(view -> {

            });
            StatusBarUtil.INSTANCE.setPaddingSmart(this, findViewById(R.id.rl_battery));
            ((LottieAnimationView) findViewById(R.id.iv_battery_opt)).setAnimation("cqsdsm.json");
            ((LottieAnimationView) findViewById(R.id.iv_battery_opt)).playAnimation();
            ((NumberAnimTextView) findViewById(R.id.tv_per)).setDuration(3000);
            ((NumberAnimTextView) findViewById(R.id.tv_per)).setNumber("0", "100");
            ((NumberAnimTextView) findViewById(R.id.tv_per)).setPostfixString("%");
            ((NumberAnimTextView) findViewById(R.id.tv_per)).setOnEndLisenter(() -> {
                // The counter's end listener starts the timer, so a full run takes about 6 s: 3 s
                // of counting plus 3 s of timer.
                if (isFinishing()) return;
                cdTimer.start();
                findViewById(R.id.tv_per).setVisibility(View.INVISIBLE);
                ((TextView) findViewById(R.id.tv_battery_text2)).setText("正在处理耗电应用…");
                ((LottieAnimationView) findViewById(R.id.iv_battery_opt)).setAnimation("cqsdql.json");
                ((LottieAnimationView) findViewById(R.id.iv_battery_opt)).playAnimation();
            });
        }
    }

    @Override
    public void initData() {
        // Stored on every open, including the skipped path, so each open restarts the five-minute
        // window.
        PreferenceHelper.getInstance().putLong("battery_time", new Date().getTime());
        EventBus.getDefault().post(MessageWrap.getInstance("notifi"));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes every back key event, so the user cannot leave mid-run.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
    }
}
