package com.jy.wifi.optimization.expert.ui.mine

import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.jy.wifi.optimization.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ProtectActivityTest {
    /**
     * The application starts Koin when it is created, so Koin is stopped after each test;
     * otherwise the next test's application would find it already running.
     */
    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the row's label text plus "+" when the label is selected and "-" when not. It also
     * checks that a selected label always goes with a disabled row.
     */
    private fun state(activity: ProtectActivity, label: Int, row: Int): String {
        val text = activity.findViewById<TextView>(label)
        assertEquals(text.isSelected, !activity.findViewById<View>(row).isEnabled)
        return text.text.toString() + if (text.isSelected) "+" else "-"
    }

    @Test
    fun rowsFollowPermissionsAndOpenSettings() {
        val controller = Robolectric.buildActivity(ProtectActivity::class.java).setup()
        val activity = controller.get()
        // With the stock manufacturer, the two extra rows stay hidden and the count reads 3.
        assertEquals("3", activity.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pro_sp).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pro_nitifa).visibility)
        assertEquals("去修复-", state(activity, R.id.tv_safe_nit, R.id.pro_safe_notifa))
        assertEquals("去修复-", state(activity, R.id.tv_xfc, R.id.pro_xfc))
        assertEquals("去开启-", state(activity, R.id.tv_bat_whit, R.id.pro_battery))
        assertEquals("去开启-", state(activity, R.id.tv_bat_usage, R.id.pro_usage))

        // Each row must open its own settings screen. Notification, battery and usage are started
        // for a result, so the activity can re-check when the user returns.
        activity.findViewById<View>(R.id.pro_safe_notifa).performClick()
        val notify = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notify.intent.action)
        assertEquals(app.packageName, notify.intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        activity.findViewById<View>(R.id.pro_xfc).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.pro_battery).performClick()
        val battery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.action)
        assertEquals("package:" + app.packageName, battery.intent.dataString)
        activity.findViewById<View>(R.id.pro_usage).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // the user grants everything in settings and comes back
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications count as granted only when a channel with the id "Notifa" exists, not
        // merely when notifications are enabled.
        nm.createNotificationChannel(NotificationChannel("Notifa", "n", NotificationManager.IMPORTANCE_DEFAULT))
        shadowOf(nm).setNotificationsEnabled(true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        // Usage access is given both a resolvable settings screen and an allowed app-op before it
        // is checked.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Usage" } })
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Pause and resume re-read three of the permissions. Usage access keeps showing "去开启"
        // until the result for request code 4 arrives.
        controller.pause().resume()
        assertEquals("已修复+", state(activity, R.id.tv_safe_nit, R.id.pro_safe_notifa))
        assertEquals("已修复+", state(activity, R.id.tv_xfc, R.id.pro_xfc))
        assertEquals("已开启+", state(activity, R.id.tv_bat_whit, R.id.pro_battery))
        assertEquals("去开启-", state(activity, R.id.tv_bat_usage, R.id.pro_usage))
        activity.onActivityResult(4, 0, null)
        assertEquals("已开启+", state(activity, R.id.tv_bat_usage, R.id.pro_usage))

        // without the "Notifa" channel the notification row is missing again
        nm.deleteNotificationChannel("Notifa")
        // Request code 1 makes the notification row re-check, and the deleted channel turns it
        // back to "去修复".
        activity.onActivityResult(1, 0, null)
        assertEquals("去修复-", state(activity, R.id.tv_safe_nit, R.id.pro_safe_notifa))
    }

    @Test
    fun xiaomiShowsFiveRows() {
        // MANUFACTURER is a static field shared by every test in this JVM, so it is restored in
        // finally even when an assertion fails.
        val maker = Build.MANUFACTURER
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        try {
            xiaomiRows()
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", maker)
        }
    }

    /**
     * With the manufacturer override, the two extra rows show, the count reads 5 and the hint is
     * filled in. The extra row opens the vendor permission editor.
     */
    private fun xiaomiRows() {
        val activity = Robolectric.buildActivity(ProtectActivity::class.java).setup().get()
        assertEquals("5", activity.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pro_sp).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pro_nitifa).visibility)
        assertFalse(activity.findViewById<TextView>(R.id.tv_ht).text.isEmpty())
        activity.findViewById<View>(R.id.pro_sp).performClick()
        assertEquals("miui.intent.action.APP_PERM_EDITOR", shadowOf(activity).nextStartedActivity.action)
    }
}
