package com.talrevo.base.data.makemoneybean

data class TaskAwardTimes(val time: Long = 0L, val number: Int = 0) {
    companion object {
        @JvmField
        val ZERO = TaskAwardTimes()
    }
}
