package com.talrevo.base.mode

/**
 * A price with its behaviors; either is null when absent.
 */
class YPriceBean(
    val price: Double? = null,
    val behaviors: List<String>? = null
)
