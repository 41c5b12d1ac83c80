/*
 * VAT rates with display labels. Companion helpers convert a rate to and from its label, its
 * numeric value and a one-byte external code, and instance methods give the numeric value and a
 * string index. Unknown labels and unknown external codes fall back to VAT_20, while unknown
 * numeric values fall back to WITHOUT_VAT.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import java.math.BigDecimal

enum class Vat(val description: String) {
    VAT_10     ("НДС 10%"), //0x02
    VAT_110    ("НДС 10/110"), //0x20
    VAT_20     ("НДС 20%"), //0x01
    VAT_120    ("НДС 20/120"), //0x10
    VAT_22     ("НДС 22%"), //0x90
    VAT_122    ("НДС 22/122"), //0xA0
    VAT_0      ("НДС 0%"), //0x04
    WITHOUT_VAT("Без НДС"), //0x00 или 0x08
    VAT_5      ("НДС 5%"), //0x81
    VAT_105    ("НДС 5/105"), //0x84
    VAT_7      ("НДС 7%"), //0x82
    VAT_107    ("НДС 7/107"), //0x88
    ;

    companion object {
        @JvmStatic
        fun fromDescription(desc: String?) : Vat = values().find { it.description == desc } ?: VAT_20

        @JvmStatic
        fun fromValue(value: BigDecimal?): Vat = when (value?.longValueExact()) {
                0L  -> VAT_0
                10L -> VAT_10
                20L -> VAT_20
                22L -> VAT_22
                122L -> VAT_122
                110L -> VAT_110
                120L -> VAT_120
                5L -> VAT_5
                105L -> VAT_105
                7L -> VAT_7
                107L -> VAT_107
                null -> WITHOUT_VAT
                else -> WITHOUT_VAT
            }

        @JvmStatic
        fun toExternalCode(vat: Vat): Byte = when (vat) {
                VAT_0       -> 0x4
                VAT_10      -> 0x2
                VAT_20      -> 0x1
                VAT_110     -> 0x20
                VAT_120     -> 0x10
                WITHOUT_VAT -> 0x0
                VAT_5       -> 0x81
                VAT_105     -> 0x84
                VAT_7       -> 0x82
                VAT_107     -> 0x88
                VAT_22      -> 0x90
                VAT_122     -> 0xA0
            }.toByte()

        @JvmStatic
        fun fromExternalCode(code: Long): Vat = when (code.toInt()) {
            0x0  -> WITHOUT_VAT
            0x1  -> VAT_20
            0x2  -> VAT_10
            0x4  -> VAT_0
            0x8  -> WITHOUT_VAT
            0x10 -> VAT_120
            0x20 -> VAT_110
            0x88 -> VAT_107
            0x82 -> VAT_7
            0x84 -> VAT_105
            0x81 -> VAT_5
            0x90 -> VAT_22
            0xA0 -> VAT_122
            else -> VAT_20
            }
        }

    /**
     * Split rates report the larger number of their ratio, e.g. VAT_120 gives 120, consistent with
     * fromValue; WITHOUT_VAT has no value.
     */
    fun vatValue(): BigDecimal? = when (this) {
        VAT_10      -> BigDecimal(10)
        VAT_110     -> BigDecimal(110)
        VAT_20      -> BigDecimal(20)
        VAT_120     -> BigDecimal(120)
        VAT_22      -> BigDecimal(22)
        VAT_122     -> BigDecimal(122)
        VAT_0       -> BigDecimal(0)
        WITHOUT_VAT -> null
        VAT_5       -> BigDecimal(5)
        VAT_105     -> BigDecimal(105)
        VAT_7       -> BigDecimal(7)
        VAT_107     -> BigDecimal(107)
    }

    /**
     * Each rate maps to a distinct index from 1 to 12, returned as a string.
     */
    fun vatArrayIndex():String = when (this) {
        VAT_10      -> "3"
        VAT_110     -> "4"
        VAT_20      -> "5"
        VAT_120     -> "6"
        VAT_22      -> "11"
        VAT_122     -> "12"
        VAT_0       -> "2"
        WITHOUT_VAT -> "1"
        VAT_5       -> "7"
        VAT_105     -> "8"
        VAT_7       -> "9"
        VAT_107     -> "10"

    }
}
