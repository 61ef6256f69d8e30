/*
 * Base screen that fixes the setup order for every subclass: theme, layout, portrait lock,
 * registration with ActivityUtil, white status bar, then initView followed by initData. Subclasses
 * supply the layout id and the two hooks, and can show or hide one shared progress dialog.
 */
package com.jy.wifi.optimization.expert.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.ui.ProgressDialogFragment;
import com.jy.wifi.optimization.expert.util.ActivityUtil;
import com.tencent.mmkv.MMKV;

import lib.startup.core.base.common.support.Startup;

import common.statusbar.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created lazily on the first show and reused for every later show and dismiss.
     */
    private ProgressDialogFragment progressDialogFragment;

    public abstract int setLayoutId();

    public abstract void initView(final Bundle savedInstanceState);

    public abstract void initData();

    /**
     * initView always runs before initData, so a subclass can read stored values in initView
     * before initData writes new ones.
     */
    public void initActivity(final Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData();
    }

    public void initImmersionBar() {
        StatusBarHelper spUtils = StatusBarHelper.with(this);
        spUtils.setStatusBarDarkFont(true, 0.2f);
        int color = ContextCompat.getColor(spUtils.activity, R.color.white);
        spUtils.barParams.statusBarColor = color;
        spUtils.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reading this field makes sure the startup class is loaded.
        Object startupState = Startup.initialized;
        // The theme id stored under "theme", or AppTheme if none is stored, is set before
        // super.onCreate and setContentView so the inflated views use it.
        setTheme(MMKV.defaultMMKV().getInt("theme", R.style.AppTheme));
        super.onCreate(savedInstanceState);
        // The layout is inflated before initActivity so findViewById works inside initView.
        setContentView(setLayoutId());
        //强制竖屏
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){

        }
        ActivityUtil.getInstance().addActivity(this);
        initImmersionBar();

        initActivity(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtil.getInstance().finishActivity(this);
    }

    public final void showProgressDialog(int messageResId) {
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.Companion.newInstance();
        }
        // The isAdded check stops a second call from adding the same fragment again while it is
        // showing.
        if (!progressDialogFragment.isAdded()) {
            progressDialogFragment.show(getSupportFragmentManager(), messageResId, false);
        }
    }

    public final void dismissProgressDialog() {
        if (progressDialogFragment != null) {
            // dismissAllowingStateLoss also works after the activity state has been saved, where a
            // plain dismiss would throw.
            if (progressDialogFragment.isAdded()) progressDialogFragment.dismissAllowingStateLoss();
        }
    }
}
