package com.talrevo.base.data.makemoneybean

//提现成功的用户
data class WithdrawSuccessUserBean(
    var pic: String? = null,
    var nick: String? = null,
    var barrageType: Int? = null,
    var barrageValue: String? = null,
    var barrageTime: String? = null,
    var barrageValueType: Int? = null,
    var user: Boolean? = false
)
