/*
 * Registration details: the qrcId, a payload string and a nullable QrImageResponse.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class QrPaymentRegistrationResponseData(
    var qrcId: String? = null,
    var payload: String? = null,
    var image: QrImageResponse? = null
)
