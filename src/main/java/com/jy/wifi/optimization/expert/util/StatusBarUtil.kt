package com.jy.wifi.optimization.expert.util

import android.content.Context
import android.view.View

/**
 * Status-bar helpers for the screens that draw under the status bar.
 */
object StatusBarUtil {

    /** Adds the status bar's height to the view's top padding, and to its height when that is fixed. */
    fun setPaddingSmart(context: Context, view: View) {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += height
        }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
