/*
 * A master-call response with no additional payload: packing yields an empty byte array and
 * toString tags it LAN_CLOSE_RESP with counter.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class LanCloseResponse(instructionCode: Int, deviceCode: Int):CmdMasterCallResponse(instructionCode, deviceCode) {
    override fun packAdditionalData() = byteArrayOf()
    override fun toString() = "$counter: CMD_MASTERCALL, LAN_CLOSE_RESP"
}
