package com.jy.wifi.optimization.expert.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.jy.wifi.optimization.R
import lib.prefs.core.util.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WAActivity2Test {
    @After
    fun tearDown() = stopKoin()

    private fun start(url: String): WAActivity2 {
        val intent = Intent(RuntimeEnvironment.getApplication(), WAActivity2::class.java)
            .putExtra(WebHelper.ARG_URL, url).putExtra(WebHelper.ARG_TITLE, "隐私政策")
        return Robolectric.buildActivity(WAActivity2::class.java, intent).setup().get()
    }

    /**
     * A main-frame GET with a gesture, as a tapped link produces. Only the URL varies.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsUrlAndGoMainClosesWithOk() {
        val activity = start("https://h5.vendor.example/protocol-config/wifi_app/privacy.html")
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://h5.vendor.example/protocol-config/wifi_app/privacy.html", shadowOf(webView).lastLoadedUrl)
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The activity itself is exposed to page script under the name "android".
        assertTrue(shadowOf(webView).getJavascriptInterface("android") === activity)
        activity.goMain()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backRunsPageGoBackOrLeavesPlainPage() {
        val activity = start("https://h5.vendor.example/protocol-config/wifi_app/terms.html")
        val shadow = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // Back does not close the screen directly. It asks the page through window.goBack(), then
        // keeps the screen on "1" and finishes on "0".
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(shadow.lastEvaluatedJavascript.contains("window.goBack()"))
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("1")
        assertFalse(activity.isFinishing)
        // The on-screen back button follows the same rule as the back key.
        activity.findViewById<android.view.View>(R.id.iv_back).performClick()
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("0")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shopPageGetsTokenOnceAndPayLinksGoOut() {
        // The token is written into the page's localStorage only when the finished page is the
        // shop URL, and isLoad records that it was done.
        PreferenceHelper.getInstance().putString("token", "tk-1")
        val activity = start(WebHelper.VIP_URL)
        val webView = activity.findViewById<WebView>(R.id.webView)
        val shadow = shadowOf(webView)
        // A page other than the shop URL finishing leaves the token unwritten.
        activity.webClien.onPageFinished(webView, "https://h5.vendor.example/other")
        assertFalse(activity.isLoad)
        activity.webClien.onPageFinished(webView, WebHelper.VIP_URL)
        assertEquals("window.localStorage.setItem('token',\"tk-1\");", shadow.lastEvaluatedJavascript)
        assertTrue(activity.isLoad)

        // A non-http scheme is handed to the system as ACTION_VIEW. Returning true keeps the
        // WebView from loading it.
        assertTrue(activity.webClien.shouldOverrideUrlLoading(webView, request("weixin://wap/pay?prepayid=1")))
        val out = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("weixin://wap/pay?prepayid=1", out.dataString)

        // Ordinary https links load in the same WebView.
        activity.webClien.shouldOverrideUrlLoading(webView, request("https://shop.example/yql/list"))
        assertEquals("https://shop.example/yql/list", shadow.lastLoadedUrl)
    }

    @Test
    fun weChatPayReturnPageLoadsOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WAActivity2::class.java).putExtra(WebHelper.ARG_URL, WebHelper.VIP_URL)
        val controller = Robolectric.buildActivity(WAActivity2::class.java, intent).setup()
        val activity = controller.get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The payment-check URL carries the return page URL-encoded in redirect_url. That page is
        // loaded on the next resume, not at once.
        activity.webClien.shouldOverrideUrlLoading(webView, request("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=1&redirect_url=https%3A%2F%2Fshop.example%2Fyql%2Fpaid"))
        controller.pause().resume()
        assertEquals("https://shop.example/yql/paid", shadowOf(webView).lastLoadedUrl)
        // Once used, the return page is not loaded again, so a later plain link stays the last
        // loaded URL.
        activity.webClien.shouldOverrideUrlLoading(webView, request("https://shop.example/yql/list"))
        controller.pause().resume()
        assertEquals("https://shop.example/yql/list", shadowOf(webView).lastLoadedUrl)
    }
}
