/*
 * Wraps a non-null list of WithdrawalProductBean code and count pairs.
 */
package com.talrevo.base.data.makemoneybean

data class WithdrawalProductNumbers(
    val withdrawTimesList: List<WithdrawalProductBean>
)
