/*
 * Abstract base that groups printer requests under master-call requests, forwarding the four
 * header values unchanged and adding no state.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest

abstract class PrinterRequest
    (instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    CmdMasterCallRequest(
    instructionCode,
    deviceCode,
    reserved,
    length
)
