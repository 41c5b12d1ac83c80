/*
 * A master-call response that only overrides toString, labelling itself PRINT_OPEN_RESP with
 * counter. Payload handling is inherited.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.printer

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class PrinterOpenResponse(instructionCode: Int, deviceCode: Int):CmdMasterCallResponse(instructionCode, deviceCode) {
    override fun toString() = "$counter: CMD_MASTERCALL, PRINT_OPEN_RESP"
}
