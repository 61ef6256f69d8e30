package com.talrevo.base.mode

import android.content.Context

/**
 * What the app hands YSky.init: its source id, package, version, channel and SDK keys.
 */
class YConfigs(val context: Context, val appSource: String) {
    /**
     * Every field is set by the app after construction; if left unset, texts stay empty and env
     * stays 1.
     */
    var appPackage: String = ""
    var appVersion: String = ""
    var appChannel: String = ""
    var smKey: String = ""
    var tDappKey: String = ""
    var tDappName: String = ""
    var tDPartnerCode: String = ""
    var env: Int = 1
    var logDebug: Boolean = false
    var clazzName: String = ""
    var buglyAppId: String = ""
}
