/*
 * Pairs two integers, code and count; WithDrawLimitBean keeps a list of these.
 */
package com.talrevo.base.data

data class LimitNumbersBean(
    val code: Int,
    val count: Int
)
