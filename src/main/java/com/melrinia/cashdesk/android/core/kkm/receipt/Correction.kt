/*
 * Carries a correction's type, required document date and optional document number.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

data class Correction(
    var type: CorrectionType?,
    var documentDate: String,
    var documentNumber: String?
)
