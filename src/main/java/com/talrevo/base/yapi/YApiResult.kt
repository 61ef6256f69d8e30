package com.talrevo.base.yapi

/**
 * A reply of the SDK's server; code 200 means success.
 */
data class YApiResult<T>(
    val code: Int,
    val message: String?,
    val data: T
)
