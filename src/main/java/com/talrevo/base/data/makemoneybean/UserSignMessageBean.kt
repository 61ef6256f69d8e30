package com.talrevo.base.data.makemoneybean

//用户签到信息
data class UserSignMessageBean(
    val dayCount: Int? = null, //签到天数
    val signed: Boolean? = false,//是否今日签到
    val signDouble: Boolean? = false,//是否可以双端签到
    val day: Int? = null //第几日
)
