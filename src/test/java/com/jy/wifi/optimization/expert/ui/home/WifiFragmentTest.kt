package com.jy.wifi.optimization.expert.ui.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wifi.GpsGuideDialog
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.adapter.WifiAdapter
import com.jy.wifi.optimization.expert.ui.MainActivity
import com.jy.wifi.optimization.expert.ui.mine.MineActivity
import com.jy.wifi.optimization.expert.ui.mine.ProtectActivity
import com.jy.wifi.optimization.expert.ui.netspeed.NetSpeedActivity
import com.jy.wifi.optimization.expert.ui.tool.PhoneCoolingActivity
import com.jy.wifi.optimization.expert.util.MmkvUtil
import com.jy.wifi.optimization.expert.wificore.RssiWifiManagerShadow
import com.jy.wifi.optimization.expert.wificore.WifiListUtils
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.app
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.connectTo
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.result
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.scan
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.wifi
import com.jy.wifi.optimization.expert.wificore.info.WifiInfo
import lib.prefs.core.util.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import permission.PermissionActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RssiWifiManagerShadow::class])
class WifiFragmentTest {
    private lateinit var host: MainActivity
    private lateinit var fragment: WifiFragment

    @Before
    fun setUp() {
        // Any request the screen makes goes to a local port, so it fails without leaving the
        // machine.
        System.setProperty("app.server.url", "http://127.0.0.1:9/")
        WifiTestSupport.reset()
        // Every test starts disconnected unless it connects itself.
        connectTo(null)
    }

    @After
    fun tearDown() = stopKoin()

    private fun launch() {
        host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The cast fails if the main screen's container holds any fragment other than
        // `WifiFragment`.
        fragment = host.supportFragmentManager.findFragmentById(R.id.fl_container) as WifiFragment
    }

