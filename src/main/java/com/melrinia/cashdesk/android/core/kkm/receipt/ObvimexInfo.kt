package com.melrinia.cashdesk.android.core.kkm.receipt

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/**
 * Outcome of a obvimex attempt; only status is required, and printed defaults to true unless
 * a caller states otherwise.
 */
data class ObvimexInfo(
    val status: OperationStatus,
    val error: String? = null,
    val cause: Throwable? = null,
    val provider: String? = null,
    val kkmId: Long? = null,
    val receipt: String? = null,
    val shiftNumber: Long? = null,
    val receiptNumber: Long? = null,
    val fiscalInfo: FiscalInfo? = null,
    var deviceVendorInfo: DeviceVendorInfo? = null,
    val externalId: Long? = null,
    val externalLink: String? = null,
    val printed: Boolean? = true,
)
