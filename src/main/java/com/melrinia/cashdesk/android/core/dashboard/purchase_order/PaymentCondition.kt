/*
 * Defines payment conditions, each with a display description and a bit position, and converts
 * sets of them to and from a bit mask: zip adds each condition's single-bit value, and unzip tests
 * each condition's bit.
 */
package com.melrinia.cashdesk.android.core.dashboard.purchase_order

import java.math.BigInteger

enum class PaymentCondition(val description: String,
                            val code: Int) {
    CASH("Наличные", 0),
    INVOICE_PREPAYMENT("Предоплата по счету", 1),
    INSTALLMENT("В рассрочку", 2);

    // Bit mask with only the bit at position [code] set
    val value: BigInteger
        get() = BigInteger.ONE.shiftLeft(this.code)


    companion object {
        fun unzip(permsMask: BigInteger?): Set<PaymentCondition> {
            // A null or zero mask yields an empty set.
            if (permsMask == null || permsMask == BigInteger.ZERO) {
                return emptySet()
            } else {
                val permissions = HashSet<PaymentCondition>()
                val all = values()
                val count = all.size

                for (index in 0 until count) {
                    val permission = all[index]
                    // Bits with no matching condition are ignored; for example, mask 5 (bits 0 and
                    // 2) gives CASH and INSTALLMENT.
                    if (permsMask.testBit(permission.code)) {
                        permissions.add(permission)
                    }
                }

                return permissions
            }
        }

        fun zip(conditions: Set<PaymentCondition>): Int {
            var result = BigInteger.ZERO

            for (permission in conditions) {
                // A set holds each condition at most once, so adding acts as OR; for example,
                // {CASH, INSTALLMENT} gives 1 + 4 = 5.
                result = result.add(permission.value)
            }

            return result.toInt()
        }
    }
}
