/*
 * Answers the clock-read call, which carries no payload of its own. The base parse is kept, and
 * toResponse builds a ClockReadResponse with the same instruction and device codes, the request's
 * sequence as its counter and error code 0.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.clock

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.clock.ClockReadResponse

class ClockReadRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) : CmdMasterCallRequest(instructionCode, deviceCode, reserved, length) {
    fun toResponse(): ClockReadResponse {
        val response = ClockReadResponse(instructionCode, deviceCode)
        response.counter = sequence
        response.errorCode = 0
        return response
    }

    override fun toString(): String {
        return sequence.toString() + ": CMD_MASTERCALL, CLOCK_READ"
    }
}
