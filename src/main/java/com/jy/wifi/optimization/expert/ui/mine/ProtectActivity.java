/*
 * Shows a checklist of device settings the app wants enabled, one row per item: notifications,
 * floating window, background start, lock-screen display, battery-optimization exemption and usage
 * access. Each row pairs a clickable LinearLayout with a status TextView, and a matching get*
 * method checks the current permission state. Each of these methods rewrites the label, enables
 * the row only when action is still needed, and marks the label selected when the item is done.
 * Clicks open system or vendor settings screens. The activity re-checks rows in onResume, and for
 * screens started with startActivityForResult also in onActivityResult. Which rows are shown and
 * which checks run depend on the device manufacturer (Xiaomi, vivo, OPPO or other).
 */
package com.jy.wifi.optimization.expert.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.wifi.optimization.R;
import com.jy.wifi.optimization.expert.ui.base.BaseActivity;
import com.jy.wifi.optimization.expert.util.AppRomutils;
import com.jy.wifi.optimization.expert.util.LockUtil;
import com.jy.wifi.optimization.expert.util.NotificationsUtils;
import com.jy.wifi.optimization.expert.util.RxUtils;
import com.jy.wifi.optimization.expert.util.StatusBarUtil;

public final class ProtectActivity extends BaseActivity {

    /**
     * Copied from Build.MANUFACTURER in initView. Every brand check writes the literal first
     * ("vivo".equals(manufacturer)), so a null value simply matches no brand instead of throwing.
     * Matching is case-sensitive.
     */
    private String manufacturer;
    /**
     * Both flags are written by getStatu and read by getNotification. A notification-row click
     * therefore acts on the state seen at the last refresh. channelEnabled is only assigned on
     * Android O and later, so below O it keeps its default false.
     */
    private boolean notificationEnabled;
    private boolean channelEnabled;
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to decide which
     * row to refresh when a settings screen returns.
     */
    private final int REQUEST_NOTIFA = 1;
    private final int REQUEST_BACKRUN = 2;
    private final int REQUEST_CODE_SET_WALLPAPER = 3;
    private final int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 4;

    /**
     * Bound to the main looper; onDestroy clears its pending callbacks and messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-vivo floating-window row. A granted permission shows the fixed label and disables the
     * row, so further taps do nothing until the state changes.
     */
    private final void getFloat() {
        if (AppRomutils.checkFloatPermission(this)) {
            ((TextView) findViewById(R.id.tv_xfc)).setText("已修复");
            ((LinearLayout) findViewById(R.id.pro_xfc)).setEnabled(false);
            ((TextView) findViewById(R.id.tv_xfc)).setSelected(true);
        } else {
            ((TextView) findViewById(R.id.tv_xfc)).setText("去修复");
            ((LinearLayout) findViewById(R.id.pro_xfc)).setEnabled(true);
            ((TextView) findViewById(R.id.tv_xfc)).setSelected(false);
        }
    }

    /**
     * Xiaomi lock-screen row (pro_sp with tv_sp): the prompt appears when
     * AppRomutils.canShowLockView returns false.
     */
    private final void getMiSp() {
        if (!AppRomutils.canShowLockView(this)) {
            ((TextView) findViewById(R.id.tv_sp)).setText("去开启");
            ((LinearLayout) findViewById(R.id.pro_sp)).setEnabled(true);
            ((TextView) findViewById(R.id.tv_sp)).setSelected(false);
        } else {
            ((TextView) findViewById(R.id.tv_sp)).setText("已开启");
            ((LinearLayout) findViewById(R.id.pro_sp)).setEnabled(false);
            ((TextView) findViewById(R.id.tv_sp)).setSelected(true);
        }
    }

    /**
     * Xiaomi background-start row. It drives pro_nitifa with tv_ht, the same views getVivoHt uses
     * on vivo, which is why onResume only calls one of the two.
     */
    private final void getMiStatu() {
        if (!AppRomutils.canBackgroundStart(this)) {
            ((TextView) findViewById(R.id.tv_ht)).setText("去开启");
            ((LinearLayout) findViewById(R.id.pro_nitifa)).setEnabled(true);
            ((TextView) findViewById(R.id.tv_ht)).setSelected(false);
        } else {
            ((TextView) findViewById(R.id.tv_ht)).setText("已开启");
            ((LinearLayout) findViewById(R.id.pro_nitifa)).setEnabled(false);
            ((TextView) findViewById(R.id.tv_ht)).setSelected(true);
        }
    }

