package com.jy.wifi.optimization.expert

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app under Robolectric as its host (README): launches the manifest's launcher activity with the real
 * Application, lets the main looper run, accepts the first-run agreement as a person would, follows each activity
 * that gets started, and writes a PNG of every screen reached to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    private val out = File("target/screens").apply { mkdirs() }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 1
        // Capped at 10 screens, so a chain of activities that keeps starting another one still
        // ends.
        while (intent != null && step <= 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Half a second of main-looper time lets posted layout work run before the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The step number is zero-padded so the files sort in visit order, for example
            // 03-MainActivity.
            val name = "%02d-%s".format(step++, type.simpleName)
            shoot(activity.window.decorView, name)
            // getLatestDialog can return a dialog that has already been dismissed, so isShowing is
            // checked as well.
            val dialog: Dialog? = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                shoot(dialog.window!!.decorView, "$name-dialog")
                // Only a dialog with an agree button is acted on. Any other dialog is left open.
                dialog.findViewById<View>(R.id.tv_agree)?.performClick()
            }
            // Three seconds of looper time gives delayed navigation the chance to start the next
            // activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun shoot(view: View, name: String) {
        // createBitmap rejects zero sizes, and a view that was never laid out has a width or
        // height of 0.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(File(out, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screens/$name.png")
    }
}
