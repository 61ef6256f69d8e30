package app.ui.view

import android.view.View
import com.jy.wifi.optimization.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoundViewHelperTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun pressedGradientWithOnlyAPressedStrokeKeepsTheNormalColors() {
        // Both ripple settings are run because the pressed gradient must come out the same either
        // way.
        for (ripple in listOf("true", "false")) {
            val attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rv_backgroundStartColor, "#ff0000")
                .addAttribute(R.attr.rv_backgroundEndColor, "#0000ff")
                .addAttribute(R.attr.rv_strokePressColor, "#00ff00")
                .addAttribute(R.attr.rv_isRippleEnable, ripple)
                .build()
            val view = View(RuntimeEnvironment.getApplication())
            val helper = RoundViewHelper(view, view.context, attrs)
            helper.applyBackground()
            // Only a pressed stroke colour is set, so the pressed fill keeps the normal
            // red-to-blue pair. The ripple string names the run that failed.
            assertArrayEquals(ripple, intArrayOf(0xffff0000.toInt(), 0xff0000ff.toInt()), helper.pressedDrawable.colors)
        }
    }
}
