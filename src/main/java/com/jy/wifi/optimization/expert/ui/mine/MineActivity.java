/*
 * Settings screen that links to the about, privacy, terms and feedback pages, runs an update check
 * and toggles a push flag. initView registers every row through RxUtils.doubleClick. The update
 * row sends an UpdateRequest in a coroutine on the view model's scope. The answer comes back
 * through the view model's updateData, which startObserve watches to show a NewVersionDialog or a
 * toast. The push checkbox reads and writes the flag kept by KK.
 */
package com.jy.wifi.optimization.expert.ui.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.jy.wifi.optimization.R;
import com.jy.wifi.optimization.expert.AA.KK;
import com.jy.wifi.optimization.expert.bean.UpdateBean;
import com.jy.wifi.optimization.expert.bean.UpdateInfoBean;
import com.jy.wifi.optimization.expert.bean.UpdateRequest;
import com.jy.wifi.optimization.expert.dialog.NewVersionDialog;
import com.jy.wifi.optimization.expert.ui.base.BaseVMActivity;
import com.jy.wifi.optimization.expert.ui.web.WebHelper;
import com.jy.wifi.optimization.expert.util.AppSizeUtils;
import com.jy.wifi.optimization.expert.util.ChannelUtil;
import com.jy.wifi.optimization.expert.util.RxUtils;
import com.jy.wifi.optimization.expert.util.StatusBarUtil;
import com.jy.wifi.optimization.expert.vm.MainViewModel;

import java.util.Objects;

import app.core.AppHolder;

import common.utils.ToastUtil;
import app.aaid.preload.CoroutineUtils;
import app.viewmodel.update.UpdateCheckCoroutine;
import app.viewmodel.base.BaseLaunchCoroutine;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.anko.internals.AnkoInternals;

public final class MineActivity extends BaseVMActivity<MainViewModel> {
    /**
     * Holds the latest update dialog; each newer-version result replaces it with a new dialog.
     */
    private NewVersionDialog versionDialog;
    
