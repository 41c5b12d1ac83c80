/*
 * Parses a ping-write payload into a type byte, a status byte and cp866 text, and acknowledges it
 * with a response that echoes the sequence and reports error code zero. The IS_* values are never
 * compared against type or status.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.ping.PingWriteResponse
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class PingWriteRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    PingRequest(instructionCode, deviceCode, reserved, length) {

    val IS_INFO = 1
    val IS_ERROR = 2
    val IS_NORMAL = 0

    private var type = 0
    private var status = 0
    private var text: String? = null

    override fun parse(data: ByteArray) {
        type = data[0].toInt() and 0xFF
        status = data[1].toInt() and 0xFF
        text = try {
            // The text is taken from byte 2 up to but not including the last byte, so a 6-byte
            // payload yields 3 bytes of text and a 3-byte payload yields empty text. Shorter
            // payloads throw.
            val textBuffer = data.copyOfRange(2, data.size - 1)
            String(textBuffer, Charset.forName("cp866"))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    fun toResponse(): PingWriteResponse {
        val response = PingWriteResponse(instructionCode, deviceCode)
        response.counter = sequence
        response.errorCode = 0
        return response
    }

    override fun toString(): String {
        return "$sequence: CMD_MASTERCALL, PING_WRITE {" +
                "type=$type, " +
                "status=$status, " +
                "text='$text'}"
    }
}
