/*
 * QR payment registration body that nests a QrType and a QrImageRequest and holds the amount as a
 * BigDecimal; only paymentPurpose is non-null, with a fixed default.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

import java.math.BigDecimal

class QrPaymentRegistrationRequestBody(
    var deviceId: String? = null,
    var messageId: String? = null,
    var account: String? = null,
    var qrcType: QrType? = null,
    var amount: BigDecimal? = null,
    var qrcImageParam: QrImageRequest? = null,
    var paymentPurpose: String = "Оплата покупки на кассе"
)
