package com.jy.wifi.optimization.expert.ui.home

import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.wifi.WifiConnector
import app.wifi.WifiStateManager
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.app
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.connectTo
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.result
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.scan
import com.jy.wifi.optimization.expert.wificore.info.WifiInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WifiDetailTest {
    /**
     * This is a getter, so each use reads the manager that exists after the reset.
     */
    private val connector get() = WifiConnector.lazyInstance.value.wifiManager

    @Before
    fun setUp() {
        WifiTestSupport.reset()
        // Networks saved by earlier tests are removed so `configuredNetworks.single()` sees only
        // this test's entry.
        connector.configuredNetworks.forEach { connector.removeNetwork(it.networkId) }
        scan(connector, result("Home", "[WPA2-PSK-CCMP][ESS]", -50))
        WifiStateManager.getInstance()
    }

    @After
    fun tearDown() = stopKoin()

    private fun open(ssid: String, connected: Boolean = false): WifiDetailActivity {
        val info = WifiInfo().apply {
            // A strength of 80 is shown as "80%".
            this.ssid = ssid; strength = 80; security = "WPA/WPA2"; this.connected = connected
        }
        val intent = Intent(app, WifiDetailActivity::class.java).putExtra("wifi_info", info)
        return Robolectric.buildActivity(WifiDetailActivity::class.java, intent).setup().get()
    }

    private fun WifiDetailActivity.button() = findViewById<TextView>(R.id.tv_connect_or_disconnect)

    private fun typePassword(password: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_pwd).setText(password)
        dialog.findViewById<View>(R.id.tv_sure).performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun passwordConnectAddsTheNetworkAndSuccessFinishes() {
        val detail = open("Home")
        assertEquals("80%", detail.findViewById<TextView>(R.id.tv_wifi_strength).text.toString())
        assertEquals("WPA/WPA2", detail.findViewById<TextView>(R.id.tv_wifi_encryption_type).text.toString())
        detail.button().performClick()
        typePassword("secret123")

        assertEquals("连接中...", detail.button().text.toString())
        assertFalse(detail.button().isEnabled)
        val config = connector.configuredNetworks.single()
        // `WifiConfiguration` keeps the SSID and key wrapped in double quotes.
        assertEquals("\"Home\"" to "\"secret123\"", config.SSID to config.preSharedKey)
        assertEquals(config.networkId, shadowOf(connector).lastEnabledNetwork.first)

        // Success is only seen once the connection change is broadcast. Finishing depends on that
        // broadcast, not on the add call.
        connectTo("Home")
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        idle()
        assertTrue(detail.isFinishing)
        assertTrue(WifiStateManager.getInstance().wifiInfoLiveData.value!!.connected)
    }

    @Test
    fun tooShortPasswordIsRefused() {
        val detail = open("Home")
        detail.button().performClick()
        // Seven characters is one short of the eight required. The dialog stays open and no
        // network is added.
        typePassword("1234567")

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("请至少输入8位有效密码", ShadowToast.getTextOfLatestToast())
        assertTrue(connector.configuredNetworks.isEmpty())
        assertEquals("立即连接", detail.button().text.toString())
    }

    @Test
    fun authenticationErrorReportsFailure() {
        val detail = open("Home")
        detail.button().performClick()
        typePassword("wrongpass")
        app.sendBroadcast(
            Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING)
        )
        idle()
        assertEquals("立即连接", detail.button().text.toString())
        assertTrue(detail.button().isEnabled)
        assertFalse(detail.isFinishing)
    }

    @Test
    fun savedNetworkConnectsAtOnceAndAnAuthErrorSendsToSettings() {
        val saved = WifiConfiguration().apply { SSID = "\"Home\"" }
        // `distinct()` matters when both names refer to the same manager. Adding twice would leave
        // two entries and break `single()` below.
        listOf(WifiTestSupport.wifi, connector).distinct().forEach { it.addNetwork(saved) }
        val detail = open("Home")
        detail.button().performClick()
        // A saved network skips the password dialog and is enabled at once.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(connector.configuredNetworks.single().networkId, shadowOf(connector).lastEnabledNetwork.first)

        app.sendBroadcast(
            Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING)
        )
        idle()
        // For a saved network an auth error changes the button to send the user to system
        // settings. It does not ask for a password again.
        assertEquals("清除错误的WiFi记录", detail.button().text.toString())
        detail.button().performClick()
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(detail).nextStartedActivity.action)
    }

    @Test
    fun networkMissingFromTheScanAsksForARetry() {
        // "Gone" is not in the scan set up in `setUp`, so the connect fails and offers a retry.
        val detail = open("Gone")
        detail.button().performClick()
        typePassword("password1")
        idle()
        assertEquals("搜索WIFI失败", ShadowToast.getTextOfLatestToast())
        assertEquals("重新连接", detail.button().text.toString())
    }

    @Test
    fun connectedNetworkShowsSpeedAndIpAndDisconnectOpensSettings() {
        // Connecting before the screen opens lets it read link speed and IP from the live
        // connection set by `connectTo`.
        connectTo("Home")
        val detail = open("Home", connected = true)
        assertEquals("72Mbps", detail.findViewById<TextView>(R.id.tv_wifi_most_speed).text.toString())
        assertEquals("192.168.1.23", detail.findViewById<TextView>(R.id.tv_wifi_ip).text.toString())
        detail.button().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(detail).nextStartedActivity.action)
        assertTrue(detail.isFinishing)
    }
}
