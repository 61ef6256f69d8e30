package com.talrevo.base.data.makemoneybean

//提现记录中的数据
data class WithDrawRecordsBean(
    var amount: String? = "",
    var status: Int? = -1,
    var applyTime: String? = "",
    var remark: String? = ""
)
