package com.talrevo.base.ybase

import org.json.JSONObject

object JsonHelper {
    /** One object with the keys of [first], then those of [second] (the later one wins). */
    @JvmStatic
    fun combineJson(first: JSONObject, second: JSONObject): JSONObject {
        val result = JSONObject()
        for (source in listOf(first, second)) {
            val keys = source.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // put replaces an existing key, so a key in both keeps second's value; neither
                // input is changed.
                result.put(key, source.get(key))
            }
        }
        return result
    }
}
