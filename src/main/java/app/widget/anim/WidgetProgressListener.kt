/*
 * On each animation frame, saves the animator's current integer under the "widgetCurrent" key and
 * then asks the widget updater to refresh using the context given at construction.
 */
package app.widget.anim

import android.animation.ValueAnimator
import android.content.Context
import com.jy.wifi.optimization.expert.appwidget.WidgetActivity
import com.jy.wifi.optimization.expert.util.MmkvUtil

/**
 * @description: 动画监听器
 */
class WidgetProgressListener(val context: Context) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        WidgetState.getInstance()
        // The cast throws if the animator does not produce Int values, for example one not built
        // with ofInt.
        val value = animation.animatedValue as Int
        MmkvUtil.setInt("widgetCurrent", value)
        WidgetActivity.updater.updateWidget(context)
    }
}
