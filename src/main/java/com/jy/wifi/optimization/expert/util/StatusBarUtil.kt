package com.jy.wifi.optimization.expert.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View

/**
 * Status-bar helpers for screens that draw under a transparent status bar.
 */
object StatusBarUtil {

    /** Adds the status-bar height to the view's top padding, and to its height when that is fixed. */
    fun setPaddingSmart(context: Context, view: View?) {
        // Each call adds the height again, so call it once per view.
        if (view == null) return
        val statusBarHeight = getStatusBarHeight(context)
        val lp = view.layoutParams
        // Only a fixed pixel height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
        // and are left alone.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight
            view.layoutParams = lp
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    /** Dark status-bar icons and text (for light backgrounds) when dark is true, light ones otherwise. */
    @JvmOverloads
    fun darkMode(activity: Activity, dark: Boolean = true) {
        // Dark status-bar icons exist only from API 23; older devices keep their default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility
        flags = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = flags
    }

    fun getStatusBarHeight(context: Context): Int {
        // Reads the framework's own dimen by name. When the device has none this gives 0 and
        // nothing changes.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
