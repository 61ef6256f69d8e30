package com.talrevo.base.data.makemoneybean

/**
 * There are only two states, so a Kotlin when over both needs no else branch.
 */
enum class FixedContent {
    FIXED,
    NOT_FIXED
}
