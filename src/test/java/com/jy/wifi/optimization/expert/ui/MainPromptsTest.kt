package com.jy.wifi.optimization.expert.ui

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.dialog.FloatDialog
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

    @Before
    fun setUp() {
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true)
    }

    @After
    fun tearDown() = stopKoin()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun noPromptUntilIsFirstIsSet() {
        start()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(prefs.getBoolean("isCreateWidget", false))
    }

    @Test
    fun floatPromptThenPinRequestStoresTheWidget() {
        prefs.putBoolean("isFirst", true)
        start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FloatDialog && dialog.isShowing)
        assertTrue(prefs.getLong("floatTime", 0) > 0)

        dialog.findViewById<View>(R.id.iv_rd_cancle).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getLong("widgetTime", 0) > 0)
        assertTrue(prefs.getBoolean("isCreateWidget", false))
    }

    @Test
    fun withOverlayPermissionOnlyThePinRequestIsMade() {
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
        prefs.putLong("floatTime", now)
        prefs.putLong("widgetTime", now)
        start()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(prefs.getBoolean("isCreateWidget", false))
        assertEquals(now, prefs.getLong("widgetTime", 0))
    }
}
