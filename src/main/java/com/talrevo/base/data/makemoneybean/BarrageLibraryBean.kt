/*
 * Holds one read-only list of WithdrawSuccessUserBean entries as a data class.
 */
package com.talrevo.base.data.makemoneybean

data class BarrageLibraryBean(
    val dataList: List<WithdrawSuccessUserBean>
)
