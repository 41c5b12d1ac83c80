/*
 * Optional extra receipt details; each field defaults to null when omitted.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

data class AdditionalInfo(
    val reason: String?=null,
    val responsiblePerson: String?=null,
    val returnedPaymentTime: Long?=null
)
