package com.jy.wifi.optimization.expert.util

import android.os.SystemClock
import android.view.View

/**
 * Click helpers.
 */
object RxUtils {

    interface OnEvent {
        fun onEventClick()
    }

    /** Runs onEvent on the first click and ignores further clicks within one second of it. */
    fun doubleClick(view: View, onEvent: OnEvent) {
        // Each view keeps its own time through the closure. elapsedRealtime keeps wall-clock
        // changes from opening or shutting the window.
        var lastClick: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == null || now - lastClick!! >= 1000) {
                lastClick = now
                onEvent.onEventClick()
            }
        }
    }
}
