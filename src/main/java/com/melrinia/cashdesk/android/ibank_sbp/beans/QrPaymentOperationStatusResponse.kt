/*
 * Status result wrapper that nests QrPaymentOperationStatusResponseData beside a nullable code and
 * description.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class QrPaymentOperationStatusResponse(
    var responseCode: Long? = null,
    var description: String? = null,
    var data: QrPaymentOperationStatusResponseData? = null
)
