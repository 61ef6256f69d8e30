package com.jy.wifi.optimization.expert.dialog

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.home.DeepClearActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromptDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = stopKoin()

    private fun isFirst() = PreferenceHelper.getInstance().getBoolean("isFirst", false)

    @Test
    fun floatDialogGoOpensOverlaySettingsAndCloseTellsItsListener() {
        val dialog = FloatDialog(activity)
        var dismissed = 0
        dialog.setMyOnDismissListener(object : FloatDialog.MyOnDismissListener {
            override fun onDismiss() {
                dismissed++
            }
        })
        dialog.show()
        assertEquals("监测到手机存在安全隐患\n点击下方按钮，开启实时保护",
            dialog.findViewById<TextView>(R.id.tv_float_dialog_tip).text.toString())
        // Go dismisses the dialog and opens the overlay settings without calling the dismiss
        // listener.
        dialog.findViewById<View>(R.id.tv_go_record).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        assertEquals(0, dismissed)

        dialog.show()
        // Only the close icon notifies the listener.
        dialog.findViewById<View>(R.id.iv_rd_cancle).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
    }

    @Test
    fun homeDialogOtherTypesOpenTheirToolAndOnlyTheGuideCloseWritesIsFirst() {
        // Type 1 opens deep clear, type 2 is the speed prompt, and type 4 is the guide.
        val clean = HomeDialog2(activity, 1)
        clean.show()
        assertEquals("手机垃圾过多", clean.findViewById<TextView>(R.id.tv_content).text.toString())
        clean.findViewById<View>(R.id.tv_submit_te).performClick()
        assertEquals(DeepClearActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val speed = HomeDialog2(activity, 2)
        speed.show()
        // The speed percentage is expected to fall anywhere in 20..29.
        assertTrue(speed.findViewById<TextView>(R.id.tv_content).text.matches(Regex("当前网络可提速2[0-9]%")))
        speed.findViewById<View>(R.id.iv_push_cancle).performClick()
        assertFalse(speed.isShowing)
        // Closing a non-guide dialog must leave isFirst unset. Only closing the guide sets it.
        assertFalse(isFirst())

        val guide = HomeDialog2(activity, 4)
        guide.show()
        guide.findViewById<View>(R.id.iv_push_cancle).performClick()
        assertTrue(isFirst())
    }
}
