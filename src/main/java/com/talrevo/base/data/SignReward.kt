/*
 * Two required integers; DoSignBean embeds one of these as its signReward field.
 */
package com.talrevo.base.data

data class SignReward(
    val rewardInt: Int,
    val rewardType: Int
)
