/*
 * A master-call response whose payload is kept as raw bytes in tlv. Parsing stores the given array
 * itself, and packing returns it.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.ping

import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class PingReadResponse(instructionCode: Int, deviceCode: Int):CmdMasterCallResponse(instructionCode, deviceCode) {
    /**
     * This is lateinit, so packing or toString before parseAdditionalData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tlv: ByteArray

    override fun packAdditionalData(): ByteArray = tlv
    override fun parseAdditionalData(data: ByteArray) {
        this.tlv = data
    }
    override fun toString() = "$counter: CMD_MASTERCALL, PING_READ_RESP{${ByteUtils.bytesToHexString(tlv)}}"
}
