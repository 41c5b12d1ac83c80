/*
 * A master-call response holding a 16-bit count. parseAdditionalData decodes it little-endian from
 * the first two payload bytes, and packAdditionalData re-encodes it the same way.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class LanWriteResponse(instructionCode: Int, deviceCode: Int):CmdMasterCallResponse(instructionCode, deviceCode) {
    var sent: Int = 0
    override fun parseAdditionalData(data: ByteArray) {
        // This requires at least two bytes. For example, 0x10, 0x02 gives 0x10 + (0x02 shl 8) =
        // 528.
        sent = (data[0].toInt() and 0xFF) + (data[1].toInt() and 0xFF shl 8)
    }
    override fun toString() = "$counter: CMD_MASTERCALL, LAN_WRITE_RESP {sent=$sent}"
    override fun packAdditionalData() = byteArrayOf((sent and 0xFF).toByte(),((sent shr 8) and 0xFF).toByte())
}
