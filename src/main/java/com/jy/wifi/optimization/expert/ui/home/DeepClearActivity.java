/*
 * Counts a size value down to 0 GB over 3 s, then opens FinishActivity with from_statu 1; if the
 * last run started under five minutes ago it opens that screen right away. Back key events are
 * consumed.
 */
package com.jy.wifi.optimization.expert.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jy.wifi.optimization.expert.AA.KK;
import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;
import com.jy.wifi.optimization.expert.view.NumberAnimTextView;

import java.util.Date;

import lib.prefs.core.util.PreferenceHelper;

/**
 * 深度清理
 */
public final class DeepClearActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.wywf_activity_deep_clear;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Compared before initData stores the new time, so this sees the previous run; 300000 ms
        // is five minutes.
        if (new Date().getTime() - PreferenceHelper.getInstance().getLong("deepscan_time") < 300000) {
            Intent intent = new Intent(this, FinishActivity.class);
            intent.putExtra("from_statu", 1);
            startActivity(intent);
            finish();
        }
        ((NumberAnimTextView) findViewById(R.id.natv)).setDuration(3000);
        // The recent-run branch has already called finish(), so this check skips setting up the
        // countdown in that case.
        if (!isFinishing()) {
            ((NumberAnimTextView) findViewById(R.id.natv)).setNumber(String.valueOf(KK.getInstance().getDeepSize()), "0");
            ((NumberAnimTextView) findViewById(R.id.natv)).setPostfixString("GB");
            ((NumberAnimTextView) findViewById(R.id.natv)).setOnEndLisenter(() -> {
                if (isFinishing()) return;
                Intent intent = new Intent(this, FinishActivity.class);
                intent.putExtra("from_statu", 1);
                startActivity(intent);
                finish();
            });
        }


    }

    @Override
    public void initData() {
        // Written on every open, so reopening restarts the five-minute window.
        PreferenceHelper.getInstance().putLong("deepscan_time", new Date().getTime());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
