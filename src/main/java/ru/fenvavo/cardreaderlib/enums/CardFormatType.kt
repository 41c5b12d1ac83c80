package ru.fenvavo.cardreaderlib.enums

/**
 * Типы платежных систем
 */
enum class CardFormatType(val code: String) {
    /**
     * Empty code maps to DEFAULT, which is also the fallback for unknown codes.
     */
    DEFAULT(""),
    VISA("VISA"),
    MASTER_CARD("MASTERCARD"),
    MAESTRO("MAESTRO"),
    AMEX("AMEX"),
    CHINA_UNION_PAY("CHUP"),
    TCARD("TCARD"),
    UZCARD("UZCARD"),
    BELCARD("BELCARD");

    companion object {
        /**
         * Функция возвращает тип платежной карты по его коду
         *
         * @param code Код платежной системы
         *
         * @return Тип платежной системы
         */
        fun getByCode(code: String): CardFormatType {
            // Linear scan with exact, case-sensitive match; the first matching entry wins.
            for (item in values())
                if (item.code == code) return item
            // Unmatched codes never throw; callers cannot tell an unknown code from DEFAULT.
            return DEFAULT
        }
    }
}
