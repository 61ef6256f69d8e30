/*
 * All three fields are nullable and default to null, so an instance may hold none of them.
 */
package com.talrevo.base.data

data class UserSignMessageBean(
    val dayCount: Int? = null,
    val signed: Boolean?= null,
    val day: Int?= null
)
