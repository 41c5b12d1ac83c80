/*
 * Collects fiscal parameters, warnings and a nested ValidateMarkResponse, and every field is
 * nullable, defaults to null and can be reassigned.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.FiscalParamsEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.WarningsEntity

class PrintReceiptResponse(
    var fiscalParams: FiscalParamsEntity? = null,
    var warnings: WarningsEntity? = null,
    var validateMarks: ValidateMarkResponse? = null
)
