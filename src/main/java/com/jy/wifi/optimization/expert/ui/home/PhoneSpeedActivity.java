/*
 * Saves a random net_speed and, when the speed-up animation completes, posts update_net_speed and
 * opens FinishActivity with from_statu 3. A start within five minutes of the previous one goes
 * straight to that screen. The isGuide flag is read from the launch intent and exposed through
 * accessors.
 */
package com.jy.wifi.optimization.expert.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.bean.MessageWrap;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;

import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import lib.prefs.core.util.PreferenceHelper;

/**
 * 手机加速
 */
public final class PhoneSpeedActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.wywf_activity_phone_speed;
    }

    private Boolean isGuide = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Defaults to false when the extra is absent.
            isGuide = getIntent().getBooleanExtra("isGuide", false);
        }
        // initData writes speed_time after this check, so the difference is measured from the
        // previous run; 300000 ms is five minutes.
        if (new Date().getTime() - PreferenceHelper.getInstance().getLong("speed_time") < 300000) {
            setIntent(new Intent(this, FinishActivity.class));
            getIntent().putExtra("from_statu", 3);
            startActivity(getIntent());
            finish();
        } else {
            // nextInt(10) gives 0 to 9, so the stored value is 15 to 24; apply() updates memory at
            // once and writes to disk in the background.
            PreferenceHelper.getInstance().prefs.edit().putInt("net_speed", new Random().nextInt(10) + 15).apply();
            ((LottieAnimationView) findViewById(R.id.iv_phone_speed)).addAnimatorUpdateListener(animation -> {
                // Only the update where the animation reaches its end triggers the exit, and
                // isFinishing stops any later update from launching the screen again.
                if (animation.getAnimatedFraction() == 1f) {
                    if (isFinishing()) return;
                    EventBus.getDefault().post(MessageWrap.getInstance("update_net_speed"));
                    setIntent(new Intent(PhoneSpeedActivity.this, FinishActivity.class));
                    getIntent().putExtra("from_statu", 3);
                    startActivity(getIntent());
                    finish();
                }
            });
        }
    }

    @Override
    public void initData() {
        PreferenceHelper.getInstance().putLong("speed_time", new Date().getTime());
    }

    public final Boolean isGuide() {
        return this.isGuide;
    }

    public final void setGuide(Boolean isGuide) {
        this.isGuide = isGuide;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
