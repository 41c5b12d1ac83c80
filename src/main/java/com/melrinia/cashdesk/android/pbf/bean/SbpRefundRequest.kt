/*
 * Builds an sbprefund request; the operation name is preset, while the terminal and reference
 * fields may stay null.
 */
package com.melrinia.cashdesk.android.pbf.bean

internal data class SbpRefundRequest constructor(
    val operation: String = "sbprefund",
    val uid: String,
    val currency: String,
    val amount: String,
    val cardAcceptorTerminal: String? = null,
    val referenceNumber: String? = null,
) : Request
