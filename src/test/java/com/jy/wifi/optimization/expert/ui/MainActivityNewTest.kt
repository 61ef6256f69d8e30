package com.jy.wifi.optimization.expert.ui

import android.content.Intent
import app.web.fragment.RedPacketAltWebFragment
import app.web.fragment.RedPacketWebFragment
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.home.DeepClearActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
class MainActivityNewTest {
    @After
    fun tearDown() = stopKoin()

    private fun pageOf(activity: MainActivityNew) =
        shadowOf(activity.supportFragmentManager.fragments.last { it.isVisible }.requireView()
            .findViewById<DWebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun firstTabShowsTheRedPacketPageAndTabThreeItsOther() {
        val activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val server = System.getProperty("app.server.url", "http://redpacket.example/")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_container) is RedPacketWebFragment)
        assertEquals(server + "#/pages/page34/index", pageOf(activity))

        activity.findViewById<android.view.View>(R.id.ll_three).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.last { it.isVisible } is RedPacketAltWebFragment)
        assertEquals(server + "#/pages/page31/index", pageOf(activity))
    }

    @Test
    fun pushActionOpensItsTool() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivityNew::class.java).putExtra("intent", "clear")
        val activity = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get()
        assertEquals(DeepClearActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
