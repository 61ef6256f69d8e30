/*
 * Wraps one non-null list of LimitNumbersBean entries, which may be empty.
 */
package com.talrevo.base.data

data class WithDrawLimitBean(
    val withdrawalProductNumbers: List<LimitNumbersBean>
)
