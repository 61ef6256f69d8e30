package com.talrevo.base.mode

/**
 * A plain class, not a data class: two passes with equal values are not equal.
 */
class GamePass(val gameLevel: Int, val isPass: Boolean, val stayTime: Long)
