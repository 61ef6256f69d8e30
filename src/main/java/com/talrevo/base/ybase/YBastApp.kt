package com.talrevo.base.ybase

import android.app.Application

/**
 * The SDK's hold on the application; YSky.init sets it from the context it is given.
 */
open class YBastApp : Application() {
    companion object {
        @JvmField
        var yApp: Application? = null
    }
}
