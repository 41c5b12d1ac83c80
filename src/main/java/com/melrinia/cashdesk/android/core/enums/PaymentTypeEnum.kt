/*
 * Defines payment methods with codes 0 to 4 and Russian labels, resolves them by code or label
 * with CASH as the fallback, and maps each onto the receipt PaymentType.
 */
package com.melrinia.cashdesk.android.core.enums

import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType

enum class PaymentTypeEnum(var code: Int, var description: String) {
    CASH(0, "Наличными"),
    CARD(1, "Безналичными"),
    PREPAY(2, "Предоплатой"),
    POSTPAY(3, "Постоплатой"),
    OTHER(4, "Встречным предоставлением");

    companion object {

        @JvmStatic
        fun fromCode(code: Int?): PaymentTypeEnum {
            // Null or any code outside 0..4 gives CASH.
            return entries.find { it.code == code } ?: CASH
        }

        @JvmStatic
        fun fromDescription(description: String): PaymentTypeEnum {
            return entries.find { it.description == description } ?: CASH
        }

        @JvmStatic
        fun convertToPaymentType(paymentTypeEnum: PaymentTypeEnum?): PaymentType? {
            return when (paymentTypeEnum) {
                CASH -> PaymentType.CASH
                CARD -> PaymentType.CARD
                PREPAY -> PaymentType.PREPAY
                POSTPAY -> PaymentType.POSTPAY
                OTHER -> PaymentType.OTHER
                else -> null
            }
        }
    }
}
