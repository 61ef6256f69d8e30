package com.talrevo.base.data.makemoneybean

/**
 * 任务奖励次数和时间
 * @property time Long
 * @property number Int?
 * @constructor
 */
data class AwardTimeAndNum(
    val time: Long,
    val number: Int? = 0
)
