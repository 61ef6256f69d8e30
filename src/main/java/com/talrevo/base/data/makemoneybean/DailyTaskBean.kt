package com.talrevo.base.data.makemoneybean

/**
 *
 * @property firstAward Long   首个任务奖励
 * @property detailMap HashMap<String, AwardTimeAndNum>   奖励任务最后一次的时间和剩余次数
 * @property configMap HashMap<String, String>  随机任务配置和剩余次数
 * @constructor
 */
data class DailyTaskBean(
    val firstAward: Long,
    val detailMap: HashMap<String, AwardTimeAndNum>,
    val configMap: HashMap<String, String>

)
