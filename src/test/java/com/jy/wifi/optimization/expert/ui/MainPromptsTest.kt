package com.jy.wifi.optimization.expert.ui

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import app.net.TestBackend
import app.net.TestBackend.Companion.awaitMain
import com.jy.wifi.optimization.expert.AA.KK
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.dialog.FloatDialog
import com.jy.wifi.optimization.expert.dialog.HomeDialog2
import com.jy.wifi.optimization.expert.ui.home.PhoneSpeedActivity
import lib.prefs.core.util.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MainPromptsTest {
    private val prefs get() = PreferenceHelper.getInstance()
    private val kk get() = KK.getInstance()
    private var backend: TestBackend? = null

    @Before
    fun setUp() {
        // Pin requests are reported as supported so that the widget prompt can store
        // isCreateWidget.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true)
    }

    @After
    fun tearDown() {
        backend?.stop()
        stopKoin()
    }

    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun noPromptUntilTheGuideSetsIsFirst() {
        // Index 4 shows the guide dialog, which the activity keeps as homeDialog.
        val main = start(intent().putExtra("index", 4))
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide is HomeDialog2 && guide.isShowing && guide === main.homeDialog)
        guide.findViewById<View>(R.id.tv_submit_te).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PhoneSpeedActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isGuide", false))
        assertTrue(prefs.getBoolean("isFirst", false))

        // Once isFirst is set, a later start shows the float prompt instead.
        start()
        assertTrue(ShadowDialog.getLatestDialog() is FloatDialog)
    }

    @Test
    fun aStartNotFromTheSplashTakesTheServerConfig() {
        backend = TestBackend.start(
            """
            config.common_biz_const.cnwf = {"floatPopIntervalTime":77}
            adscene.install = OTHER,1|1200_5
            audit.allDesktopAdSwitch = 0
            registPopIntervalTime = 55
            """.trimIndent()
        )
        System.setProperty("app.server.url", backend!!.url)
        // fromTag 1 marks a start from the splash. After a full second the defaults, 86400 and 0,
        // must still be in place.
        start(intent().putExtra("fromTag", 1))
        val end = System.currentTimeMillis() + 1000
        awaitMain { System.currentTimeMillis() > end }
        assertEquals(86400L, kk.floatPopIntervalTime)
        assertEquals(0, kk.registPopIntervalTime)

        // A plain start fetches the config. 77, 1200, 0 and 55 each come from one backend line.
        start()
        awaitMain {
            kk.floatPopIntervalTime == 77L && kk.installAppPopIntervalTime == 1200L && kk.switch == 0 &&
                kk.registPopIntervalTime == 55
        }
    }

    @Test
    fun floatPromptThenPinRequestStoresTheWidget() {
        prefs.putBoolean("isFirst", true)
        start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FloatDialog && dialog.isShowing)
        // Showing the float prompt records floatTime.
        assertTrue(prefs.getLong("floatTime", 0) > 0)

        // Closing the float prompt leads to the pin request, which records widgetTime and
        // isCreateWidget.
        dialog.findViewById<View>(R.id.iv_rd_cancle).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getLong("widgetTime", 0) > 0)
        assertTrue(prefs.getBoolean("isCreateWidget", false))
    }

    @Test
    fun withOverlayPermissionOnlyThePinRequestIsMade() {
        // With overlay permission already granted, the float prompt is skipped.
        ShadowSettings.setCanDrawOverlays(true)
        prefs.putBoolean("isFirst", true)
        start()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(prefs.getBoolean("isCreateWidget", false))
    }

    @Test
    fun promptsWaitForTheirIntervals() {
        val now = System.currentTimeMillis()
        prefs.putBoolean("isFirst", true)
        // Timestamps of now mean neither interval has passed, so no prompt shows and widgetTime
        // stays unchanged.
        prefs.putLong("floatTime", now)
        prefs.putLong("widgetTime", now)
        start()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(prefs.getBoolean("isCreateWidget", false))
        assertEquals(now, prefs.getLong("widgetTime", 0))
    }
}
