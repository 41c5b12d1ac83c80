/*
 * Does BigDecimal arithmetic and converts between text, whole cents and BigDecimal amounts. The
 * vararg operations fold their inputs from left to right and round half-up to a scale that
 * defaults to 2, while divide truncates instead. Text parsing first normalizes separators and
 * strips characters through PriceFormat, then hands the result to BigDecimal.
 */
package com.melrinia.cashdesk.android.core.utils

import android.text.TextUtils
import java.math.BigDecimal
import java.util.regex.Pattern

object MathUtils {

    fun multiply(scale: Int, vararg vals: BigDecimal): BigDecimal {
        // A single argument is returned as passed, with no scaling. Two or more are multiplied
        // starting from ONE, so multiply(1.5, 3) gives 4.50.
        if (vals.size == 1) {
            return vals[0] as BigDecimal
        }
        var value = BigDecimal.ONE
        for (bigdec in vals) {
            value = value.multiply(bigdec)
        }
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP)
    }

    fun multiply(vararg vals: BigDecimal) = multiply(2, *vals)

    fun subtract(scale: Int, vararg vals: BigDecimal): BigDecimal {
        if (vals.size == 1) {
            return vals[0] as BigDecimal
        }
        // Starts from the first value and subtracts each later one, so subtract(10, 3, 2) gives
        // 5.00. An empty call fails at vals[0] with an index exception.
        var value: BigDecimal = vals[0] as BigDecimal
        for (i in 1 until vals.size) {
            value = value!!.subtract(vals[i])
        }
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP)
    }

    fun subtract(vararg vals: BigDecimal) = subtract(2, *vals)

    fun divide(scale: Int, val1: BigDecimal?, val2: BigDecimal?): BigDecimal? {
        if (val1 != null && val2 != null) {
            // ROUND_DOWN truncates toward zero, so 10 / 3 at scale 2 gives 3.33 and -10 / 3 gives
            // -3.33. A zero divisor makes BigDecimal throw ArithmeticException.
            return val1.divide(val2, scale, BigDecimal.ROUND_DOWN)
        } else {
            return null
        }
    }

    fun sum(scale: Int, vararg vals: BigDecimal): BigDecimal {
        if (vals.size == 1) {
            return vals[0]!!
        }
        // With no arguments the loop never runs, and the result is 0.00 at the default scale.
        var value: BigDecimal = BigDecimal.ZERO
        for (bigdec in vals) {
            value = value.add(bigdec)
        }
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP)
    }

    fun sum(vararg vals: BigDecimal) = sum(2, *vals)

    fun isZeroValue(value: BigDecimal?): Boolean {
        // Null counts as zero, and signum ignores scale, so 0.000 counts as zero too.
        return value == null || value.signum() == 0
    }

    fun parseOrZero(value: String?, scale: Int = 2): BigDecimal {
        var string: String? = if (value.isNullOrEmpty()) {
            return BigDecimal.ZERO
        } else {
            PriceFormat.prepareFilter(value)
        }
        // Строка только из нулей и точек считается нулём
        if (TextUtils.isEmpty(Pattern.compile("[0.]+").matcher(string).replaceAll(""))) {
            string = ""
        }
        var price: BigDecimal = BigDecimal.ZERO

        if (string!!.isNotEmpty()) {
            // prepare keeps only digits and dots, so "1 234,567" becomes "1234.567", which rounds
            // to 1234.57. Text that still fails to parse, such as "1.2.3", yields ZERO instead of
            // throwing.
            PriceFormat.prepare(string).takeIf {
                it.isNotEmpty()
            }?.let { priceString ->
                price = priceString.toBigDecimalOrNull()?.setScale(scale, BigDecimal.ROUND_HALF_UP) ?: BigDecimal.ZERO
            }
        }

        return price
    }

    /**
     * Формирование BigDecimal из String
     * @return BigDecimal или null, если строка пустая или равна "null"
     */
    fun parse(value: String?): BigDecimal? {
        return if (value.isNullOrEmpty() || value == "null") {
            null
        } else {
            // Unlike parseOrZero, a leftover that is not a number, such as "" from "abc", makes
            // the BigDecimal constructor throw NumberFormatException.
            BigDecimal(PriceFormat.prepare(value))
        }
    }

    /**
     * Параметры количества - всегда 3
     */
    fun parseQuantity(value: String?): BigDecimal {
        return parseOrZero(value, 3)
    }

    fun max(vala: BigDecimal, valb: BigDecimal): BigDecimal {
        return vala.max(valb)
    }

    /**
     * Сдвигает запятую влево
     * @param amount    Значение
     * @param length    Количество знаков
     */
    fun movePoint(amount: BigDecimal, length: Int): BigDecimal {
        // Example: 12345 with length 2 gives 123.45.
        return amount.movePointLeft(length)
    }

    fun convert(value: Int): BigDecimal {
        return BigDecimal(Integer.toString(value))
    }

    fun convert(value: Long): BigDecimal {
        return BigDecimal(java.lang.Long.toString(value))
    }

    fun fromCents(amount: Long): BigDecimal {
        // fromCents(12345) gives 123.45, and fromCents(5) gives 0.05, both at scale 2.
        return MathUtils.convert(amount).movePointLeft(2).setScale(
            2,
            BigDecimal.ROUND_HALF_UP
        )
    }

    fun toCents(amount: BigDecimal?): Long {
        // Moving the point two places right and rounding half-up gives whole cents, so 1.235
        // becomes 123.5 and then 124. A null amount gives 0.
        return amount?.movePointLeft(-2)?.setScale(0, BigDecimal.ROUND_HALF_UP)?.toLong() ?: 0
    }

    fun isFractional(number: BigDecimal): Boolean {
        // True when the double value leaves a remainder modulo 1, for example 2.5 but not 2.00.
        return number.toDouble() % 1 != 0.0
    }
}
