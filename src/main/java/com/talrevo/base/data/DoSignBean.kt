/*
 * Groups coin and day counts, a coinRMB string, and a nested SignReward.
 */
package com.talrevo.base.data

data class DoSignBean(
    val coin: Int,
    val dayCount: Int,
    val coinRMB: String,
    val signReward: SignReward
)
