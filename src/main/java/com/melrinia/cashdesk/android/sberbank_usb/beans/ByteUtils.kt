/*
 * Helpers for the terminal's byte-level encoding: they pack integers into fixed-size byte arrays
 * (big- or little-endian) and read them back, convert hex text to and from bytes, and decode ASCII
 * or cp866 text. They also read a serial stream with a timeout, split buffers into chunks, compute
 * a CRC-16 and wrap Base64. The request classes pack their fields with reverseBytes and bytes.
 * Response parsing decodes text with readCp866. The stream readers move the ByteArrayInputStream
 * forward, so fields must be read in wire order.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.math.min

object ByteUtils {

    const val NACK: Byte = 0x15
    const val ACK: Byte = 0x06
    const val EOT: Byte = 0x04
    const val STX: Byte = 0x02
    const val ETX: Byte = 0x03
    const val SYN: Byte = 0x16
    const val BEL: Byte = 0x07

    /**
     * Gives a log label for one byte: protocol control bytes and '#'/'!' by name, any other byte
     * as two lowercase hex digits.
     */
    private fun asciiChar(b: Byte): String {
        return when (b) {
            ETX -> "ETX"
            STX -> "STX"
            ACK -> "ACK"
            BEL -> "BEL"
            NACK -> "NACK"
            EOT -> "EOT"
            SYN -> "SYN"
            '#'.toByte() -> "#"
            '!'.toByte() -> "!"
            else -> "%02x".format(b)
        }
    }

    private fun Char.toDigit(radix: Int): Int {
        val digit = this.digitToIntOrNull(radix) ?: -1
        if (digit == -1) {
            throw IllegalArgumentException("Invalid Hex Char: $this")
        }
        return digit
    }

    /**
     * Big-endian: the lowest `size` bytes of value, most significant first, and higher bytes are
     * dropped; bytes(0x1234, 2) gives 12 34 and bytes(0x1234, 1) gives 34.
     */
    fun bytes(value: Long, size: Int): ByteArray {
        val result = ByteArray(size)
        for (i in 0..size-1) {
            result[size - i - 1] = (value shr (i * 8)).toByte()
        }
        return result
    }

    /**
     * Little-endian counterpart of bytes; reverseBytes(1024, 4) gives 00 04 00 00.
     */
    fun reverseBytes(value: Long, size: Int): ByteArray {
        val result = ByteArray(size)
        for (i in 0..size-1) {
            result[i] = (value shr (i * 8)).toByte()
        }
        return result
    }

    /**
     * Empty input gives ""; trim removes only the trailing separator.
     */
    fun bytesToHexString(value: ByteArray): String {
        val result = StringBuilder()
        for (i in value.indices) {
            result.append("%02x".format(value[i]))
            result.append(" ")
        }
        return result.toString().trim()
    }

    fun bytesToHexStringPrepared(value: ByteArray): String {
        val result = StringBuilder()
        for (b in value) {
            result.append(ByteUtils.asciiChar(b))
            result.append(" ")
        }
        return result.toString().trim()
    }

    fun generate(b: Byte, count: Int): ByteArray {
        return Array(count) { b }
                .toByteArray()
    }

    /**
     * Only the first two characters are used and either case is accepted; "a5" gives (10 shl 4) +
     * 5 = 165, stored as byte -91 (0xA5). A string shorter than two characters throws.
     */
    fun hexToByte(hexString: String): Byte {
        val firstDigit = hexString[0].toDigit(16)
        val secondDigit = hexString[1].toDigit(16)
        return ((firstDigit shl 4) + secondDigit).toByte()
    }

    fun hexToByteArray(hexString: String): ByteArray {
        // Odd lengths are rejected so chunked(2) yields only full pairs; "" gives an empty array.
        if (hexString.length % 2 == 1) {
            throw IllegalArgumentException("Invalid hex String")
        }
        return hexString
                .chunked(2)
                .map { hexToByte(it) }
                .toByteArray()
    }

    fun readBytes(size: Int, bais: ByteArrayInputStream): ByteArray {
        val tmp = ByteArray(size)
        // The count returned by read is ignored, so if fewer than size bytes remain the tail of
        // tmp stays zero.
        bais.read(tmp, 0, size)
        return tmp
    }

    fun readAscii(size: Int, bais: ByteArrayInputStream): String {
        val tmp = ByteArray(size)
        bais.read(tmp, 0, size)
        return String(tmp, StandardCharsets.US_ASCII)
    }

    fun readCp866(size: Int, bais: ByteArrayInputStream): String {
        val tmp = ByteArray(size)
        bais.read(tmp, 0, size)
        return String(tmp, Charset.forName("cp866"))
    }

    /**
     * Polls without sleeping, one byte at a time, until timeout milliseconds pass or maxLength
     * bytes are collected, and returns whatever arrived, which may be empty.
     */
    @Throws(IOException::class)
    fun read(`is`: InputStream, maxLength: Int, timeout: Int): ByteArray {
        val bos = ByteArrayOutputStream()
        val till = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < till && bos.size() < maxLength) {
            if (`is`.available() > 0) {
                val read = `is`.read()
                if (read >= 0) {
                    bos.write(read)
                }
            }
        }
        return bos.toByteArray()
    }

    fun readBytesToLong(size: Int, bais: ByteArrayInputStream): Long {
        val data = ByteArray(size)
        bais.read(data, 0, size)
        var result: Long = 0
        for (i in 0..size-1) {
            // Big-endian; the 0xFF mask stops sign extension, so 01 FF gives 0x01FF = 511 rather
            // than a negative value.
            result = result or ((data[size - i - 1].toLong() and 0xFF) shl (i * 8))
        }
        return result
    }

    fun readBytesToReverseLong(size: Int, bais: ByteArrayInputStream): Long {
        val data = ByteArray(size)
        bais.read(data, 0, size)
        return readBytesToReverseLong(size, data)
    }

    /**
     * Little-endian, the inverse of reverseBytes; 02 01 gives 0x0102 = 258.
     */
    fun readBytesToReverseLong(size: Int, data: ByteArray): Long {
        var result: Long = 0
        for (i in 0..size-1) {
            result = result or (((data[i].toLong() and 0xFF) shl (i * 8)))
        }
        return result
    }

    /**
     * The last chunk may be shorter: 5 bytes with chunk 2 give sizes 2, 2, 1. Empty data gives an
     * empty list, and a chunk of zero or less makes step throw.
     */
    fun split(data: ByteArray, chunk: Int): List<ByteArray> {
        val result: MutableList<ByteArray> = mutableListOf()
        for (i in 0..data.size - 1 step chunk) {
            result.add(data.copyOfRange(i, min(data.size, i + chunk)))
        }
        return result
    }

    /**
     * Bitwise CRC-16 with polynomial 0x1021 and start value 0xFFFF, taking each byte most
     * significant bit first; empty input returns 0xFFFF.
     */
    fun crc16ccitt(bytes: ByteArray): Long {
        val polynomial = 0x1021
        var crc = 0xFFFF

        for (byteId in bytes.indices) {
            for (i in 0..7) {
                // toInt sign-extends, but only bit (7 - i) of the original byte is taken, so the
                // extension has no effect.
                val bit = bytes[byteId].toInt() shr (7 - i) and 1 == 1
                val c15 = crc shr 15 and 1 == 1
                crc = crc shl 1
                if (c15.xor(bit)) crc = crc.xor(polynomial)
            }
        }
        // Shifting lets crc grow past 16 bits in the Int, so only the low 16 bits are kept.
        return (crc and 0xffff).toLong()
    }

    fun readAscii(tmp: ByteArray): String {
        return String(tmp, StandardCharsets.US_ASCII)
    }

    fun readCp866(tmp: ByteArray): String {
        return String(tmp, Charset.forName("cp866"))
    }

    /**
     * These four wrappers delegate to Apache Commons Codec Base64 unchanged.
     */
    fun encodeBase64(`in`: ByteArray): ByteArray =
            org.apache.commons.codec.binary.Base64.encodeBase64(`in`)

    fun encodeBase64String(`in`: ByteArray): String? =
            org.apache.commons.codec.binary.Base64.encodeBase64String(`in`)

    fun decodeBase64(`in`: ByteArray): ByteArray =
            org.apache.commons.codec.binary.Base64.decodeBase64(`in`)

    fun decodeBase64(`in`: String?): ByteArray =
            org.apache.commons.codec.binary.Base64.decodeBase64(`in`)

}
