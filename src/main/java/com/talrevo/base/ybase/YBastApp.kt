package com.talrevo.base.ybase

import android.app.Application
import com.jy.wifi.optimization.expert.app.MyApplication

/**
 * The SDK's base application. [yApp] is the app's application (MyApplication's context); a value
 * set here stands in only while MyApplication has not started.
 */
open class YBastApp : Application() {
    companion object {
        private var assigned: Application? = null

        @JvmStatic
        var yApp: Application
            get() = runCatching { MyApplication.getContext() as Application }.getOrNull() ?: assigned!!
            set(value) {
                assigned = value
            }
    }
}
