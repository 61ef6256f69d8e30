/*
 * Holds one optional password string, which is null when no argument is given.
 */
package com.talrevo.base.data.makemoneybean

data class WifiPasswordBean(
    val password: String? = null
)
