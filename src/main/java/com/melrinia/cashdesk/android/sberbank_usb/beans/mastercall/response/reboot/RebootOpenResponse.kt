/*
 * A master-call response that only overrides toString, labelling itself REBOOT_OPEN_RESP with
 * counter. Payload handling is inherited.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.reboot

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class RebootOpenResponse(instructionCode: Int, deviceCode: Int): CmdMasterCallResponse(instructionCode, deviceCode) {
    override fun toString() = "$counter: CMD_MASTERCALL, REBOOT_OPEN_RESP"
}
