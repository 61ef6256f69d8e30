/*
 * Shows a static about screen: setLayoutId supplies the layout, initData pads the top bar below
 * the status bar, switches the status bar to dark mode, sets the title and prints the app version,
 * and initView makes the back arrow close the screen.
 */
package com.jy.wifi.optimization.expert.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.wifi.optimization.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;
import com.jy.wifi.optimization.expert.util.StatusBarUtil;

import app.core.AppHolder;

public final class AboutUsActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return com.jy.wifi.optimization.expert.R.layout.activity_about_us;
    }
    
    @Override
    public void initData() {
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        RelativeLayout rl_top = findViewById(R.id.rl_top);
        statusBarUtil.setPaddingSmart(this, rl_top);
        statusBarUtil.darkMode(this);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("关于我们");
        TextView tv_version = findViewById(R.id.tv_version);
        // The version name comes from AppHolder with no space after the prefix, so a version name
        // of 1.2.0 shows as V1.2.0.
        tv_version.setText("V" + AppHolder.versionName());
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener((View v) -> {
            finish();
        });
    }
}
