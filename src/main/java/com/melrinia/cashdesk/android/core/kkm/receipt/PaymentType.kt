/*
 * Maps payment kinds to two sets of labels: the description strings that fromDescription looks up,
 * and the external keys that mapPayments reads and toExternalKey returns, so those two round-trip
 * each other.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import java.math.BigDecimal
import java.util.EnumMap

enum class PaymentType(val description: String) {
    CASH("Наличными"),
    CARD("Безналичными"),
    PREPAY("Предоплатой"),
    POSTPAY("Постоплатой"),
    OTHER("Встречным предоставлением");

    companion object {
        @JvmStatic
        fun fromDescription(desc: String?): PaymentType? {
            for (type in values()) {
                if (type.description == desc) {
                    return type
                }
            }
            return null
        }

        @JvmStatic
        fun mapPayments(input: Map<String, BigDecimal>): Map<PaymentType, BigDecimal> {
            val res = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
            for ((key, value) in input) {
                // compareTo ignores scale, so 0 and 0.00 are both dropped: {"Наличными": 100.00,
                // "Постоплата": 0.00} yields only CASH=100.00.
                if (BigDecimal.ZERO.compareTo(value) != 0) {
                    when {
                        // Unrecognised keys are skipped; for PREPAY, POSTPAY and OTHER the key
                        // expected here differs from the description string.
                        key.equals("Наличными", ignoreCase = false) -> res[CASH] = value
                        key.equals("Безналичными", ignoreCase = false) -> res[CARD] = value
                        key.equals("Предоплата", ignoreCase = false) -> res[PREPAY] = value
                        key.equals("Постоплата", ignoreCase = false) -> res[POSTPAY] = value
                        key.equals("Встречное представление", ignoreCase = false) -> res[OTHER] = value
                    }
                }
            }
            return res
        }

        @JvmStatic
        fun PaymentType.toExternalKey(): String = when (this) {
            CASH -> "Наличными"
            CARD -> "Безналичными"
            PREPAY -> "Предоплата"
            POSTPAY -> "Постоплата"
            OTHER -> "Встречное представление"
        }
    }
}
