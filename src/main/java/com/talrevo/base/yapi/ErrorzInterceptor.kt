package com.talrevo.base.yapi

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every request on; server errors reach the callers in the reply's code.
 */
class ErrorzInterceptor : Interceptor {
    /**
     * Request and response go through unchanged, and no status is turned into an exception.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
