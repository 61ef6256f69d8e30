package com.jy.wifi.optimization.expert.ui.splash

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.ui.MainActivity
import com.jy.wifi.optimization.expert.ui.home.WifiFragment
import com.jy.wifi.optimization.expert.ui.tool.PhoneCoolingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Consent is stored as "agreement_status" in "app_config". Tests that skip the dialog write it
     * there before launching.
     */
    private fun agreement() = app.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    @Test
    fun agreeingStoresConsentAndOpensTheHomeScreen() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(agreement().getBoolean("agreement_status", false))
        // The home screen opens after a delay, so the looper is advanced 2 s before looking for
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("splash", next.getStringExtra("tag"))
        assertTrue(splash.isFinishing)
        // Building MainActivity from the intent the splash started checks that this path lands on
        // the WiFi tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fl_container) is WifiFragment)
    }

    @Test
    fun decliningFinishesWithoutGoingOn() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        // Three seconds is longer than the delay in the agree path, so the missing start is not
        // just a start that has not happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(splash.isFinishing)
        assertFalse(agreement().getBoolean("agreement_status", false))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aLaterLaunchSkipsTheAgreement() {
        agreement().edit().putBoolean("agreement_status", true).commit()
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun launcherShortcutsAreCreatedOnce() {
        agreement().edit().putBoolean("agreement_status", true).commit()
        launch()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // The three shortcuts are told apart by their "intent" extra.
        assertEquals(setOf("clear", "cool", "powerSaving"), shortcuts.dynamicShortcuts.map { it.intent!!.getStringExtra("intent") }.toSet())

        // Once removed, the shortcuts must not come back on a second launch, because they are
        // created only once.
        shortcuts.removeAllDynamicShortcuts()
        launch()
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }

    @Test
    fun aShortcutOpensItsToolAndClosesALingeringSplash() {
        agreement().edit().putBoolean("agreement_status", true).commit()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = Intent(app, MainActivity::class.java).putExtra("intent", "cool")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // Opening MainActivity with a shortcut extra finishes a splash that is still around.
        assertTrue(controller.get().isFinishing)
        assertEquals(PhoneCoolingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
        // Running past the splash's delay after destroying it checks that its pending start of the
        // home screen was dropped. No activity may be started app-wide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
