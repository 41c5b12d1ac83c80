/*
 * Printer-close request with no payload of its own; toResponse acknowledges it with the request
 * sequence as counter and error code zero.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.printer.PrinterCloseResponse

class PrinterCloseRequest(
    instructionCode: Int,
    deviceCode: Int,
    reserved: Int,
    length: Int
) : PrinterRequest(instructionCode, deviceCode, reserved, length) {

    fun toResponse(): PrinterCloseResponse {
        return PrinterCloseResponse(instructionCode, deviceCode).apply {
            counter = this@PrinterCloseRequest.sequence
            errorCode = 0
        }
    }

    override fun toString(): String {
        return "$sequence: CMD_MASTERCALL, PRINTER_CLOSE"
    }
}
