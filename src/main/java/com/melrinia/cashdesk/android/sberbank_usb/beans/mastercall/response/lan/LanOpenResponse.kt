/*
 * A master-call response carrying an optional one-byte status. parseAdditionalData takes the first
 * byte into status, and packAdditionalData writes it back, or nothing when status is null.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class LanOpenResponse(instructionCode: Int, deviceCode: Int): CmdMasterCallResponse(instructionCode, deviceCode) {
    val CNST_ERROR = 0
    val CNST_CONNECTING = 2
    val CNST_ONLINE = 3

    var status: Int? = null

    override fun packAdditionalData(): ByteArray =
        if (status != null) byteArrayOf(status!!.toByte())
        else byteArrayOf()

    override fun parseAdditionalData(data: ByteArray) {
        if (data.isNotEmpty()){
            // Masking with 0xFF keeps the value in 0..255, so byte 0xFE gives 254 rather than -2.
            status = data[0].toInt() and 0xFF
        }
    }
    override fun toString() = "$counter: CMD_MASTERCALL, LAN_OPEN_RESP {status=$status}"
}
