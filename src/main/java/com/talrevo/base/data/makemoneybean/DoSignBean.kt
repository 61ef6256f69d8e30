/*
 * Immutable value pairing integer and string amounts with a flag and nested SignReward.
 */
package com.talrevo.base.data.makemoneybean

data class DoSignBean(val coin:Int,val dayCount:Int,val coinRMB:String,val signDouble:Boolean,val signReward:SignReward)
