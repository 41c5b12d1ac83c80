/*
 * A master-call response that only overrides toString, labelling itself PING_WRITE_RESP with
 * counter. Payload handling is inherited.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.ping

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class PingWriteResponse(instructionCode: Int, deviceCode: Int):CmdMasterCallResponse(instructionCode, deviceCode) {
    override fun toString() = "$counter: CMD_MASTERCALL, PING_WRITE_RESP"
}
