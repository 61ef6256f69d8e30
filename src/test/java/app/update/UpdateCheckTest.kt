package app.update

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.aaid.preload.CoroutineUtils
import app.core.AppHolder
import app.net.TestBackend
import app.net.TestBackend.Companion.awaitMain
import app.viewmodel.base.BaseLaunchCoroutine
import app.viewmodel.update.UpdateCheckCoroutine
import com.google.gson.Gson
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.bean.UpdateInfoBean
import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.dialog.NewVersionDialog
import com.jy.wifi.optimization.expert.util.AppSizeUtils
import com.jy.wifi.optimization.expert.vm.MainViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The update check as the Mine row starts it, the version rule, and the update dialog. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    /**
     * Nullable because only some tests start the backend, and tearDown stops it only when it is
     * set.
     */
    private var backend: TestBackend? = null
    private lateinit var activity: Activity

    @After
    fun tearDown() {
        backend?.stop()
        stopKoin()
    }

    /** Starts the check the way MineActivity does, against the server at [url]. */
    private fun checkUpdate(url: String): MainViewModel {
        // Points the update request at the test server through the app.server.url property.
        System.setProperty("app.server.url", url)
        val viewModel = GlobalContext.get().koin.get<MainViewModel>()
        val body = UpdateRequest()
        // The app source and config key match the config.version_message_info.cnwf line that the
        // backend is given in sameVersionIsNotAnUpdate.
        body.appSource = "cnwf"
        body.channelName = "huawei"
        body.configKey = "version_message_info"
        CoroutineUtils.launch(viewModel.viewModelScope, BaseLaunchCoroutine(UpdateCheckCoroutine(viewModel, body, null), null))
        return viewModel
    }

    private fun info(viewModel: MainViewModel): UpdateInfoBean {
        // Runs the main looper until the check posts its result. Status 1 is the success value,
        // and configValue holds the version JSON.
        awaitMain { viewModel.updateData.value != null }
        assertEquals(1, viewModel.updateData.value!!.status)
        return Gson().fromJson(viewModel.updateData.value!!.configValue, UpdateInfoBean::class.java)
    }

    private fun dialog(info: UpdateInfoBean): NewVersionDialog {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The dialog is built straight from the parsed fields, as a caller would do once isUpdata
        // is true.
        val dialog = NewVersionDialog(activity, info.versionId, info.versionBody, info.downloadUrl, info.mustUpdate)
        dialog.show()
        return dialog
    }

    @Test
    fun newerVersionGivesTheDialogWithItsText() {
        backend = TestBackend.start()
        val info = info(checkUpdate(backend!!.url))
        // The default backend answers with a version newer than the app's version name, and the
        // dialog shows it with a V prefix.
        assertTrue(AppSizeUtils.isUpdata(AppHolder.versionName(), info.versionId))
        val dialog = dialog(info)
        assertEquals("V1.0.1", dialog.findViewById<TextView>(R.id.tv_new_version).text.toString())
        assertEquals(info.versionBody, dialog.findViewById<TextView>(R.id.tv_new_description).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.bt_noupdate).visibility)
    }

    @Test
    fun sameVersionIsNotAnUpdate() {
        // Backend lines take the form key = JSON. Here versionId equals the app's own version, so
        // no update is expected.
        backend = TestBackend.start("""config.version_message_info.cnwf = {"versionId":"1.0.0","versionBody":"b","downloadUrl":"d","mustUpdate":"false"}""")
        assertFalse(AppSizeUtils.isUpdata(AppHolder.versionName(), info(checkUpdate(backend!!.url)).versionId))
    }

    @Test
    fun serverErrorGivesNoDialog() {
        val server = MockWebServer()
        // A 500 response leaves updateData null and only raises a toast.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val viewModel = checkUpdate(server.url("/").toString())
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.updateData.value)
        // This MockWebServer is not the backend field, so tearDown does not stop it.
        server.shutdown()
    }

    @Test
    fun versionRules() {
        assertTrue(AppSizeUtils.isUpdata("1.0.0", "1.0.1"))
        assertTrue(AppSizeUtils.isUpdata("1.2", "1.10"))
        assertTrue(AppSizeUtils.isUpdata("1.2", "1.2.1"))
        assertFalse(AppSizeUtils.isUpdata("1.0.0", "1.0.0"))
        assertFalse(AppSizeUtils.isUpdata("2.0", "1.9.9"))
        assertFalse(AppSizeUtils.isUpdata("1.2.5", "1.2"))
        assertFalse(AppSizeUtils.isUpdata(null, "1.0"))
    }

    @Test
    fun downloadWritesTheFileAndOpensTheInstaller() {
        // External storage is reported as mounted for the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        backend = TestBackend.start()
        val info = UpdateInfoBean()
        info.versionId = "1.0.1"
        info.versionBody = "b"
        // The test backend serves this APK under download/. The file is expected to be 65536 bytes
        // once written.
        info.downloadUrl = backend!!.url + "download/wifi-1.0.1.apk"
        info.mustUpdate = "true"
        val dialog = dialog(info)
        dialog.findViewById<View>(R.id.bt_update).performClick()
        // Waits for the installer intent. By then the file should be written and the bar should
        // read 100.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(65536L, File(activity.filesDir, "xiya/xiya.apk").length())
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.number_progress_bar).progress)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The installer gets a content: URI, not a file: one.
        assertEquals("content", intent.data!!.scheme)
    }
}