    /**
     * With the default 0 this only runs tasks already due and does not move the clock.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    private fun view(id: Int) = fragment.requireView().findViewById<View>(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun rows() = (view(R.id.rv_wifi_list) as RecyclerView).adapter as WifiAdapter
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun scanListShowsTheNetworksInOrderAndRescans() {
        scan(wifi, result("Office", "[WPA2-PSK-CCMP][ESS]", -60), result("Home", "[WPA2-PSK-CCMP][ESS]", -75), result("Guest", "[ESS]", -90))
        connectTo("Home")
        launch()

        // The connected network comes first, then the rest by signal: Office (-60) before Guest
        // (-90), although the scan order was Office, Home, Guest.
        assertEquals(listOf("Home", "Office", "Guest"), rows().data.map { it.ssid })
        assertEquals("Home", text(R.id.tv_wifi_name))
        // Home's -75 dBm is shown as 55%.
        assertEquals("55%", text(R.id.tv_wifi_strength))
        assertEquals(View.VISIBLE, view(R.id.rl_wifi_connected).visibility)
        assertEquals(View.VISIBLE, view(R.id.ll_wifi_list).visibility)

        assertFalse(view(R.id.tv_wifi_loca).isShown)
        val list = view(R.id.rv_wifi_list) as RecyclerView
        // Without an explicit measure and layout no rows are attached, and
        // `findViewHolderForAdapterPosition` returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val icon = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.iv_item_wifi_level)
        // The level icon arrives asynchronously. This polls up to 50 times, 20 ms each, about 1 s
        // of real time.
        for (i in 0 until 50) if (icon.drawable == null) { Thread.sleep(20); idle() }
        assertNotNull(icon.drawable)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = nextStarted()
        assertEquals(WifiDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Office", detail.getParcelableExtra<WifiInfo>("wifi_info")!!.ssid)

        scan(wifi, result("Cafe", "[ESS]", -50))
        // Both stored values are reset so the broadcast rebuilds the list instead of keeping the
        // earlier one.
        MmkvUtil.setLong("wifiInfoList", 0)
        WifiListUtils.getInstance().lastScanTime = 0
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
        assertEquals(listOf("Cafe"), rows().data.map { it.ssid })
    }

    @Test
    fun connectionChangesReachTheHeader() {
        scan(wifi, result("Home", "[WPA2-PSK-CCMP][ESS]", -75))
        launch()
        assertEquals(View.VISIBLE, view(R.id.rl_wifi_disconnect).visibility)

        connectTo("Home")
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        idle()
        assertEquals(View.VISIBLE, view(R.id.rl_wifi_connected).visibility)
        assertEquals(View.GONE, view(R.id.rl_wifi_disconnect).visibility)
    }

    @Test
    fun wifiOffShowsTheOpenBlockWhoseButtonTurnsWifiOn() {
        wifi.isWifiEnabled = false
        launch()
        assertEquals(View.VISIBLE, view(R.id.ll_wifi_no_open).visibility)
        assertEquals(View.VISIBLE, view(R.id.rl_no_wifi).visibility)
        assertEquals(View.GONE, view(R.id.ll_wifi_list).visibility)

        view(R.id.tv_wifi_open2).performClick()
        assertTrue(wifi.isWifiEnabled)
    }

    @Test
    fun missingLocationPermissionOffersThePlaceholderAndTheRequest() {
        // Both fine and coarse location are denied, so no scan list is shown.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        scan(wifi, result("Home", "[WPA2-PSK-CCMP][ESS]", -75))
        launch()
        assertEquals(View.GONE, view(R.id.ll_wifi_list).visibility)

        // Without permission, tapping the signal row opens details with a placeholder named
        // "unknown ssid".
        view(R.id.ll_xh).performClick()
        val placeholder = nextStarted().getParcelableExtra<WifiInfo>("wifi_info")!!
        assertEquals("unknown ssid", placeholder.ssid)
        assertTrue(placeholder.isPlaceholder)

        assertTrue(view(R.id.tv_wifi_loca).isShown)
        view(R.id.tv_wifi_loca).performClick()
        val request = nextStarted()
        assertEquals(PermissionActivity::class.java.name, request.component!!.className)
        val asking = Robolectric.buildActivity(PermissionActivity::class.java, request).setup().get()
        val asked = request.getStringArrayExtra("permissions")!!
        shadowOf(app).grantPermissions(*asked)
        // The permissions are granted first, then the result is delivered. Zero is
        // `PERMISSION_GRANTED`, so an empty `IntArray` means every permission was granted.
        asking.onRequestPermissionsResult(1, asked, IntArray(asked.size))
        assertEquals(View.VISIBLE, view(R.id.ll_wifi_list).visibility)
        assertFalse(view(R.id.tv_wifi_loca).isShown)
        // The scan time is cleared so the next scan broadcast is not skipped as too recent.
        WifiListUtils.getInstance().lastScanTime = 0
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
        assertEquals(listOf("Home"), rows().data.map { it.ssid })
    }

    @Test
    fun gpsOffWithAnEmptyListShowsTheGuideUntilGpsComesOn() {
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS off with nothing scanned makes the fragment show the GPS guide at launch.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is GpsGuideDialog && dialog.isShowing)

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        scan(wifi, result("Home", "[WPA2-PSK-CCMP][ESS]", -75))
        // The stored value is cleared so the mode change reloads the list rather than reusing the
        // cached one.
        MmkvUtil.setLong("wifiInfoList", 0)
        app.sendBroadcast(Intent(LocationManager.MODE_CHANGED_ACTION))
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Home"), rows().data.map { it.ssid })

        // A fresh guide is shown directly so its button can be tested apart from the fragment's
        // own dialog.
        val guide = GpsGuideDialog(host, R.style.Dialog3).apply { show() }
        guide.findViewById<View>(R.id.tv_open_gps).performClick()
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted().action)
        assertFalse(guide.isShowing)
    }

    @Test
    fun toolTilesOpenTheirScreens() {
        launch()
        val tiles = mapOf(
            R.id.ll_phone_speed to PhoneSpeedActivity::class.java, R.id.ll_sp to PhoneSpeedActivity::class.java,
            R.id.ll_net_speed to NetSpeedActivity::class.java, R.id.ll_fcw to SafeSpeedActivity::class.java,
            R.id.ll_rubbing_net to SafeSpeedActivity::class.java, R.id.ll_phone_cooling to PhoneCoolingActivity::class.java,
            R.id.ll_battery_opt to BatteryOptActivity::class.java, R.id.iv_setting to MineActivity::class.java
        )
        for ((id, screen) in tiles) {
            view(id).performClick()
            assertEquals(screen.name, nextStarted().component!!.className)
        }
        // Deep clean asks for confirmation first. The screen starts only after the positive button
        // and a looper idle.
        view(R.id.ll_deep_clear).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(DeepClearActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun warningIconFollowsThePermissionChecksAfterProtect() {
        launch()
        view(R.id.iv_main_warn).performClick()
        val protect = shadowOf(host).nextStartedActivityForResult
        assertEquals(ProtectActivity::class.java.name, protect.intent.component!!.className)

        shadowOf(host).receiveResult(protect.intent, Activity.RESULT_OK, null)
        // With the checks still failing, the warning stays and "pre" is stored as false.
        assertEquals(View.VISIBLE, view(R.id.iv_main_warn).visibility)
        assertFalse(PreferenceHelper.getInstance().getBoolean("pre", true))

        val notifications = app.getSystemService(NotificationManager::class.java)
        // These four steps meet each check: a channel with this id, overlay permission, a
        // resolvable usage-access screen and the usage-stats app op allowed. Then the icon hides
        // and "pre" becomes true.
        notifications.createNotificationChannel(NotificationChannel("Notifa", "n", NotificationManager.IMPORTANCE_DEFAULT))
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS),
            android.content.pm.ResolveInfo().apply { isDefault = true; activityInfo = android.content.pm.ActivityInfo().apply { packageName = "s"; name = "s.U" } }
        )
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
            .setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        view(R.id.iv_main_warn).performClick()
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(View.GONE, view(R.id.iv_main_warn).visibility)
        assertTrue(PreferenceHelper.getInstance().getBoolean("pre", false))
    }
}
