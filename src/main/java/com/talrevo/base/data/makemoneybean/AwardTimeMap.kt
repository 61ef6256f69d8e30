package com.talrevo.base.data.makemoneybean

/**
 * 各个功能的奖励次数和时间
 * @property wifiAwardTimes TaskAwardTimes?
 * @property safeAwardTimes TaskAwardTimes?
 * @property cleanAwardTimes TaskAwardTimes?
 * @property speedAwardTimes TaskAwardTimes?
 * @property coolDownAwardTimes TaskAwardTimes?
 * @property powerSaveAwardTimes TaskAwardTimes?
 * @constructor
 */
data class AwardTimeMap(
    var wifiAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var safeAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var cleanAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var speedAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var coolDownAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var powerSaveAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO
)