    @Override
    public int setLayoutId() {
        return com.jy.wifi.optimization.expert.R.layout.activity_mine;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        // The top bar is a LinearLayout here but a RelativeLayout in AboutUsActivity, and the
        // declared type must match the layout's view or the assignment throws ClassCastException.
        LinearLayout rl_top = findViewById(R.id.rl_top);
        statusBarUtil.setPaddingSmart(this, rl_top);
        statusBarUtil.darkMode(this);
        TextView tv_version = findViewById(R.id.tv_version);
        // A space follows the prefix here, so a version name of 1.2.0 shows as V 1.2.0, unlike
        // V1.2.0 on the about screen.
        tv_version.setText("V " + AppHolder.versionName());
        RxUtils rxUtils = RxUtils.INSTANCE;
        RelativeLayout rl_about = findViewById(R.id.rl_about);
        /*关于我们*/
        rxUtils.doubleClick(rl_about, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // The empty Pair array starts AboutUsActivity with no intent extras.
                AnkoInternals.internalStartActivity(MineActivity.this, AboutUsActivity.class, new Pair[0]);
            }
        });
        RelativeLayout rl_ys = findViewById(R.id.rl_ys);
        /*隐私政策*/
        rxUtils.doubleClick(rl_ys, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                WebHelper.INSTANCE.showWeb(MineActivity.this, "https://h5.vendor.example/protocol-config/wifi_app/privacy.html", "隐私政策");
            }
        });
        RelativeLayout rl_yh = findViewById(R.id.rl_yh);
        /*用户协议*/
        rxUtils.doubleClick(rl_yh, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                WebHelper.INSTANCE.showWeb(MineActivity.this, "https://h5.vendor.example/protocol-config/wifi_app/terms.html", "用户协议");
            }
        });
        RelativeLayout rl_fb = findViewById(R.id.rl_fb);
        /*意见反馈*/
        rxUtils.doubleClick(rl_fb, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                AnkoInternals.internalStartActivity(MineActivity.this, FeedbackActivity.class, new Pair[0]);
            }
        });
        ImageView iv_back = findViewById(R.id.iv_back);
        /*返回*/
        rxUtils.doubleClick(iv_back, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MineActivity.this.finish();
            }
        });
        RelativeLayout rl_update = findViewById(R.id.rl_update);
        /*版本更新*/
        rxUtils.doubleClick(rl_update, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // The request carries a fixed app source, the channel from ChannelUtil and the
                // config key version_message_info.
                UpdateRequest bean = new UpdateRequest();
                bean.setAppSource("cnwf");
                bean.setChannelName(ChannelUtil.getChannel(MineActivity.this));
                bean.setConfigKey("version_message_info");
                MainViewModel viewModel = getMViewModel();
                // The view model must exist before a click, or this throws NullPointerException
                // instead of launching.
                Objects.requireNonNull(viewModel);
                UpdateCheckCoroutine block = new UpdateCheckCoroutine(viewModel, bean, null);
                // the query runs in the view model's own coroutine scope
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // Nothing is returned here; the result reaches updateData and is handled by the
                // observer in startObserve.
                CoroutineUtils.launch(scope, null, null, new BaseLaunchCoroutine(block, null), 3, null);
            }
        });
        CheckBox cb_switch = findViewById(R.id.cb_switch);
        //检查推送设置
        cb_switch.setChecked(KK.getInstance().getPush());
        cb_switch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            KK.getInstance().setPush(isChecked);
        });
    }
    
    @Override
    public void initData() {
    }
    
    @Override
    public MainViewModel initVM() {
        // Looks up MainViewModel by its Kotlin class through CoroutineUtils, passing null for both
        // trailing arguments, and casts the result.
        return (MainViewModel) CoroutineUtils.getViewModel(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null);
    }
    
    @Override
    public void startObserve() {
        // With no view model, no observer is attached, and update results are never shown.
        if (getMViewModel() != null) {
            getMViewModel().updateData.observe(this, (UpdateBean bean) -> {
                // configValue holds JSON and is parsed before the status check; a null or empty
                // string gives a null bean, which the next checks allow for.
                UpdateInfoBean updateInfoBean = new Gson().fromJson(bean.getConfigValue(), UpdateInfoBean.class);
                // Only status 1 is treated as a usable reply; any other status goes straight to
                // the latest-version toast.
                if (bean.getStatus() == 1) {
                    // With status 1 but a missing bean or versionId, neither dialog nor toast
                    // appears.
                    if (updateInfoBean != null && updateInfoBean.getVersionId() != null) {
                        // A true comparison between the installed version name and the server
                        // versionId opens the dialog; false shows the toast.
                        if (AppSizeUtils.Companion.isUpdata(AppHolder.versionName(), Objects.requireNonNull(updateInfoBean.getVersionId()))) {
                            String versionId = updateInfoBean.getVersionId();
                            // Each dialog argument must be non-null, so a missing body, download
                            // URL or mustUpdate value throws NullPointerException inside the
                            // observer.
                            Objects.requireNonNull(versionId);
                            String versionBody = updateInfoBean.getVersionBody();
                            Objects.requireNonNull(versionBody);
                            String downloadUrl = updateInfoBean.getDownloadUrl();
                            Objects.requireNonNull(downloadUrl);
                            String mustUpdate = updateInfoBean.getMustUpdate();
                            Objects.requireNonNull(mustUpdate);
                            // mustUpdate is handed to the dialog as the raw string from the JSON.
                            MineActivity.this.versionDialog = new NewVersionDialog(MineActivity.this, versionId, versionBody, downloadUrl, mustUpdate);
                            MineActivity.this.versionDialog.show();
                        } else {
                            ToastUtil.show("您已是最新版本", Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    // The same toast text appears here and when the comparison finds no newer
                    // version.
                    ToastUtil.show("您已是最新版本", Toast.LENGTH_SHORT);
                }
            });
        }
    }
}
