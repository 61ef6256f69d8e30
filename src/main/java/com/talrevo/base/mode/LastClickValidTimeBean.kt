package com.talrevo.base.mode

/**
 * Both times default to 0. Nothing checks that endTime comes after startTime.
 */
class LastClickValidTimeBean(val startTime: Long = 0L, val endTime: Long = 0L)
