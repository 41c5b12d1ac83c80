/*
 * Holds a Request carrying uid, currency and amount as strings, with operation defaulting to
 * "customerreversal".
 */
package com.melrinia.cashdesk.android.pbf.bean

/**
 * cardAcceptorTerminal and referenceNumber are nullable and default to null, so callers may leave
 * them out.
 */
data class CustomerReversalRequest(val operation: String = "customerreversal",
                                   val uid: String,
                                   val currency: String,
                                   val amount: String,
                                   val cardAcceptorTerminal: String? = null,
                                   val referenceNumber: String? = null
) : Request
