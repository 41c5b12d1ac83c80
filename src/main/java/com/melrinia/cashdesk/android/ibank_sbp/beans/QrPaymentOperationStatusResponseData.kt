/*
 * Status details: a qrcId, an OperationStatus value that stays null when unset, and an operId.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class QrPaymentOperationStatusResponseData(
    var qrcId: String? = null,
    var status: OperationStatus? = null,
    var operId: String? = null
)
