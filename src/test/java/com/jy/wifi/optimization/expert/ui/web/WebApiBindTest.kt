package com.jy.wifi.optimization.expert.ui.web

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
class WebApiBindTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun bridgeCallsReachListener() {
        val calls = mutableListOf<String>()
        val listener = object : WebApiBind.WebAdShowListener {
            override fun gameSuz() { calls += "gameSuz" }
            override fun task(type: String) { calls += "task:$type" }
            override fun backHome() { calls += "backHome" }
            override fun showAd(type: String) { calls += "showAd:$type" }
            override fun getPacket(type: String) { calls += "getPacket:$type" }
        }
        val webView = DWebView(RuntimeEnvironment.getApplication())
        // A null namespace registers the methods at the top level, so script calls them by bare
        // name.
        webView.addJavascriptObject(WebApiBind(listener), null)
        // dsbridge exposes a single Java interface named "_dsbridge" and dispatches every call
        // through it.
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge") as DWebView.Bridge

        // Each call's "data" field is passed to the listener, and the reply's code is 0 on
        // success.
        assertEquals(0, JSONObject(bridge.call("getPacket", """{"data":3}""")).getInt("code"))
        bridge.call("task", """{"data":"sign"}""")
        bridge.call("showAd", """{"data":"video"}""")
        bridge.call("backHome", """{}""")
        bridge.call("gameSuz", """{}""")
        assertEquals(listOf("getPacket:3", "task:sign", "showAd:video", "backHome", "gameSuz"), calls)
        // A name that is not a bridge method answers code -1 and reaches no listener method.
        assertEquals(-1, JSONObject(bridge.call("getMWebAdShowListener", "{}")).getInt("code"))
    }
}
