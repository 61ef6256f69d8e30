/*
 * Immutable value of two integer coin counts, a string amount and a Long identifier.
 */
package com.talrevo.base.data.makemoneybean

data class DoneTaskBean(val awardCoin:Int,val coin:Int,val coinRMB:String,val bizId:Long)
