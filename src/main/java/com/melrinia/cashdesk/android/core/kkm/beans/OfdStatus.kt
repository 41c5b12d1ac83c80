/*
 * Immutable holder for OFD host and port, unsent count, first unsent number and time; every field
 * is nullable and defaults to null.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

import java.util.Date

data class OfdStatus(
    val ofdHost: String? = null,
    val ofdPort: Long? = null,
    val unsentCount: Long? = null,
    val firstUnsentNumber: Long? = null,
    val dateTime: Date? = null
)
