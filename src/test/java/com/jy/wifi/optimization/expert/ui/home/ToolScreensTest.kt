package com.jy.wifi.optimization.expert.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jy.wifi.optimization.R
import com.jy.wifi.optimization.expert.ui.netspeed.NetSpeedActivity
import com.jy.wifi.optimization.expert.ui.tool.PhoneCoolingActivity
import lib.prefs.core.util.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    /**
     * Koin's global context outlives a test, so it is stopped here; the next test's application
     * can then start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /** Runs a tool screen until it opens the next screen; returns that intent. */
    private fun run(tool: Class<out Activity>, maxMillis: Long = 10000): Intent {
        val activity = Robolectric.buildActivity(tool).setup().get()
        // The system shows the window (Robolectric leaves it hidden), so a Lottie view starts playing.
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "handleAppVisibility",
            ReflectionHelpers.ClassParameter.from(java.lang.Boolean.TYPE, true))
        // Each pass moves the main clock 100 ms and sleeps 20 ms of real time so work off the main
        // thread can move on. The default 10000 allows 100 passes, about 2 s of real sleep.
        var waited = 0L
        while (shadowOf(activity).peekNextStartedActivity() == null && waited < maxMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            waited += 100
        }
        // A tool closes itself when it hands over to the next screen.
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    /** Opens the result screen for a tool's intent; returns its title, result line and text. */
    private fun result(intent: Intent, fromStatu: Int): List<String> {
        assertEquals(FinishActivity::class.java.name, intent.component!!.className)
        // The result screen picks its texts from this extra. A missing extra reads as 0, so each
        // tool must send its own nonzero value (1 to 6 here).
        assertEquals(fromStatu, intent.getIntExtra("from_statu", 0))
        val finish = Robolectric.buildActivity(FinishActivity::class.java, intent).setup().get()
        return listOf(R.id.tv_common_title, R.id.tv_finish_context, R.id.tv_style_ok)
            .map { finish.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun deepCleanCountsDownToTheCleanResult() {
        assertEquals(listOf("深度清理", "清理完成", "共清理了1.4GB垃圾"), result(run(DeepClearActivity::class.java), 1))
    }

    @Test
    fun phoneCoolingEndsOnTheTemperatureResult() {
        assertEquals(listOf("手机降温", "降温完成", "当前电池温度26.0°C"), result(run(PhoneCoolingActivity::class.java), 2))
    }

    @Test
    fun phoneSpeedUpPlaysItsAnimationAndShowsTheStoredGain() {
        val texts = result(run(PhoneSpeedActivity::class.java), 3)
        // The speed-up screen stores the gain it shows under this key. The -1 default makes the
        // range check fail if nothing was written.
        val gain = PreferenceHelper.getInstance().prefs.getInt("net_speed", -1)
        assertTrue(gain in 15..24)
        assertEquals(listOf("立即加速", "加速完成", "优化后速度+$gain%"), texts)
    }

    @Test
    fun batterySaverCountsThenWaitsThenShowsTheSavedTime() {
        assertEquals(listOf("一键省电", "优化完成", "续航时间已延长30分钟"), result(run(BatteryOptActivity::class.java), 4))
    }

    @Test
    fun securityCheckEndsOnTheSafeResult() {
        assertEquals(listOf("安全测试", "检测完成", "该网络未发生安全隐患"), result(run(SafeSpeedActivity::class.java), 5))
    }

    @Test
    fun withinFiveMinutesOfTheLastRunEachToolGoesStraightToTheResult() {
        val tools = listOf(
            Triple(DeepClearActivity::class.java, "deepscan_time", 1),
            Triple(PhoneCoolingActivity::class.java, "cooling_time", 2),
            Triple(PhoneSpeedActivity::class.java, "speed_time", 3),
            Triple(BatteryOptActivity::class.java, "battery_time", 4),
            Triple(SafeSpeedActivity::class.java, "safe_speed_time", 5),
            Triple(NetSpeedActivity::class.java, "net_time", 6)
        )
        for ((tool, key, fromStatu) in tools) {
            // A stamp 60 s old is inside the five-minute window, so the tool forwards during setup
            // with no looper idling.
            PreferenceHelper.getInstance().putLong(key, System.currentTimeMillis() - 60000)
            val activity = Robolectric.buildActivity(tool).setup().get()
            val next = shadowOf(activity).nextStartedActivity
            assertTrue(tool.simpleName, activity.isFinishing)
            assertEquals(FinishActivity::class.java.name, next.component!!.className)
            assertEquals(fromStatu, next.getIntExtra("from_statu", 0))
        }
    }

    /**
     * A fixed screen size makes the list lay out all four rows, so position 3 has a view holder.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun resultRowsOpenTheirToolsAndBackCloses() {
        val tools = listOf(DeepClearActivity::class.java, PhoneCoolingActivity::class.java,
            PhoneSpeedActivity::class.java, BatteryOptActivity::class.java)
        tools.forEachIndexed { row, tool ->
            val intent = Intent().putExtra("from_statu", 5)
            val finish = Robolectric.buildActivity(FinishActivity::class.java, intent).setup().get()
            // Runs pending work so the adapter has bound its rows before they are looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val list = finish.findViewById<RecyclerView>(R.id.recycle_view)
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_btn).performClick()
            assertEquals(tool.name, shadowOf(finish).nextStartedActivity.component!!.className)
            assertTrue(finish.isFinishing)
        }
        // From deep clean's result (1), deep clean moves to the last row instead.
        val finish = Robolectric.buildActivity(FinishActivity::class.java, Intent().putExtra("from_statu", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val last = finish.findViewById<RecyclerView>(R.id.recycle_view).findViewHolderForAdapterPosition(3)!!
        assertEquals("深度清理", last.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        finish.findViewById<android.view.View>(R.id.iv_com_back).performClick()
        assertTrue(finish.isFinishing)
    }
}
