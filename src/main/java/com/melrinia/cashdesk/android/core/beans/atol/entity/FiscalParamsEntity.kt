/*
 * Mutable record of fiscal results: total, document and receipt numbers, sign, date-time, shift,
 * fnNumber, registration number and URL, all null by default.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class FiscalParamsEntity(
    var total: Double? = null,
    var fiscalDocumentNumber: Int? = null,
    var fiscalDocumentSign: String? = null,
    var fiscalDocumentDateTime: String? = null,
    var fiscalReceiptNumber: Int? = null,
    var shiftNumber: Int? = null,
    var fnNumber: String? = null,
    var registrationNumber: String? = null,
    var fnsUrl: String? = null
)
