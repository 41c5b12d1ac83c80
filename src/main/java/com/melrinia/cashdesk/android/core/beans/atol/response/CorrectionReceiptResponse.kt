/*
 * Holds the fiscal parameters and warnings of a correction receipt, and both fields are mutable
 * and non-null.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.FiscalParamsEntity

class CorrectionReceiptResponse(
    var fiscalParams: FiscalParamsEntity,
    var warnings: FiscalParamsEntity
)
