/*
 * Drives a Mertech display over USB by turning success, failure, clear and QR requests into byte
 * frames passed to the inherited handleCommand. success and fail show their frame for about three
 * seconds and then call clear(), which blocks the caller for that time.
 */
package com.melrinia.cashdesk.android.mertech

import com.melrinia.cashdesk.android.core.AbstractUsbCom
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

class MertechProtocol : AbstractUsbCom() {

    companion object {
        val COMMAND_SUCCESS = byteArrayOf(0x02, 0xF0.toByte(), 0x03, 0x63, 0x6F, 0x72, 0x72, 0x65, 0x63, 0x74, 0x03)
        val COMMAND_FAIL = byteArrayOf(0x02, 0xF0.toByte(), 0x03, 0x6D, 0x69, 0x73, 0x74, 0x61, 0x6B, 0x65, 0x03)
        val COMMAND_CLEAR = byteArrayOf(0x02, 0xF0.toByte(), 0x03, 0x43, 0x4C, 0x53, 0x03)
    }

    private fun prepareQr(data: String): ByteArray {
        val bytes = data.toByteArray(Charsets.UTF_8)
        // The array holds five header bytes and a three-byte trailer around the payload. For "AB"
        // it has 10 bytes, with length bytes 0 and 2 and the payload at indices 5–6.
        val result = ByteArray(bytes.size + 8)
        result[0] = 0x02
        result[1] = 0xF2.toByte()
        result[2] = 0x02
        // The length is the UTF-8 byte count, not the character count, with the high byte first.
        result[3] = ((bytes.size shr 8) and 0xFF).toByte()
        result[4] = (bytes.size and 0xFF).toByte()
        System.arraycopy(bytes, 0, result, 5, bytes.size)
        result[result.size - 3] = 0x02
        result[result.size - 2] = 0xF2.toByte()
        result[result.size - 1] = 0x03
        return result
    }

    override fun checkConnection(): Boolean {
        // Returns true whatever the outcome, after showing the success frame for about three
        // seconds.
        success()
        return true
    }

    override fun clear() {
        handleCommand(COMMAND_CLEAR)
    }

    override fun collectInfo(): DeviceVendorInfo =
        DeviceVendorInfo("Mertech", "Дисплей", "-")

    override fun fail() {
        handleCommand(COMMAND_FAIL)
        try {
            Thread.sleep(3000)
        } catch (ex: InterruptedException) {
            // Restores the interrupt flag, and the display is still cleared afterwards.
            Thread.currentThread().interrupt()
        }
        clear()
    }

    override fun showQr(data: String) {
        handleCommand(prepareQr(data))
    }

    override fun success() {
        handleCommand(COMMAND_SUCCESS)
        try {
            Thread.sleep(3000)
        } catch (ex: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        clear()
    }
}
