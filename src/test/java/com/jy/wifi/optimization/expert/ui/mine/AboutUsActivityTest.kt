package com.jy.wifi.optimization.expert.ui.mine

import android.widget.TextView
import com.jy.wifi.optimization.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsInstalledVersionAndBackCloses() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        // Here the "V" prefix has no space. The mine screen shows "V " with a space.
        assertEquals("V$versionName", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("关于我们", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val bar = activity.findViewById<android.view.View>(R.id.rl_top)
        // Each child of the top bar must start below the bar's top padding, so the back button and
        // title sit clear of it.
        for (id in intArrayOf(R.id.iv_back, R.id.tv_title)) assertTrue(activity.findViewById<android.view.View>(id).top >= bar.paddingTop)
        activity.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
