package com.talrevo.base.ext

import app.analytics.msa.MsaIdHelper
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.ybase.YBastApp
import com.talrevo.base.yuts.YMmkvUtils

/** The key the OAID is kept under; JuliangAnalytics reads it under the same key. */
const val OAID_KEY = "rT8gVjhtUHNr2pvVPRmDqQ=="

/**
 * The SDK's encoded strings (switch config, position ids, defaults) are read through here. Their
 * encoding is not part of this build, so no plain text comes out: the result is empty and every
 * caller ends as it does when the data is missing.
 */
fun decode(text: String?): String = ""

/**
 * A list of whole numbers written as "1,2,3" or "[1,2,3]"; blank parts are skipped.
 */
fun getList(owner: Any?, text: String?): List<Int> =
    (text ?: "").trim().removePrefix("[").removeSuffix("]").split(",")
        .map { it.trim() }.filter { it.isNotEmpty() }.map { it.toInt() }

/**
 * Asks the MSA SDK for the OAID, keeps it, and hands it (through [transform]) to [result].
 */
fun initDeviceId(result: XResult, transform: (String) -> String) {
    // The OAID is stored and sent to analytics before result runs, so result can read it back
    // through YSky.getOaid.
    MsaIdHelper().requestIds(YBastApp.yApp) { oaid ->
        YMmkvUtils.set(OAID_KEY, oaid)
        JuliangAnalytics.updateOaid(oaid)
        // Only the value handed on is transformed; the stored copy stays as the MSA SDK gave it.
        result.result(transform(oaid))
    }
}
