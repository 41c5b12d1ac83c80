package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal
import kotlin.math.pow

object MrpHelper {

    private const val MRP_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!\"%&'*+-./_,:;=<>?"

    /**
     * Decodes a base-80 string over [MRP_ALPHABET] and shifts the result two decimal places to the left.
     */
    fun calculateMrp(encodedMrpString: String): BigDecimal {
        var result = 0L

        // Walks from the last character, giving it power 0. Example: "BA" gives 1*80 + 0 = 80,
        // shown as 0.80.
        encodedMrpString.indices.reversed().forEach {
            val power = (encodedMrpString.length - 1 - it).toDouble()
            // A character outside the alphabet gives -1 and lowers the result instead of failing.
            val digitForCalculation = MRP_ALPHABET.indexOf(encodedMrpString[it], ignoreCase = false).toLong()

            // Goes through Double, so very long inputs lose precision past 2^53.
            result += (digitForCalculation * 80.0.pow(power)).toLong()
        }

        return BigDecimal
            .valueOf(result)
            .movePointLeft(2)
    }
}
