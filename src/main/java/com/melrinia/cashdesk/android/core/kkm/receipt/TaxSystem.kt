/*
 * Tax systems, each with a label and a bit position; the helpers convert between one system and a
 * bitmask where bit code marks that system.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

enum class TaxSystem(val description: String, val code: Int) {
    COMMON("ОСН", 0),
    SIMPLIFIED("УСН доход", 1),
    SIMPLIFIED_WITH_EXPENSE("УСН доход-расход", 2),
    ENVD("ЕНВД", 3),
    COMMON_AGRICULTURAL("ЕСН", 4),
    PATENT("Патент", 5),
    ;

    companion object {
        fun fromCode(code: Int) = values().find { it.code == code }
        fun fromDescription(desc: String) = values().find { it.description == desc }

        fun getValueForKkt(code: Int) : Int{
            if (code == -1) {
                throw IllegalArgumentException("Код системы налогообложения не определен")
            }
            // Shifts 1 left by the code, so PATENT (5) gives 32.
            return (1 shl code)
        }
        /**
         * Returns the first set system in declaration order, so mask 6 gives SIMPLIFIED.
         */
        fun fromMask(mask: Int): TaxSystem? = values().find { (mask shr it.code) and 1 == 1 }

        fun unzip(mask: Int): List<TaxSystem> {
            return TaxSystem.values().filter { (mask shr it.code) and 1 == 1 }
        }
    }
}
