/*
 * Immutable value holding two booleans, a list of Long values and a string.
 */
package com.talrevo.base.data.makemoneybean

data class IpRegion(val windowEnable:Boolean,val flag:Boolean,val lastClickValidTime:List<Long>,val ts:String)
