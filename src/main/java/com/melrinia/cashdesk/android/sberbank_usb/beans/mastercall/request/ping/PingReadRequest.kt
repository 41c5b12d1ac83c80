/*
 * Decodes a ping-read payload into an unsigned 32-bit tag and answers it with a response that
 * echoes the request sequence and reports error code zero. parse must run before toResponse, or
 * the tag is still 0.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping

import com.melrinia.cashdesk.android.sberbank_usb.beans.Tlv
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.ping.PingReadResponse
import java.io.ByteArrayOutputStream

class PingReadRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    PingRequest(instructionCode, deviceCode, reserved, length) {

    private var tag: Long = 0

    /**
     * Reads bytes 0..3, least significant first. Masking stops sign extension, so bytes 78 56 34
     * 12 give 0x12345678 and four 0xFF bytes give 4294967295.
     */
    override fun parse(data: ByteArray) {
        // little-endian 32-bit value
        tag = ((data[3].toLong() and 0xffL) shl 24) + ((data[2].toLong() and 0xffL) shl 16) +
                ((data[1].toLong() and 0xffL) shl 8) + (data[0].toLong() and 0xffL)
    }

    fun toResponse(): PingReadResponse {
        val response = PingReadResponse(instructionCode, deviceCode)
        response.counter = sequence
        response.errorCode = 0
        val tlv = Tlv().addByte(0xCE.toByte(), 0x06.toByte())
        ByteArrayOutputStream().run {
            val containerBytes = tlv.build()
            // write(Int) keeps only the low byte, so tag 0x12345678 emits 0x78; the size byte that
            // follows wraps the same way above 255.
            write(tag.toInt())
            write(containerBytes.size)
            write(containerBytes, 0, containerBytes.size)
            response.tlv = this.toByteArray()
        }
        return response
    }

    override fun toString(): String {
        return "$sequence: CMD_MASTERCALL, PING_READ {" +
                ", tag=$tag}"
    }

}
