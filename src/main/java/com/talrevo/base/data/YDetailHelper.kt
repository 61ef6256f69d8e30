package com.talrevo.base.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrevo.base.mode.YBean
import com.talrevo.base.yuts.YMmkvUtils

/**
 * Looks ad positions up in the stored switch config.
 */
object YDetailHelper {
    fun positions(): List<YBean> {
        val json = YMmkvUtils.getString(YRequest.KEY_POSITION_DETAIL_LIST, "")
        if (json.isEmpty()) return emptyList()
        // The list is parsed anew on every lookup. An empty store finds nothing, and a null
        // positionId matches only an entry without one.
        return Gson().fromJson<List<YBean>>(json, object : TypeToken<List<YBean>>() {}.type) ?: emptyList()
    }

    fun findXBeanByPositionId(positionId: String?): YBean? = positions().firstOrNull { it.positionId == positionId }
}
