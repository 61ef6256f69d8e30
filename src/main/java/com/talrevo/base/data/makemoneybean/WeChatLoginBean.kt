/*
 * Carries a string token and an integer useDays; neither field can be null or has a default.
 */
package com.talrevo.base.data.makemoneybean

data class WeChatLoginBean (val token:String,val useDays:Int)
