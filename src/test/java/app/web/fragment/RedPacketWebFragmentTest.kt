package app.web.fragment

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.mine.MineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
class RedPacketWebFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Read when the test is built so tearDown can restore the property other tests depend on, or
     * clear it if there was none.
     */
    private val server: String? = System.getProperty("app.server.url")

    @After
    fun tearDown() {
        if (server == null) System.clearProperty("app.server.url") else System.setProperty("app.server.url", server)
        stopKoin()
    }

    private fun webview(fragment: androidx.fragment.app.Fragment) =
        fragment.requireView().findViewById<DWebView>(R.id.webview)

    @Test
    fun pagesComeFromTheServerSettingOrTheirOwnHost() {
        System.setProperty("app.server.url", "http://127.0.0.1:18080/")
        val first = RedPacketWebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, first).commitNow()
        // With the property set, the page is that base URL followed by the hash route.
        assertEquals("http://127.0.0.1:18080/#/pages/page34/index", shadowOf(webview(first)).lastLoadedUrl)

        // Cleared so that the second fragment falls back to its own fixed host.
        System.clearProperty("app.server.url")
        val alt = RedPacketAltWebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, alt).commitNow()
        assertEquals("http://redpacket.example/#/pages/page31/index", shadowOf(webview(alt)).lastLoadedUrl)
    }

    /**
     * A GET for a script, not for the main frame. Only its URL matters to the client.
     */
    private val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("http://redpacket.example/app.js")
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun settingOpensMineAndBackGoesBackInThePage() {
        val fragment = RedPacketWebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webview = webview(fragment)
        // One request goes through the client while the fragment is attached, before the buttons
        // are checked.
        fragment.webViewClient.shouldInterceptRequest(webview, request)
        val setting = fragment.requireView().findViewById<TextView>(R.id.iv_setting)
        assertEquals(View.VISIBLE, setting.visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.iv_close).visibility)
        setting.performClick()
        assertEquals(MineActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // With history available, back is routed into the WebView instead of the activity.
        shadowOf(webview).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webview).goBackInvocations)
    }

    @Test
    fun backLeavesTheScreenWhenThePageCannotGoBack() {
        val fragment = RedPacketWebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Without history, back reaches the activity, which then finishes.
        activity.onBackPressed()
        assertEquals(0, shadowOf(webview(fragment)).goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRequestAfterTheFragmentIsRemovedIsLeftToTheWebView() {
        val fragment = RedPacketWebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webview = webview(fragment)
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Once the fragment has been removed, the client returns null, so the WebView loads the
        // request itself.
        assertNull(fragment.webViewClient.shouldInterceptRequest(webview, request))
    }
}
