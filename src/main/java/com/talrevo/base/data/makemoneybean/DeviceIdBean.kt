/*
 * Read-only data class with a token, use days, pay model, user id and a creation time string.
 */
package com.talrevo.base.data.makemoneybean

data class DeviceIdBean(
    val token: String,
    val useDays: Int,
    val payModel: Int,
    val userId: Long,
    val createTime: String
)
