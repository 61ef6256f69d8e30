package com.jy.wifi.optimization.expert.ui

import android.content.Intent
import app.web.fragment.RedPacketAltWebFragment
import app.web.fragment.RedPacketWebFragment
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.home.DeepClearActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import com.jy.wifi.optimization.expert.ui.home.WifiFragment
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
        // When the property is unset, the expected page uses the same fallback host as the
        // fragment.
        val server = System.getProperty("app.server.url", "http://redpacket.example/")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_container) is RedPacketWebFragment)
        assertEquals(server + "#/pages/page34/index", pageOf(activity))

        activity.findViewById<android.view.View>(R.id.ll_three).performClick()
        // The tab switch is committed asynchronously, so it is executed before the check.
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

    @Test
    fun unknownActionAfterAToolOpensNothing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivityNew::class.java).putExtra("intent", "clear")
        val controller = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup()
        // Consumes the intent from the first action so that the null check below only sees what
        // newIntent starts.
        shadowOf(controller.get()).nextStartedActivity
        controller.newIntent(Intent().putExtra("intent", "other"))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun startHelpersOpenTheMainScreensWithTheirIndex() {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MainActivity.start(from, 2)
        MainActivityNew.start(from, 3)
        // Robolectric hands back started intents newest first, so the one from
        // MainActivityNew.start comes out first.
        for ((screen, index) in listOf(MainActivityNew::class.java to 3, MainActivity::class.java to 2)) {
            val started = shadowOf(from).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertEquals(index, started.getIntExtra("index", 0))
        }
    }

    @Test
    fun recreatedMainScreensKeepOneHomeFragment() {
        // After a recreate, the restored home fragment must be reused, not joined by a second one.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        assertEquals(1, main.supportFragmentManager.fragments.count { it is WifiFragment })
        val controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        controller.get().findViewById<android.view.View>(R.id.ll_three).performClick()
        val again = controller.recreate().get()
        // Tapping tab three again after the recreate must reuse the restored fragments.
        again.findViewById<android.view.View>(R.id.ll_three).performClick()
        again.supportFragmentManager.executePendingTransactions()
        assertEquals(1, again.supportFragmentManager.fragments.count { it is RedPacketWebFragment })
        assertEquals(1, again.supportFragmentManager.fragments.count { it is RedPacketAltWebFragment })
    }
}
