/*
 * Holds one shift result as plain immutable values: cashier and owner details, cycle and document
 * numbers, a timestamp, fs and ofd status flags. It has no logic of its own beyond the equality,
 * copy and toString that Kotlin generates for a data class.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Every property is nullable and defaults to null, so callers can pass any subset by name; omitted
 * fields stay null and must be null-checked when read.
 */
data class ShiftResult(
    val address: String? = null,
    val cashboxFfd: String? = null,
    val cashboxVersion: String? = null,
    val cashier: String? = null,
    val cashierInn: String? = null,
    val clientId: String? = null,
    val cycle: Int? = null,
    val docNumber: Int? = null,
    val dt: Long? = null,
    val externalId: String? = null,
    val ffd: String? = null,
    val fiscalCode: String? = null,
    val fsIsExpired: Boolean? = null,
    val fsIsNearExpired: Boolean? = null,
    val fsIsOwerFlow: Boolean? = null,
    val fsNumber: String? = null,
    val ofdCallToOfd: Boolean? = null,
    val ofdCashboxInCheckPlan: Boolean? = null,
    val ofdCheckAccount: Boolean? = null,
    val ofdIsClosed: Boolean? = null,
    val ofdLogicalError: Boolean? = null,
    val ofdTimedOut: Boolean? = null,
    val ofdUpdateFFD: Boolean? = null,
    val ownerInn: String? = null,
    val ownerName: String? = null,
    val place: String? = null,
    val regNumber: String? = null,
    val type: Int? = null,
)
