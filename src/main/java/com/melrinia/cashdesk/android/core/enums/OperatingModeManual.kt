/*
 * Lists manual operating modes, each with a Russian label, a single-bit value (zero for DEFAULT)
 * and a sequential code from 0 to 6.
 */
package com.melrinia.cashdesk.android.core.enums

enum class OperatingModeManual(
    val description: String,
    val value: Int,
    val code : Int
) {
    DEFAULT("Основной", 0x0000, 0),
    ENCRYPTION("Шифрование", 0x0001, 1),
    AUTONOMUS("Автономный режим", 0x0002, 2),
    AUTOMATIC("Автоматический режим", 0x0004, 3),
    SERVICE("Применение в сфере услуг", 0x0008, 4),
    BSO_MODE("Режим БСО (иначе – режим чеков)", 0x0010, 5),
    INTERNET_USING("Применение в Интернет", 0x0020, 6);


    companion object {
        /**
         * Looks up by code, not by bit value; an unknown code gives null.
         */
        fun fromCode(code: Int): OperatingModeManual? {
            return entries.find { it.code == code }
        }
    }
}
