/*
 * Reads the printer-open mode from the payload and acknowledges the request with its sequence and
 * error code zero.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.printer.PrinterOpenResponse

class PrinterOpenRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    PrinterRequest(instructionCode, deviceCode, reserved, length) {

    val PRNMODE_NORMAL = 0
    val PRNMODE_REPRINT = PRNMODE_NORMAL + 1


    private var mode = 0

    override fun parse(data: ByteArray) {
        // Only the first byte is read, unsigned, so 0xFF gives 255. PRNMODE_NORMAL (0) and
        // PRNMODE_REPRINT (1) name values that are not checked here.
        mode = data[0].toInt() and 0xff
    }

    fun toResponse(): PrinterOpenResponse {
        return PrinterOpenResponse(instructionCode, deviceCode).apply {
            counter = this@PrinterOpenRequest.sequence
            errorCode = 0
        }
    }

    override fun toString(): String {
        return "$sequence: CMD_MASTERCALL, PRINT_OPEN {" +
                "mode=$mode}"
    }

}
