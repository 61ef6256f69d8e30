/*
 * Immutable pair of two integers, nested in DoSignBean as its signReward property.
 */
package com.talrevo.base.data.makemoneybean

data class SignReward(val rewardInt:Int,val rewardType:Int)
