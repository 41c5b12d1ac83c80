/*
 * Parses a print-line payload into a style flag byte and cp866 text, exposes both read-only
 * outside parse, and acknowledges the request with its sequence and error code zero.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.printer.PrinterWriteResponse
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class PrinterWriteRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    PrinterRequest(instructionCode, deviceCode, reserved, length) {

    /**
     * Bit masks for flags: for example, flags 0x90 means inverse plus bold, which toString prints
     * as 10010000.
     */
    val INVERSE_FLAG = 0x80
    val DOUBLE_WIDTH_FLAG = 0x40
    val DOUBLE_HIGH_FLAG = 0x20
    val BOLD_FLAG = 0x10

    var flags = 0
        private set
    var text: String? = null
        private set

    override fun parse(data: ByteArray) {
        flags = data[0].toInt() and 0xFF
        text = try {
            // The text is bytes 1 through size-2, dropping the final byte, so a 2-byte payload
            // gives empty text and a 1-byte payload throws.
            val textBuffer = data.copyOfRange(1, data.size - 1)
            String(textBuffer, Charset.forName("cp866"))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    fun toResponse(): PrinterWriteResponse? {
        return PrinterWriteResponse(instructionCode, deviceCode).apply {
            counter = this@PrinterWriteRequest.sequence
            errorCode = 0
        }
    }

    override fun toString(): String {
        return "$sequence: CMD_MASTERCALL, PRINTER_WRITE {" +
                "flags=${Integer.toBinaryString(flags)}, " +
                "text='$text'}"
    }
}
