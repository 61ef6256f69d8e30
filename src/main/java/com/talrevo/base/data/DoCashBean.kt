/*
 * Holds one integer status; nothing here interprets its values.
 */
package com.talrevo.base.data

data class DoCashBean(
    val status:Int
)
