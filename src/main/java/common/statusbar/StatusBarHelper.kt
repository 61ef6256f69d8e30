package common.statusbar

import android.app.Activity
import com.gyf.immersionbar.BarParams
import com.gyf.immersionbar.ImmersionBar

/**
 * The screens' status bar set-up, over ImmersionBar: font colour, bar colour, then apply.
 */
class StatusBarHelper private constructor(@JvmField val activity: Activity) {
    /**
     * Each with, getInstance or get call makes a new helper over ImmersionBar.with for that
     * activity.
     */
    private val bar: ImmersionBar = ImmersionBar.with(activity)

    @JvmField
    val barParams: BarParams = bar.barParams

    fun setStatusBarDarkFont(darkFont: Boolean, alpha: Float) {
        bar.statusBarDarkFont(darkFont, alpha)
    }

    fun setLightMode(darkFont: Boolean, alpha: Float) = setStatusBarDarkFont(darkFont, alpha)

    fun setStatusBar(darkFont: Boolean, alpha: Float) = setStatusBarDarkFont(darkFont, alpha)

    /**
     * Nothing shows until apply or init is called, so set the font colour before calling it.
     */
    fun apply() = bar.init()

    fun init() = bar.init()

    companion object {
        @JvmStatic
        fun with(activity: Activity) = StatusBarHelper(activity)

        @JvmStatic
        fun getInstance(activity: Activity) = StatusBarHelper(activity)

        operator fun get(activity: Activity) = StatusBarHelper(activity)
    }
}
