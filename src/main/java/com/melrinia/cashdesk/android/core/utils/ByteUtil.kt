package com.melrinia.cashdesk.android.core.utils

/**
 * Bit and byte helpers: tax-system masks (one bit per code) and text read from serial devices.
 */
object ByteUtil {
    fun setBit(value: Int, bit: Int): Int = value or (1 shl bit)

    fun byteArrayToString(bytes: ByteArray): String = String(bytes)
}
