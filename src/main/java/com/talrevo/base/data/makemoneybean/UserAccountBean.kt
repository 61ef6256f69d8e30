/*
 * Account value whose coin fields are fixed while binding flags, nick and pic stay reassignable.
 */
package com.talrevo.base.data.makemoneybean

data class UserAccountBean(val coin:Int,val coinRMB:String,var bindWx:Boolean,var isBindZfb:Boolean,var nick:String,var pic:String)
