/*
 * Holds one QR payment's data. Every property is a nullable var that defaults to null, so an
 * instance can start empty and be filled in later.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

import java.math.BigDecimal
import java.util.Date

/**
 * The generated equals and copy use all fourteen properties. transactionDate is a String, unlike
 * the two Date fields.
 */
data class QrPayment(var createDate: Date? = null,
                     var currency: String? = null,
                     var amount: BigDecimal? = null,
                     var order: String? = null,
                     var qrType: QrType? = null,
                     var sbpMerchantId: String? = null,
                     var paymentStatus: String? = null,
                     var qrId: String? = null,
                     var qrExpirationDate: Date? = null,
                     var transactionDate: String? = null,
                     var transactionId: Long? = null,
                     var additionalInfo: String? = null,
                     var paymentDetails: String? = null,
                     var code: String? = null
)
