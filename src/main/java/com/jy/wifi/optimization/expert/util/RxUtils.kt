package com.jy.wifi.optimization.expert.util

import android.os.SystemClock
import android.view.View

/**
 * Debounced clicks: a second tap within a second of the last handled one is dropped.
 */
object RxUtils {

    interface OnEvent {
        fun onEventClick()
    }

    fun doubleClick(view: View, onEvent: OnEvent) {
        var last = -1000L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= 1000) {
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
