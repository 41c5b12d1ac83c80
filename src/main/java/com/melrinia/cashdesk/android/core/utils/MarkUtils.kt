/*
 * Parses a scanned marking or barcode string into a MarkCode or a MarkCodeEnum category, relying
 * mostly on string length. Both functions are pure and independent of each other. Fixed lengths
 * are checked first, and only strings not matching those fall through to GS1-style parsing, where
 * the group separator character splits fields.
 */
package com.melrinia.cashdesk.android.core.utils

import com.melrinia.cashdesk.android.core.beans.MarkCode
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum

object MarkUtils {

    /**
     * Lengths 8 and 13 keep the whole string as GTIN. Unsupported input returns a MarkCode with no
     * fields set.
     */
    fun convertToMarkCode(datamatrix: String): MarkCode {
        val markCode = MarkCode()
        when (datamatrix.length) {
            8 -> {
                // EAN 8
                markCode.markingCode = 0x4508
                markCode.gtin = datamatrix
            }
            13 -> {
                // EAN 13
                markCode.markingCode = 0x450D
                markCode.gtin = datamatrix
            }
            29 -> {
                // Контрольно-кассовый маркированый код
                markCode.markingCode = 0x444D
                // A 29-character code splits into a 14-character GTIN and the following
                // 7-character serial.
                markCode.gtin = datamatrix.substring(0, 14)
                markCode.serial = datamatrix.substring(14, 21)
            }
            else -> {
                // Fallback input must be longer than 20 characters and begin with "01".
                if (datamatrix.length <= 20 || !datamatrix.startsWith("01")) {
                    return markCode
                }
                markCode.markingCode = 17485
                // GTIN is the 14 characters after the "01" prefix. The serial starts at index 18,
                // skipping the two characters after the GTIN.
                markCode.gtin = datamatrix.substring(2, 16)
                if (datamatrix.contains("\u001d")) {
                    val parts = datamatrix.split(Regex("\u001d"))
                    // With a separator present, the serial runs from index 18 to the first
                    // separator.
                    markCode.serial = parts[0].substring(18)
                } else if (Regex("8005(\\d{6})").containsMatchIn(datamatrix)) {
                    // When the "8005" group with six digits is present, the serial is taken as 7
                    // characters; otherwise it is up to 13 characters, limited by the input
                    // length.
                    markCode.serial = datamatrix.substring(18, 25)
                } else {
                    // The end is capped at 31, so the serial is at most 13 characters.
                    markCode.serial = datamatrix.substring(18, minOf(31, datamatrix.length))
                }
            }
        }
        return markCode
    }

    fun fromMarkCode(datamatrix: String): MarkCodeEnum {
        return when {
            datamatrix.length == 8 -> MarkCodeEnum.EAN_8
            datamatrix.length == 13 -> MarkCodeEnum.EAN_13
            datamatrix.length == 14 -> MarkCodeEnum.ITF_14
            datamatrix.length == 20 -> MarkCodeEnum.MI
            datamatrix.length == 29 -> MarkCodeEnum.KMK
            // The EGAIS lengths count only when every character is an uppercase Latin letter or
            // digit; otherwise they fall through.
            datamatrix.length == 68 && Regex("[A-Z0-9]*").matches(datamatrix) -> MarkCodeEnum.EGAIS_2
            datamatrix.length == 150 && Regex("[A-Z0-9]*").matches(datamatrix) -> MarkCodeEnum.EGAIS_3
            else -> {
                // Precedence makes this UNKNOWN when the string has neither accepted prefix or
                // contains no separator. Length checks run first, so a 20-character GS1 string is
                // still MI.
                if (!datamatrix.startsWith("\u001D01") && !datamatrix.startsWith("01") ||
                    !datamatrix.contains("\u001d")
                ) {
                    return MarkCodeEnum.UNKNOWN
                }
                val parts = datamatrix.split(Regex("\u001d"))
                for (part in parts) {
                    if (part.startsWith("92") || part.startsWith("93")) {
                        return MarkCodeEnum.GS1_M
                    }
                }
                MarkCodeEnum.GS1_0
            }
        }
    }
}
