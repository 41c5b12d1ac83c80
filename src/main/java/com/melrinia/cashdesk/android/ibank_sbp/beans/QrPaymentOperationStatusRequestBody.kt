/*
 * Status request body keyed by qrcId rather than operId, plus deviceId and messageId.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class QrPaymentOperationStatusRequestBody(
    var deviceId: String? = null,
    var qrcId: String? = null,
    var messageId: String? = null
)
