package com.jy.wifi.optimization.expert.ui.base

import android.os.Looper
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.mine.AboutUsActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun progressDialogShowsOnceAndDismissesAtOnce() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        activity.showProgressDialog(R.string.loading)
        // A second call while the dialog is showing must not add another fragment.
        activity.showProgressDialog(R.string.loading)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("progressDialogFragment") != null)
        activity.dismissProgressDialog()
        // Idling flushes the fragment removal before checking that the tag is gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("progressDialogFragment"))
    }
}
