/*
 * Turns BigDecimal amounts, quantities and volumes into display strings that use a space for
 * grouping and a comma for decimals, and turns user text back into a form BigDecimal accepts. Each
 * format call rounds the value half-up to the precision of its pattern, then builds a new
 * DecimalFormat from a pattern constant and the symbols from FORMATTER. A null input gives an
 * empty string, or 0 from formatIntValue. prepare and prepareFilter do the reverse, and MathUtils
 * parsing uses them.
 */
package com.melrinia.cashdesk.android.core.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

object PriceFormat {

    const val RUBLE: String = "₽"

    /**
     * The getter builds new symbols on every access from the default locale and overrides both
     * separators. The separators are fixed, while other symbols, such as the minus sign, still
     * follow the locale.
     */
    private val FORMATTER: DecimalFormatSymbols
        get() {
            val instance = DecimalFormatSymbols(Locale.getDefault())
            instance.decimalSeparator = DECIMAL_SEPARATOR
            instance.groupingSeparator = GROUPING_SEPERATOR
            return instance
        }

    private const val GROUPING_SEPERATOR = ' '
    private const val DECIMAL_SEPARATOR = ','

    // Формат цены (2 знака после зяпятой
    private const val FORMAT_PRICE = "#,##0.00"

    // Формат количества (до 3 знаков после посчятой)
    private const val FORMAT_QUANTITY = "#,##0.###"

    // Формат объема (до 4 знаков после посчятой)
    private const val FORMAT_VOLUME = "#,##0.####"

    // Формат не дробной величины
    private const val FORMAT_INT = "#,##0"

    fun convertToPercent(finalPrice: BigDecimal, originalPrice: BigDecimal?): String {
        // The ratio is rounded to 4 places before it is multiplied by 100, so 1 / 3 gives 0.3333,
        // then "33.33". The output uses a dot, not the comma separator.
        return finalPrice.divide(originalPrice, 4, RoundingMode.HALF_UP)
            .multiply(BigDecimal(100))
            .setScale(2, RoundingMode.HALF_UP).toString()
    }

    fun format(decimal: BigDecimal?): String {
        return format(decimal, RUBLE)
    }

    fun formatDiscount(price: BigDecimal?): String {
        if (price == null) {
            return ""
        }
        // Rounds to 5 places, then strips trailing zeros without exponent notation, so 10.500000
        // gives "10.5" and 100 gives "100".
        val scaledPrice = price.setScale(5, BigDecimal.ROUND_HALF_UP)
        return scaledPrice.stripTrailingZeros().toPlainString()
    }

    fun formatInt(quantity: BigDecimal?): String {
        if (quantity == null) {
            return ""
        }
        val formatter = DecimalFormat(FORMAT_INT, FORMATTER)
        // Half-up to a whole number, so 1234.5 gives "1 235".
        val scaledQp = quantity.setScale(0, BigDecimal.ROUND_HALF_UP)
        return formatter.format(scaledQp)
    }

    fun formatIntCurrency(decimal: BigDecimal?): String {
        return formatIntCurrency(decimal, RUBLE)
    }

    fun formatIntValue(quantity: BigDecimal?): Int {
        if (quantity == null) {
            return 0
        }
        val formatter = DecimalFormat(FORMAT_INT, FORMATTER)
        val scaledQp = quantity.setScale(0, BigDecimal.ROUND_HALF_UP)
        // Half-up rounds away from zero, so 1.5 gives 2 and -1.5 gives -2.
        return scaledQp.toInt()
    }

    fun formatPrice(price: BigDecimal?): String {
        if (price == null) {
            return ""
        }
        val formatter = DecimalFormat(FORMAT_PRICE, FORMATTER)
        // Example: 1234.565 gives "1 234,57".
        val scaledPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP)
        return formatter.format(scaledPrice)
    }

    fun formatQuantity(quantity: BigDecimal?): String {
        if (quantity == null) {
            return ""
        }
        val formatter = DecimalFormat(FORMAT_QUANTITY, FORMATTER)
        // The optional digits in the pattern drop trailing zeros, so 2.500 gives "2,5" and 3 gives
        // "3".
        val scaledQp = quantity.setScale(3, BigDecimal.ROUND_HALF_UP)
        return formatter.format(scaledQp)
    }

    fun formatVolume(volume: BigDecimal?): String {
        if (volume == null) {
            return ""
        }
        val formatter = DecimalFormat(FORMAT_VOLUME, FORMATTER)
        val scaledQp = volume.setScale(4, BigDecimal.ROUND_HALF_UP)
        return formatter.format(scaledQp)
    }

    // Преобразует строку для создания BigDecimal из
    // нее - меняет DecimalSeparator на "."
    // убирает все символы кроме цифр и точки
    fun prepare(value: String): String {
        var value = value
        // Commas become dots before other characters are removed, so "1 234,50 ₽" becomes
        // "1234.50". Existing dots are kept, so the result is only a valid number when at most one
        // separator remains.
        value = Pattern.compile(",").matcher(value).replaceAll(".")
        value = Pattern.compile("[^0-9.]").matcher(value).replaceAll("")
        return value
    }

    // Преобразует строку для создания BigDecimal из
    // нее - меняет DecimalSeparator на "."
    // убирает пробельные символы
    fun prepareFilter(value: String): String {
        var value = value
        // Only commas and whitespace change, and letters and signs are kept, so "- 5,0" becomes
        // "-5.0".
        value = Pattern.compile(",").matcher(value).replaceAll(".")
        value = Pattern.compile("\\s").matcher(value).replaceAll("")
        return value
    }

    fun format(price: BigDecimal?, currencyChar: String? = RUBLE): String {
        if (price == null) {
            return ""
        }
        var result: String?
        val formatter = DecimalFormat(FORMAT_PRICE, FORMATTER)
        val scaledPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP)
        result = formatter.format(scaledPrice)
        // The currency follows after a space, so 1500 gives "1 500,00 ₽".
        return String.format("%s %s", result, currencyChar)
    }

    fun formatIntCurrency(price: BigDecimal?, currencyChar: String? = RUBLE): String {
        if (price == null) {
            return ""
        }
        val formatter = DecimalFormat(FORMAT_INT, FORMATTER)
        // Scale 2 still leaves a fraction, and the integer pattern then rounds it with
        // DecimalFormat's default HALF_EVEN mode. So 2.50 gives "2 ₽" and 3.50 gives "4 ₽".
        val scaledPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP)
        return if (currencyChar != null) {
            String.format("%s %s", formatter.format(scaledPrice), currencyChar)
        } else {
            // With no currency, the value as passed is formatted as a bare grouped integer.
            formatter.format(price)
        }
    }
}
