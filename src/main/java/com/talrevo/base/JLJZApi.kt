package com.talrevo.base

import app.config.trackTags
import com.talrevo.base.yok.YTrackTagCallBack
import com.talrevo.base.yuts.XDeviceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK's public requests.
 */
class JLJZApi private constructor() {

    /** Asks the server for this device's track tags (track/tags). */
    fun getTrackTags(callback: YTrackTagCallBack) {
        val map: MutableMap<String, Any> = XDeviceUtil.getDeviceTrackRegiste()
        // Before registration this is the empty string.
        map["fid"] = YSky.getRegisterId()
        // A fresh scope tied to no lifecycle, so closing a screen does not cancel the request.
        CoroutineScope(Dispatchers.Main).launch {
            trackTags(callback, map)
        }
    }

    companion object {
        private val instance = JLJZApi()

        @JvmStatic
        fun getInstance(): JLJZApi = instance
    }
}
