/*
 * Carries a reboot-open request whose payload is an unsigned little-endian 32-bit timeout held in
 * a Long, and acknowledges it with a response that echoes the sequence and reports error code
 * zero.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.reboot

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.reboot.RebootOpenResponse

class RebootOpenRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    CmdMasterCallRequest(instructionCode, deviceCode, reserved, length) {

    private var timeout: Long = 0

    /**
     * Needs at least four bytes and ignores any beyond them; for example, bytes 10 27 00 00 decode
     * to 0x2710 = 10000.
     */
    override fun parse(data: ByteArray) {
        // little-endian 32-bit value
        timeout = ((data[3].toLong() and 0xffL) shl 24) + ((data[2].toLong() and 0xffL) shl 16) +
                ((data[1].toLong() and 0xffL) shl 8) + (data[0].toLong() and 0xffL)
    }

    fun toResponse(): RebootOpenResponse {
        return RebootOpenResponse(instructionCode, deviceCode).apply {
            counter = this@RebootOpenRequest.sequence
            errorCode = 0
        }
    }

    override fun toString(): String {
        return "$sequence: CMD_MASTERCALL, REBOOT_OPEN {" +
                "timeout=$timeout}"
    }

}
