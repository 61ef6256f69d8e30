/*
 * Immutable value pairing an Android Drawable icon with an integer type and two strings.
 */
package com.talrevo.base.data.makemoneybean

import android.graphics.drawable.Drawable

data class PersonalSettingBean(val itemType:Int,val iconDrawable:Drawable,val settingName:String,val rightUIStyle:String)
