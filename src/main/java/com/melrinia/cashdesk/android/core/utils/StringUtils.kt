/*
 * Provides text helpers for identifiers, hex decoding, fixed-width padding, JSON-to-map conversion
 * and separator insertion. decodeHexString walks its input two characters at a time and passes
 * each pair to hexToByte, which turns each character into a nibble through toDigit. The padding
 * helpers build runs of spaces for width-based layouts.
 */
package com.melrinia.cashdesk.android.core.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

object StringUtils {

    @JvmStatic
    fun generateUUID(): String {
        // Gives 32 lowercase hex characters once the hyphens are removed.
        return UUID.randomUUID().toString().replace("-", "")
    }

    fun hexToByte(hexString: String): Byte {
        // Reads only the first two characters, which must exist. For "a5", (10 shl 4) + 5 = 165,
        // and toByte turns that into -91.
        val firstDigit: Int = toDigit(hexString[0])
        val secondDigit: Int = toDigit(hexString[1])
        return ((firstDigit shl 4) + secondDigit).toByte()
    }

    private fun toDigit(hexChar: Char): Int {
        val digit: Int = Character.digit(hexChar, 16)
        if (digit == -1) {
            // Character.digit returns -1 for any character that is not a hex digit in either case.
            throw IllegalArgumentException(
                "Invalid Hexadecimal Character: $hexChar"
            )
        }
        return digit
    }

    fun centeredString(value: String?, length: Int): String {
        if (value == null)
            return ""
        val stringBuilder = StringBuilder()
        if (value.length < length) {
            // When the padding is odd, the extra space goes to the right: "ab" at width 5 gives 1
            // space on the left and 2 on the right. Values as long as the width or longer are
            // returned uncut.
            val cws = (length - value.length) / 2
            stringBuilder.append(spaces(cws)).append(value).append(spaces(length - cws - value.length))
        } else {
            stringBuilder.append(value)
        }
        return stringBuilder.toString()
    }

    fun spaces(length: Int): String {
        val sb = java.lang.StringBuilder()
        for (i in 0 until length) {
            sb.append(' ')
        }
        return sb.toString()
    }

    fun findSize(firstString: String, secondString: String, size: Int): Int {
        // The space left on a line of the given size after both strings, which is negative when
        // they do not fit.
        return size - firstString.length - secondString.length
    }

    fun withStartSpaces(value: String, size: Int): String {
        val sb = StringBuilder()
        for (i in 0 until size) {
            sb.append(" ")
        }
        sb.append(value)
        return sb.toString()
    }

    fun decodeHexString(hexString: String): ByteArray {
        // Each byte needs two characters, so "0aff" gives [10, -1].
        if (hexString.length % 2 == 1) {
            throw IllegalArgumentException(
                "Invalid hexadecimal String supplied."
            )
        }
        val bytes = ByteArray(hexString.length / 2)
        var i: Int = 0
        while (i < hexString.length) {
            bytes[i / 2] = hexToByte(hexString.substring(i, (i + 2)))
            i += 2
        }
        return bytes
    }

    fun String.toMap(): Map<String, String> {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can build a
        // Map<String, String>.
        val type = object : TypeToken<Map<String, String>>() {}.type
        return Gson().fromJson(this, type)
    }

    fun delimitBySpace(text: String?, delimiter: Char, step: Int): String? {
        val stringBuilder = StringBuilder(text)
        var index: Int = step
        // Inserts after every step characters, and steps by step + 1 to skip the delimiter it just
        // inserted. So "12345678" with ' ' and step 3 gives "123 456 78".
        while (index < stringBuilder.length) {
            stringBuilder.insert(index, delimiter)
            index += step + 1
        }

        return stringBuilder.toString()
    }

    const val DEMO_LOGIN: String = "70000000000"
    const val DEMO_PASS="DEMO_PASSWORD_PLACEHOLDER"
}
