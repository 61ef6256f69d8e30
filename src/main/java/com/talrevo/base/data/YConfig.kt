package com.talrevo.base.data

import app.config.launchAdPlayCoroutine
import com.talrevo.base.mode.YConfigs

/**
 * The SDK's settings, taken from the YConfigs given to YSky.init.
 */
class YConfig private constructor() {
    var appSource: String = ""
    var version: String = ""
    var channel: String = ""
    var `package`: String = ""

    /** Which server set the SDK talks to (1..4). */
    var env: Int = 0

    /** When the app was first installed (ms). */
    var firstInstallTime: Long = 0L
    var logDebug: Boolean = false
    var isDesktopFinshCountdown: Boolean? = false

    /**
     * Called from YSkyHepler.init; until then every field keeps its default.
     */
    fun init(configs: YConfigs) {
        appSource = configs.appSource
        version = configs.appVersion
        channel = configs.appChannel
        `package` = configs.appPackage
        env = configs.env
        logDebug = configs.logDebug
        // If the package lookup fails, 0 stands for an unknown install time.
        firstInstallTime = try {
            configs.context.packageManager.getPackageInfo(configs.context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }
    }

    /** Starts the ad-plan attribution request (track/adx/meta) with its retries. */
    fun initAdPlay() {
        launchAdPlayCoroutine()
    }

    companion object {
        private val instance = YConfig()

        @JvmStatic
        fun getInstance(): YConfig = instance
    }
}
