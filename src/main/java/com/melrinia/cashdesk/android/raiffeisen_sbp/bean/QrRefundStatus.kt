/*
 * Holds a refund status value, its date as text and a decline reason, all nullable.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

data class QrRefundStatus(
    var value: String? = null,
    var date: String? = null,
    var declineReason: String? = null
)
