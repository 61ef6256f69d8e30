package com.talrevo.base.ext

import org.json.JSONObject

/**
 * The start-up result of YSky.init: the registration answer, or an error text.
 */
interface XCallback {
    fun error(info: String)

    /**
     * registerId is the whole answer object, not just an id string.
     */
    fun successful(registerId: JSONObject)
}
