/*
 * Labels payment kinds for correction receipts and converts to them from a label or a PaymentType.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

enum class CorrectionPaymentType(val description: String) {
    CASH("Наличными"),
    CARD("Безналичными"),
    PREPAYMENT("Предоплата"),
    POSTPAYMENT("Постоплата"),
    PROVISION("Встречное предоставление");

    companion object {
        /**
         * The label must match exactly, including case; an unknown label falls back to CASH.
         */
        @JvmStatic
        fun fromDescription(description: String): CorrectionPaymentType =
            values().find { it.description == description } ?: CASH

        @JvmStatic
        fun fromPaymentType(type: PaymentType): CorrectionPaymentType =
            when (type) {
                PaymentType.CASH -> CASH
                PaymentType.CARD -> CARD
                PaymentType.PREPAY -> PREPAYMENT
                PaymentType.POSTPAY -> POSTPAYMENT
                PaymentType.OTHER -> PROVISION
            }
    }
}
