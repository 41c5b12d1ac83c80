/*
 * Handles the LAN close call, which has no payload fields. toResponse echoes the instruction and
 * device codes into a LanCloseResponse, copies sequence into counter and fixes the error code at
 * 0.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanCloseResponse

class LanCloseRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) : LanRequest(instructionCode, deviceCode, reserved, length) {
    fun toResponse(): LanCloseResponse {
        val response = LanCloseResponse(instructionCode, deviceCode)
        response.counter = sequence
        response.errorCode = 0
        return response
    }

    override fun toString(): String {
        return sequence.toString() + ": CMD_MASTERCALL, LAN_CLOSE"
    }
}
