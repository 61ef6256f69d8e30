package com.jy.wifi.optimization.expert.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.EditText
import com.jy.wifi.optimization.expert.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * JUnit makes a new test instance per test, so each test creates its own activity on first
     * use.
     */
    private val activity by lazy { Robolectric.buildActivity(FeedbackActivity::class.java).setup().get() }

    private fun submit(phone: String, idea: String): String? {
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<EditText>(R.id.et_idea).setText(idea)
        activity.findViewById<android.view.View>(R.id.tv_commit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun submitChecksPhoneThenIdea() {
        // Checks run phone first, then idea. An 11-digit number starting 128 and a 10-digit number
        // are both rejected. A blank idea is only reported once the phone passes.
        assertEquals("请输入正确的手机号码", submit("12812345678", "网速很慢"))
        assertEquals("请输入正确的手机号码", submit("1381234567", "网速很慢"))
        assertEquals("反馈内容或者联系人不能为空", submit("13812345678", "   "))
        assertFalse(activity.isFinishing)
        assertEquals("反馈成功!", submit("13812345678", "网速很慢"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ideaLimitAndTypeColours() {
        // Entering 200 characters triggers the limit toast.
        activity.findViewById<EditText>(R.id.et_idea).setText("a".repeat(200))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已达到最大输入限制", ShadowToast.getTextOfLatestToast())
        activity.findViewById<android.widget.RadioButton>(R.id.rb_qt).isChecked = true
        // `rb_qt` maps to type 99. The checked button takes one colour and the others take the
        // other.
        assertEquals(99, activity.feedbackType)
        assertEquals(activity.getColor(R.color.color_383838), activity.findViewById<android.widget.RadioButton>(R.id.rb_qt).currentTextColor)
        assertEquals(activity.getColor(R.color.color_888888), activity.findViewById<android.widget.RadioButton>(R.id.rb_jy).currentTextColor)
    }

    @Test
    fun contactDialogCopiesNumber() {
        activity.findViewById<android.view.View>(R.id.tv_lxkf).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.tv_copy).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("1234567890", clip.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        // The close icon dismisses the dialog without further action.
        dialog.findViewById<android.view.View>(R.id.iv_fock).performClick()
        assertFalse(dialog.isShowing)
    }
}
