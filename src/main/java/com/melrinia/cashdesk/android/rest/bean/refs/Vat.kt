package com.melrinia.cashdesk.android.rest.bean.refs

import java.math.BigDecimal
import java.math.RoundingMode

class Vat(
        var value: BigDecimal?,
        var description: String,
        var code: Long,
        var changed: Long) {

    /**
     * Рассчитывает сумму НДС от заданной суммы по его ставке
     * @param amount - сумма, от которой расчитываем НДС
     * @return сумма НДС
     */
    fun calculateVatAmount(amount: BigDecimal?): BigDecimal? {
        // If either the amount or the rate is null, the result is zero rather than null.
        if (amount != null && value != null) {
            // The VAT is taken out of a gross amount that already includes it: amount * rate /
            // (100 + rate), rounded half-up to 2 places. For example, 120 at 20 gives 2400 / 120 =
            // 20.00.
            return (amount * value!!).divide(value!! + 100.toBigDecimal(), 2, RoundingMode.HALF_UP)
        }
        return BigDecimal.ZERO
    }

    companion object {

        /**
         * Возвращает человеко-понятное описание НДС в кассе по его описанию в ЕДО
         * @param edoDescription - его описание из ЕДО
         * @return - описание для кассы, либо null, если описание неизвестно
         */
        fun ediToMelriniaDescription(edoDescription: String): String ? {

            // Lookup needs an exact key match. Unknown descriptions give null.
            return ediToMelriniaDescriptionMap[edoDescription]
        }

        //мапинг кодов ЕДО на описание в кассе
        private val ediToMelriniaDescriptionMap = mapOf(
                "0%" to "НДС 0%",
                "10%" to "НДС 10%",
                "10/110" to "НДС 10/110",
                "20%" to "НДС 20%",
                "20/120" to "НДС 20/120",
                "без НДС%" to "НДС не облагается"
        )
    }
}
