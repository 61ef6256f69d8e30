package com.talrevo.base.mode

/**
 * The switch config (zero/v1/luck/load or the bundled default): the ad positions, and the
 * switch values by their code.
 */
class YLuckRelevantEntry(
    val positionDetailList: List<YBean>? = null,
    val switchMap: Map<String, Any?>? = null
)
