/*
 * Sealed result type holding a success value, a caught exception, or a plain error message.
 */
package com.jy.wifi.optimization.expert.bean.base

sealed class ResultData<out T> {
    data class Success<out T>(val data: T) : ResultData<T>()
    data class Error(val exception: Exception) : ResultData<Nothing>()
    data class ErrorMessage(val message: String) : ResultData<Nothing>()
    /**
     * ErrorMessage prints as its bare message text, while the other two cases are labelled.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is ErrorMessage -> "$message"
        }
    }
}
