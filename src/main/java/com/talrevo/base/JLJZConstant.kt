package com.talrevo.base

/**
 * Flags kept for the life of the process.
 */
class JLJZConstant private constructor() {
    /** Set once "app_start" has been tracked. */
    var initAppStartOnceTrack = false

    companion object {
        /**
         * One instance per process; the flag starts false again on every cold start.
         */
        private val instance = JLJZConstant()

        @JvmStatic
        fun getInstance(): JLJZConstant = instance
    }
}
