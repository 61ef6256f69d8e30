package com.jy.wifi.optimization.expert.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jy.wifi.optimization.expert.AA.KK;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;
import com.jy.wifi.optimization.expert.ui.home.FinishActivity;
import com.jy.wifi.optimization.expert.view.NumberAnimTextView;

import java.util.Date;

import lib.prefs.core.util.PreferenceHelper;

/**
 * 手机降温
 */
public final class PhoneCoolingActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.wywf_activity_phone_cooling;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Within 5 minutes of "cooling_time" the screen goes straight to the result.
        if (new Date().getTime() - PreferenceHelper.getInstance().getLong("cooling_time") < 300000) {
            // Both paths start the result screen with from_statu 2 and close this screen, so it
            // never stays behind on the stack.
            Intent intent = new Intent(this, FinishActivity.class);
            intent.putExtra("from_statu", 2);
            startActivity(intent);
            finish();
        } else {
            // Counts the temperature down from tem0 to tem over 3 s, then shows the result.
            ((NumberAnimTextView) findViewById(R.id.tv_cooling_tem)).setDuration(3000);
            ((NumberAnimTextView) findViewById(R.id.tv_cooling_tem)).setNumber(String.valueOf(KK.getInstance().getTem0()), String.valueOf(KK.getInstance().getTem()));
            ((NumberAnimTextView) findViewById(R.id.tv_cooling_tem)).setPostfixString("°C");
            ((NumberAnimTextView) findViewById(R.id.tv_cooling_tem)).setOnEndLisenter(() -> {
                // An animation that ends after the activity is already finishing starts no result
                // screen.
                if (isFinishing()) return;
                Intent intent = new Intent(this, FinishActivity.class);
                intent.putExtra("from_statu", 2);
                startActivity(intent);
                finish();
            });
        }
    }

    @Override
    public void initData() {
        // Written after initView, so the cooldown check above sees the previous run.
        PreferenceHelper.getInstance().putLong("cooling_time", new Date().getTime());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both key down and key up, so the user cannot leave during the
        // countdown. All other keys pass on as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
