/*
 * Keeps the whole LAN write payload as raw bytes. parse stores the array it receives rather than a
 * copy, and toString prints it as hex. parse must therefore run before toString, or the lateinit
 * data throws on access.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanWriteResponse

open class LanWriteRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) : LanRequest(instructionCode, deviceCode, reserved, length) {
    lateinit var data: ByteArray
    override fun parse(data: ByteArray) {
        this.data = data
    }

    fun toResponse(): LanWriteResponse {
        val response = LanWriteResponse(instructionCode, deviceCode)
        response.counter = sequence
        response.errorCode = 0
        return response
    }

    override fun toString(): String {
        return sequence.toString() + ": CMD_MASTERCALL, LAN_WRITE {" + ByteUtils.bytesToHexString(data) + "}"
    }
}
