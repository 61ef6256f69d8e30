/*
 * Wraps a response code, message and data; apiData throws ApiException unless the code is 200.
 */
package com.jy.wifi.optimization.expert.api

data class ApiResult<T>(
        val code: Int,
        val message: String,
        val data: T?
) {


    fun apiData(): T? {
        if (code != 200) throw ApiException(code, message)
        return data ?: return null
    }
}
