package com.talrevo.base.mode

/**
 * amount is kept as text, so no rounding happens here. Equality is by identity, since this is not
 * a data class.
 */
class UserCashOut(val amount: String, val actCd: String, val finCnt: Int, val desc: String, val bizId: String)
