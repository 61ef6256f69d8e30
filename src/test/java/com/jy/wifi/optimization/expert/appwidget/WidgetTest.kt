package com.jy.wifi.optimization.expert.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.util.MmkvUtil
import lib.prefs.core.util.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // remoteViews and animating are static on WidgetActivity, so they are reset to keep state
        // from one test out of the next.
        WidgetActivity.remoteViews = null
        WidgetActivity.animating = false
        stopKoin()
    }

    /**
     * Inflates the last pushed RemoteViews into a real view to read what the widget shows.
     */
    private fun shownView(): View = WidgetActivity.remoteViews.apply(context, FrameLayout(context))

    @Test
    fun updateShowsStoredPercentAndTapOptimises() {
        MmkvUtil.setInt("widgetCurrent", 92)
        // Creating the widget runs its update, which shows the stored 92.
        shadowOf(AppWidgetManager.getInstance(context))
            .createWidget(WidgetActivity::class.java, R.layout.time_widget_layout_default_new)
        var view = shownView()
        assertEquals("92%", view.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.progress1).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress).visibility)

        view.findViewById<View>(R.id.rl_wi).performClick()
        // Five seconds of looper time lets the optimise animation run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)

        val now = MmkvUtil.getInt("widgetCurrent", 0)
        // After optimising, the stored value lands in 50..69 and the animating flag is cleared.
        assertTrue(now in 50..69)
        assertFalse(WidgetActivity.animating)
        assertEquals("优化完成", ShadowToast.getTextOfLatestToast())
        view = shownView()
        assertEquals("$now%", view.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun firstUpdatePicksALoadAndLaterOnesCreepUp() {
        // The first update has no stored value and picks one in 40..79.
        WidgetActivity().onUpdate(context, null, intArrayOf(1))
        val first = MmkvUtil.getInt("widgetCurrent", 0)
        assertTrue(first in 40..79)
        // Ten minutes later, the value has risen by at most 4.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MINUTES)
        assertTrue(MmkvUtil.getInt("widgetCurrent", 0) - first in 0..4)
    }

    @Test
    fun enabledAndDisabledStoreIsCreateWidget() {
        val prefs = PreferenceHelper.getInstance()
        // The class is set explicitly so the broadcast reaches the widget provider.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context, WidgetActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("isCreateWidget", false))
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(context, WidgetActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("isCreateWidget", true))
    }
}
