/*
 * Token and userId strings plus useDays and payModel integers, all required.
 */
package com.talrevo.base.data

data class TokenBean(
    val token: String,
    val useDays: Int,
    val payModel: Int,
    val userId: String,
)
