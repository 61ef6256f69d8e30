package com.jy.wifi.optimization.expert.wificore

import android.net.wifi.WifiConfiguration
import android.os.Looper
import android.net.wifi.WifiConfiguration.KeyMgmt
import app.wifi.WifiConnector
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.connectTo
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.result
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.scan
import com.jy.wifi.optimization.expert.wificore.WifiTestSupport.wifi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RssiWifiManagerShadow::class])
class WifiRulesTest {
    /**
     * The WiFi singletons keep state between tests, so each test starts from a reset.
     */
    @Before
    fun setUp() = WifiTestSupport.reset()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun scanListPutsTheConnectedNetworkFirstThenTheStrongest() {
        // The blank SSID is dropped and only one "Home" is kept. Strength 66 and channel 149 show
        // it is the -70 dBm entry at 5745 MHz.
        scan(
            wifi, result("Cafe", "[ESS]", -80), result("Home", "[WPA2-PSK-CCMP][ESS]", -70, 5745),
            result("Old", "[WEP][ESS]", -50), result("Home", "[WPA2-PSK-CCMP][ESS]", -40), result("", "[ESS]", -30)
        )
        connectTo("Cafe")
        wifi.addNetwork(WifiConfiguration().apply { SSID = "\"Old\"" })

        val utils = WifiListUtils.getInstance()
        utils.updateWifiList()
        val list = utils.wifiInfoList

        // The connected network comes first, then the rest strongest first: Old (-50) before Home
        // (-70).
        assertEquals(listOf("Cafe", "Old", "Home"), list.map { it.ssid })
        assertEquals(listOf("开放WIFI", "WEP", "WPA/WPA2"), list.map { it.encryptionType })
        assertEquals(listOf(true, false, false), list.map { it.isConnected })
        assertEquals(listOf(false, true, false), list.map { it.saved })
        // Levels on the 100-step scale of RssiWifiManagerShadow: -80 → 44, -50 → 99, -70 → 66.
        assertEquals(listOf(44, 99, 66), list.map { it.strength })
        // 5745 MHz is channel (5745 - 5000) / 5 = 149.
        assertEquals(149, list[2].channel)
        // Runs whatever the refresh posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectorConfiguresEachCipher() {
        val connector = WifiConnector.lazyInstance.value
        val manager = connector.wifiManager
        // Networks configured by earlier tests are removed, so each SSID maps to a single config.
        manager.configuredNetworks.forEach { manager.removeNetwork(it.networkId) }
        scan(manager, result("W", "[WEP][ESS]", -50), result("P", "[WPA2-PSK-CCMP][ESS]", -50), result("O", "[ESS]", -50))

        // With the same password for all three, it lands in wepKeys for WEP, in preSharedKey for
        // WPA and nowhere for the open network. SSIDs and keys are stored in quotes.
        for (ssid in listOf("W", "P", "O")) connector.connectToNetwork(ssid, "password1")

        val configs = manager.configuredNetworks.associateBy { it.SSID }
        assertEquals("\"password1\"", configs.getValue("\"W\"").wepKeys[0])
        assertTrue(configs.getValue("\"W\"").allowedKeyManagement[KeyMgmt.NONE])
        assertEquals("\"password1\"", configs.getValue("\"P\"").preSharedKey)
        assertTrue(configs.getValue("\"P\"").allowedKeyManagement[KeyMgmt.WPA_PSK])
        assertNull(configs.getValue("\"O\"").preSharedKey)
        assertTrue(configs.getValue("\"O\"").allowedKeyManagement[KeyMgmt.NONE])
        // The network enabled last is the one connected last.
        assertEquals(configs.getValue("\"O\"").networkId, shadowOf(manager).lastEnabledNetwork.first)
    }

    @Test
    fun connectorJoinsAnUnsavedOpenNetworkWithoutAPassword() {
        val connector = WifiConnector.lazyInstance.value
        val manager = connector.wifiManager
        manager.configuredNetworks.forEach { manager.removeNetwork(it.networkId) }
        scan(manager, result("O", "[ESS]", -50))

        connector.connectToNetwork("O", null)

        val config = manager.configuredNetworks.single { it.SSID == "\"O\"" }
        assertTrue(config.allowedKeyManagement[KeyMgmt.NONE])
        assertEquals(config.networkId, shadowOf(manager).lastEnabledNetwork.first)
    }
}
