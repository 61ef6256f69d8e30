/*
 * Same fields as TokenBean without payModel: token, useDays and userId, all required.
 */
package com.talrevo.base.data

data class WeChatLoginBean(
    val token: String,
    val useDays: Int,
    val userId: String
)
