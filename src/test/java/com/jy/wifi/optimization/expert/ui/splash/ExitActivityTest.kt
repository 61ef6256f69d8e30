package com.jy.wifi.optimization.expert.ui.splash

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExitActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun finishesItselfAfterOneSecond() {
        val activity = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        // Checking at 900 ms and again at 1100 ms brackets the one-second delay from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS)
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }
}
