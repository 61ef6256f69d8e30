/*
 * Wraps a single integer status as a read-only data class value.
 */
package com.talrevo.base.data.makemoneybean

data class DoCashBean(
    val status: Int
)
