package com.talrevo.base.data

import com.google.gson.Gson
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.yuts.YMmkvUtils

/**
 * Keeps the switch config where YSkyHepler and YDetailHelper read it.
 */
object YRequest {
    const val KEY_POSITION_DETAIL_LIST = "position_detail_list"
    const val KEY_SWITCH_MAP = "switch_map"

    @JvmStatic
    fun saveSwitchData(entry: YLuckRelevantEntry) {
        val gson = Gson()
        // Null parts are stored as [] and {}, so readers get valid JSON that holds nothing.
        YMmkvUtils.set(KEY_POSITION_DETAIL_LIST, gson.toJson(entry.positionDetailList ?: emptyList<Any>()))
        YMmkvUtils.set(KEY_SWITCH_MAP, gson.toJson(entry.switchMap ?: emptyMap<String, Any?>()))
    }
}
