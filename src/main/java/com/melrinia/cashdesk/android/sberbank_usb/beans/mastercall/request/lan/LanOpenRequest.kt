/*
 * Holds the LAN open parameters read from the frame payload. parse fills the five fields from a
 * fixed 12-byte layout, and toResponse builds a LanOpenResponse that echoes the header codes and
 * sequence with error code 0.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanOpenResponse

class LanOpenRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) : LanRequest(instructionCode, deviceCode, reserved, length) {

    var modemSpeed = 0
    var mode = 0
    var ip: String? = null
    var port = 0
    var timeout = 0

    override fun parse(data: ByteArray) {
        // A payload under 12 bytes leaves every field at its default: 0, or null for ip.
        if (data.size < 12)
            return
        modemSpeed = data[0].toInt() and 0xFF
        mode = data[1].toInt() and 0xFF
        val localAndIp = StringBuilder()
        localAndIp.append(data[2].toLong() and 0xFF.toLong()).append(".")
            .append(data[3].toLong() and 0xFF.toLong()).append(".")
            .append(data[4].toLong() and 0xFF.toLong()).append(".")
            .append(data[5].toLong() and 0xFF.toLong())
        ip = localAndIp.toString()
        // A little-endian 16-bit value, so byte 6 = 0x50 and byte 7 = 0x00 give port 80.
        port = ((data[7].toLong() and 0xFF.toLong() shl 8 * 1).toInt() or (data[6].toLong() and 0xFF.toLong()).toInt())
        // A little-endian 32-bit value over bytes 8 to 11. When byte 11 is 0x80 or more, the Int
        // comes out negative.
        timeout = (
                (data[11].toLong() and 0xFF.toLong() shl 8 * 3).toInt() or
                        (data[10].toLong() and 0xFF.toLong() shl 8 * 2).toInt() or
                        ((data[9].toLong() and 0xFF.toLong() shl 8 * 1).toInt() or (data[8].toLong() and 0xFF.toLong()).toInt())
                )
    }

    fun toResponse(): LanOpenResponse {
        val response = LanOpenResponse(instructionCode, deviceCode)
        response.counter = sequence
        response.errorCode = 0
        return response
    }


    override fun toString(): String {
        return sequence.toString() + ": CMD_MASTERCALL, LAN_OPEN {" +
                "modemSpeed=" + modemSpeed +
                ", mode=" + mode +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", timeout=" + timeout +
                '}'
    }
}
