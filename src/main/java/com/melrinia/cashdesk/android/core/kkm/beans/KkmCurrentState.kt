/*
 * Holds a snapshot of shift and receipt counters; the last three fields are optional and default
 * to null.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

data class KkmCurrentState(
    val shiftOpen: Boolean,
    val shiftExpired: Boolean,
    val shiftNumber: Long,
    val lastReceiptNumber: Long,
    val lastFdNumber: Long? = null,
    val lastOpenShift: Long? = null,
    val fiscalCode: String? = null
)
