/*
 * Formats money and quantities with a comma decimal separator and space grouping, rounding half
 * up, and builds fresh symbols on every call.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object MoneyFormatter {
    @JvmStatic
    fun formatMoney(value: BigDecimal?): String {
        if (value == null)
            // Null prints as "0 ₽", without the "0,00 ₽" that a zero value gets.
            return String.format("%s %s", BigDecimal.ZERO.toString(), "₽")

        val symbols = createFormatSymbols()
        val moneyFormatter = DecimalFormat("#,##0.00", symbols)
        // Example: 1234.5 becomes "1 234,50" before the currency sign is appended.
        val formattedPrice = moneyFormatter.format(value.setScale(2, RoundingMode.HALF_UP))

        return String.format("%s %s", formattedPrice, "₽")
    }

    @JvmStatic
    fun formatQuantity(value: BigDecimal?): String {
        if (value == null)
            return ""

        val symbols = createFormatSymbols()
        val quantityFormatter = DecimalFormat("#,##0.###", symbols)
        // Example: 1234.0005 rounds to 1234.001 and prints "1 234,001", while 2.500 prints "2,5"
        // because the trailing zeros are optional.
        return quantityFormatter.format(value.setScale(3, RoundingMode.HALF_UP))
    }

    @JvmStatic
    fun createFormatSymbols(): DecimalFormatSymbols {
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        return symbols
    }
}