    /**
     * Opens the app's notification settings only when the last getStatu saw something disabled;
     * otherwise the tap has no effect. The result comes back as REQUEST_NOTIFA, which triggers
     * getStatu.
     */
    private final void getNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!notificationEnabled || !channelEnabled) {
                Intent localIntent2 = new Intent();
                localIntent2.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // This key is the value of Settings.EXTRA_APP_PACKAGE, which the O+ notification
                // settings screen reads to pick the app.
                localIntent2.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                startActivityForResult(localIntent2, REQUEST_NOTIFA);
            }
        } else {
            if (!notificationEnabled) {
                Intent localIntent2 = new Intent();
                localIntent2.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // Below O the screen is addressed with the "app_package" and "app_uid" extras
                // instead.
                localIntent2.putExtra("app_package", getPackageName());
                localIntent2.putExtra("app_uid", getApplicationInfo().uid);
                startActivityForResult(localIntent2, REQUEST_NOTIFA);
            }
        }

    }

    /**
     * Notification row. On O and later both the app-level switch and the channel with id "Notifa"
     * must be on to count as fixed. For example, notifications on but channel off still shows the
     * prompt and keeps the row clickable.
     */
    private final void getStatu() {
        NotificationsUtils notificationsUtils = NotificationsUtils.INSTANCE;
        notificationEnabled = notificationsUtils.areNotificationsEnabled(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelEnabled = notificationsUtils.checkNotificationsChannelEnabled(this, "Notifa");
            if (notificationEnabled && channelEnabled) {
                ((TextView) findViewById(R.id.tv_safe_nit)).setText("已修复");
                ((LinearLayout) findViewById(R.id.pro_safe_notifa)).setEnabled(false);
                ((TextView) findViewById(R.id.tv_safe_nit)).setSelected(true);
            } else {
                ((TextView) findViewById(R.id.tv_safe_nit)).setText("去修复");
                ((LinearLayout) findViewById(R.id.pro_safe_notifa)).setEnabled(true);
                ((TextView) findViewById(R.id.tv_safe_nit)).setSelected(false);
            }
        } else {
            // Exceptions thrown while updating the views on pre-O devices are caught and ignored,
            // leaving the row as it was.
            try {
                if (notificationEnabled) {
                    ((TextView) findViewById(R.id.tv_safe_nit)).setText("已修复");
                    ((LinearLayout) findViewById(R.id.pro_safe_notifa)).setEnabled(false);
                    ((TextView) findViewById(R.id.tv_safe_nit)).setSelected(true);
                } else {
                    ((TextView) findViewById(R.id.tv_safe_nit)).setText("去修复");
                    ((LinearLayout) findViewById(R.id.pro_safe_notifa)).setEnabled(true);
                    ((TextView) findViewById(R.id.tv_safe_nit)).setSelected(false);
                }
            } catch (java.lang.Exception e) {
            }
        }
    }

    /**
     * Usage row: counts as enabled only when LockUtil.isNoOption and
     * LockUtil.isStatAccessPermissionSet both return true. onResume does not call this, so it
     * refreshes only at setup and after the usage-access screen returns.
     */
    private final void getUsage() {
        if (LockUtil.isNoOption(this) && LockUtil.isStatAccessPermissionSet(this)) {
            ((TextView) findViewById(R.id.tv_bat_usage)).setText("已开启");
            ((TextView) findViewById(R.id.tv_bat_usage)).setSelected(true);
            ((LinearLayout) findViewById(R.id.pro_usage)).setEnabled(false);
        } else {
            ((TextView) findViewById(R.id.tv_bat_usage)).setText("去开启");
            ((TextView) findViewById(R.id.tv_bat_usage)).setSelected(false);
            ((LinearLayout) findViewById(R.id.pro_usage)).setEnabled(true);
        }
    }

    /**
     * vivo floating-window row. Status 1 shows the prompt and 0 shows fixed; any other value
     * leaves the row unchanged. The status is read a second time when the first read is not 1.
     */
    private final void getVivo() {
        if (AppRomutils.getFloatPermissionStatus(this) == 1) {
            ((TextView) findViewById(R.id.tv_xfc)).setText("去修复");
            ((LinearLayout) findViewById(R.id.pro_xfc)).setEnabled(true);
            ((TextView) findViewById(R.id.tv_xfc)).setSelected(false);
        } else if (AppRomutils.getFloatPermissionStatus(this) == 0) {
            ((TextView) findViewById(R.id.tv_xfc)).setText("已修复");
            ((LinearLayout) findViewById(R.id.pro_xfc)).setEnabled(false);
            ((TextView) findViewById(R.id.tv_xfc)).setSelected(true);
        }
    }

    /**
     * vivo background-start row: only status 1 shows the prompt. Every other value, including
     * unexpected ones, is treated as enabled.
     */
    private final void getVivoHt() {
        if (AppRomutils.getvivoBgStartActivityPermissionStatus(this) == 1) {
            ((TextView) findViewById(R.id.tv_ht)).setText("去开启");
            ((LinearLayout) findViewById(R.id.pro_nitifa)).setEnabled(true);
            ((TextView) findViewById(R.id.tv_ht)).setSelected(false);
        } else {
            ((TextView) findViewById(R.id.tv_ht)).setText("已开启");
            ((LinearLayout) findViewById(R.id.pro_nitifa)).setEnabled(false);
            ((TextView) findViewById(R.id.tv_ht)).setSelected(true);
        }
    }

    /**
     * vivo lock-screen row, with the same rule: status 1 is the prompt and anything else counts as
     * enabled.
     */
    private final void getVivoSp() {
        if (AppRomutils.getVivoLockStatus(this) == 1) {
            ((TextView) findViewById(R.id.tv_sp)).setText("去开启");
            ((LinearLayout) findViewById(R.id.pro_sp)).setEnabled(true);
            ((TextView) findViewById(R.id.tv_sp)).setSelected(false);
        } else {
            ((TextView) findViewById(R.id.tv_sp)).setText("已开启");
            ((LinearLayout) findViewById(R.id.pro_sp)).setEnabled(false);
            ((TextView) findViewById(R.id.tv_sp)).setSelected(true);
        }
    }

    /**
     * Battery row: the prompt appears while the app is not exempt from battery optimizations. It
     * is refreshed in onResume and after REQUEST_BACKRUN returns.
     */
    private final void getWhite() {
        if (!AppRomutils.isIgnoringBatteryOptimizations(this)) {
            ((TextView) findViewById(R.id.tv_bat_whit)).setText("去开启");
            ((LinearLayout) findViewById(R.id.pro_battery)).setEnabled(true);
            ((TextView) findViewById(R.id.tv_bat_whit)).setSelected(false);
        } else {
            ((TextView) findViewById(R.id.tv_bat_whit)).setText("已开启");
            ((LinearLayout) findViewById(R.id.pro_battery)).setEnabled(false);
            ((TextView) findViewById(R.id.tv_bat_whit)).setSelected(true);
        }
    }

    /**
     * Wires every row's click handler, then computes the usage row once, since onResume leaves
     * that row alone.
     */
    @Override
    public void initData() {
        ((ImageView) findViewById(R.id.iv_pro_back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ProtectActivity.this.finish();
            }
        });
        ((LinearLayout) findViewById(R.id.pro_safe_notifa)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ProtectActivity.this.getNotification();
            }
        });
        ((LinearLayout) findViewById(R.id.pro_xfc)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // vivo devices open the vendor manager for floating-window permission; all other
                // brands use the generic request.
                if ("vivo".equals(ProtectActivity.this.manufacturer)) {
                    AppRomutils.goVivoMainager(ProtectActivity.this);
                } else {
                    AppRomutils.requestFloatPermission(ProtectActivity.this);
                }
            }
        });
        ((LinearLayout) findViewById(R.id.pro_nitifa)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Only Xiaomi and vivo have an action here. On other brands the tap does nothing,
                // but onResume hides this row for them.
                if ("Xiaomi".equals(ProtectActivity.this.manufacturer)) {
                    AppRomutils.goMiMainager(ProtectActivity.this);
                }
                if ("vivo".equals(ProtectActivity.this.manufacturer)) {
                    AppRomutils.goVivoMainager(ProtectActivity.this);
                }
            }
        });

        ((LinearLayout) findViewById(R.id.pro_sp)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if ("Xiaomi".equals(ProtectActivity.this.manufacturer)){
                    AppRomutils.goMiMainager(ProtectActivity.this);
                }
                if ("vivo".equals(ProtectActivity.this.manufacturer)) {
                    AppRomutils.goVivoMainager(ProtectActivity.this);
                }
            }
        });

        ((LinearLayout) findViewById(R.id.pro_battery)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ProtectActivity.this.requestIgnoreBatteryOptimizations();
            }
        });

        // The usage row is routed through RxUtils.doubleClick instead of a plain listener. The
        // screen it opens returns under RESULT_ACTION_USAGE_ACCESS_SETTINGS, which triggers
        // getUsage.
        RxUtils.INSTANCE.doubleClick((LinearLayout) findViewById(R.id.pro_usage), new RxUtils.OnEvent() {
            public void onEventClick() {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                ProtectActivity.this.startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS);
            }
        });
        getUsage();
    }

    @Override
    public void initView(Bundle bundle) {
        // Read here so the click handlers and onResume can branch on the brand.
        manufacturer = Build.MANUFACTURER;
        StatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout) findViewById(R.id.rl_pro_top));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception from the refresh methods is swallowed, so a failing check leaves the old
        // labels in place instead of crashing the activity.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the row tied to the returning request is refreshed. Request code 3 does
            // nothing, and unknown codes are ignored.
            if (requestCode == REQUEST_NOTIFA) {
                getStatu();
            } else {
                if (requestCode == REQUEST_BACKRUN) {
                    getWhite();
                } else {
                    if (requestCode == REQUEST_CODE_SET_WALLPAPER) {
                    } else {
                        if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
                            getUsage();
                        }
                    }
                }
            }
        } catch (java.lang.Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Run after super.onDestroy so nothing queued on mHandler runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Xiaomi and vivo show all rows and set tv_num to "5". Every other brand, with OPPO and
        // non-OPPO branches doing the same thing, hides the background-start and lock-screen rows
        // and sets "3".
        if (!"Xiaomi".equals(manufacturer) && !"vivo".equals(manufacturer)) {
            if ("OPPO".equals(manufacturer)) {
                ((TextView) findViewById(R.id.tv_num)).setText("3");
                ((LinearLayout) findViewById(R.id.pro_nitifa)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.pro_sp)).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_num)).setText("3");
                ((LinearLayout) findViewById(R.id.pro_sp)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.pro_nitifa)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) findViewById(R.id.tv_num)).setText("5");
            ((LinearLayout) findViewById(R.id.pro_sp)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.pro_nitifa)).setVisibility(View.VISIBLE);
        }
        // Refreshed on every return to the screen, which covers settings screens opened with plain
        // startActivity calls that produce no result callback.
        getStatu();
        if ("vivo".equals(manufacturer)) {
            getVivo();
        } else {
            getFloat();
        }
        // The Xiaomi and vivo checks share the pro_nitifa and pro_sp rows; for other brands those
        // rows are hidden and never updated.
        if ("Xiaomi".equals(manufacturer)) {
            getMiStatu();
            getMiSp();
        }
        if ("vivo".equals(manufacturer)) {
            getVivoHt();
            getVivoSp();
        }
        getWhite();
    }

    /**
     * Asks the system to exempt the app from battery optimizations. A failure to start the screen,
     * for example when no activity handles the intent, is caught and only logged, so the row stays
     * as it was.
     */
    public final void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The request screen requires a "package:" URI naming this app.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_BACKRUN);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setLayoutId() {
        // Supplies BaseActivity with the layout that holds every view looked up by id in this
        // class.
        return com.jy.wifi.optimization.expert.R.layout.wywf_activity_protect;
    }

}
