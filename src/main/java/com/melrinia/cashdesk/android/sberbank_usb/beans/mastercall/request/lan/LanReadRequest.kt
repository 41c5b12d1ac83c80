/*
 * Reads the LAN read parameters. parse takes a 16-bit little-endian maxLength from bytes 0-1. Only
 * when at least five bytes arrive does it also read timeout from bytes 2-3 and notify from byte 4.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanReadResponse

class LanReadRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) : LanRequest(instructionCode, deviceCode, reserved, length) {

    var maxLength = 0
    var timeout = 0
    var notify = false

    override fun parse(data: ByteArray) {
        // Under two bytes, nothing is set. With two to four bytes, only maxLength changes, and
        // timeout and notify keep 0 and false.
        if (data.size < 2)
            return
        maxLength = (0xFF and data[1].toInt() shl 8) or (0xFF and data[0].toInt())
        if (data.size > 4) {
            timeout = (0xFF and data[3].toInt() shl 8) or (0xFF and data[2].toInt())
            // Any nonzero byte counts as true, for example 0x01 or 0xFF.
            notify = (data[4].toInt() and 0xFF) > 0
        }
    }

    fun toResponse(): LanReadResponse {
        val response = LanReadResponse(instructionCode, deviceCode)
        response.counter = sequence
        response.errorCode = 0
        return response
    }

    override fun toString(): String {
        return sequence.toString() + ": CMD_MASTERCALL, LAN_READ {" +
                "maxLength=" + maxLength +
                ", timeout=" + timeout +
                ", notify=" + notify +
                '}'
    }
}
