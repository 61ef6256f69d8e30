package com.talrevo.base.ext

/**
 * Receives the device's OAID (empty when the device gives none).
 */
interface XResult {
    /**
     * oaid arrives already passed through the transform given to initDeviceId.
     */
    fun result(oaid: String)
}
