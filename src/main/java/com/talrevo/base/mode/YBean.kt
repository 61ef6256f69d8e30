package com.talrevo.base.mode

/**
 * An ad position of the switch config: its format, the ad network's placement id and the
 * position's own id.
 */
class YBean @JvmOverloads constructor(
    val luckTypeId: LuckTypeId?,
    val luckId: String?,
    val positionId: String? = null
)
