package com.jy.wifi.optimization.expert.ui.mine

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.net.TestBackend
import app.net.TestBackend.Companion.awaitMain
import com.jy.wifi.optimization.R
import com.jy.wifi.optimization.expert.AA.KK
import com.jy.wifi.optimization.expert.bean.UpdateBean
import com.jy.wifi.optimization.expert.dialog.NewVersionDialog
import com.jy.wifi.optimization.expert.ui.web.WAActivity2
import com.jy.wifi.optimization.expert.ui.web.WebHelper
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    @After
    fun tearDown() = stopKoin()

    private val activity by lazy { Robolectric.buildActivity(MineActivity::class.java).setup().get() }
    private val versionName by lazy { activity.packageManager.getPackageInfo(activity.packageName, 0).versionName }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun rowsStartTheirScreens() {
        // This screen shows "V " with a space before the version, unlike the about screen.
        assertEquals("V $versionName", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        val shadow = shadowOf(activity)
        click(R.id.rl_about)
        assertEquals(AboutUsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        click(R.id.rl_fb)
        assertEquals(FeedbackActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // Privacy and terms open the same web screen. Only the URL and title extras differ.
        click(R.id.rl_ys)
        var web = shadow.nextStartedActivity
        assertEquals(WAActivity2::class.java.name, web.component!!.className)
        assertEquals("https://h5.vendor.example/protocol-config/wifi_app/privacy.html", web.getStringExtra(WebHelper.ARG_URL))
        assertEquals("隐私政策", web.getStringExtra(WebHelper.ARG_TITLE))
        click(R.id.rl_yh)
        web = shadow.nextStartedActivity
        assertEquals("https://h5.vendor.example/protocol-config/wifi_app/terms.html", web.getStringExtra(WebHelper.ARG_URL))
        assertEquals("用户协议", web.getStringExtra(WebHelper.ARG_TITLE))
        click(R.id.iv_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushSwitchIsStored() {
        val box = activity.findViewById<CheckBox>(R.id.cb_switch)
        assertEquals(false, box.isChecked)
        box.performClick()
        assertTrue(KK.getInstance().push)
        // A new screen reads the stored value, which shows the switch state persists beyond this
        // activity.
        assertTrue(Robolectric.buildActivity(MineActivity::class.java).setup().get().findViewById<CheckBox>(R.id.cb_switch).isChecked)
    }

    private fun answer(status: Int, configValue: String?) {
        // The update answer is set on the live data directly, so no network call is made.
        activity.mViewModel!!.updateData.value = UpdateBean().apply { this.status = status; this.configValue = configValue }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun updateAnswerShowsDialogOrToast() {
        answer(0, null)
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
        // Clearing toasts stops the next assertion from passing on the earlier toast.
        ShadowToast.reset()
        // Status 1 with the installed version still counts as up to date, so a toast is shown and
        // no dialog opens.
        answer(1, """{"versionId":"$versionName","versionBody":"b","downloadUrl":"http://127.0.0.1/a.apk","mustUpdate":"false"}""")
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // A version above the installed one opens the update dialog.
        answer(1, """{"versionId":"99.0.0","versionBody":"new things","downloadUrl":"http://127.0.0.1/a.apk","mustUpdate":"false"}""")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NewVersionDialog && dialog.isShowing)
        assertEquals("99.0.0", (dialog as NewVersionDialog).version)
    }

    @Test
    fun updateRowAsksTheServer() {
        val backend = TestBackend.start()
        // The backend is stopped even when the wait fails, so later tests do not inherit a live
        // server.
        try {
            System.setProperty("app.server.url", backend.url)
            click(R.id.rl_update)
            awaitMain { ShadowDialog.getLatestDialog() is NewVersionDialog }
        } finally {
            backend.stop()
        }
        // no server answering: the check ends in the toast
        System.setProperty("app.server.url", "http://127.0.0.1:1/")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(R.id.rl_update)
        awaitMain { ShadowToast.getTextOfLatestToast() == "您已是最新版本" }
    }
}
