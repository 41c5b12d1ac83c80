package com.melrinia.cashdesk.android.core.utils

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import java.math.BigDecimal
import java.math.RoundingMode

object CommonUtils {

    /**
     * True for the four correction receipt types.
     */
    @JvmStatic
    fun isCorrection(type: ReceiptType?): Boolean =
        type == ReceiptType.CORRECTION_SALE ||
                type == ReceiptType.CORRECTION_SALE_RETURN ||
                type == ReceiptType.CORRECTION_PURCHASE ||
                type == ReceiptType.CORRECTION_PURCHASE_RETURN

    /**
     * The VAT held in a gross sum: sum * rate / (100 + rate), two places half-up. The calculated
     * rates (110, 120, 122: 10/110, 20/120, 22/122) give the same share as their plain rates.
     */
    @JvmStatic
    fun calculateVat(rate: BigDecimal, sum: BigDecimal?): BigDecimal? {
        if (sum == null) return null
        val hundred = BigDecimal(100)
        val plain = if (rate > hundred) rate - hundred else rate
        return (sum * plain).divide(plain + hundred, 2, RoundingMode.HALF_UP)
    }

    /**
     * The map with keys and values swapped; of equal values the last key wins.
     */
    @JvmStatic
    fun <K, V> inverseMapKeyValue(map: Map<K, V>): Map<V, K> {
        val result = LinkedHashMap<V, K>()
        for ((key, value) in map) result[value] = key
        return result
    }
}
