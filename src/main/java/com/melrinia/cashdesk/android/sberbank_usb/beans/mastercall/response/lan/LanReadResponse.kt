/*
 * A master-call response that keeps its payload as raw bytes. Parsing stores the given array
 * itself, and packing returns that same array.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

class LanReadResponse(instructionCode: Int, deviceCode: Int):CmdMasterCallResponse(instructionCode, deviceCode) {
    /**
     * This is lateinit, so calling pack or toString before parseAdditionalData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ByteArray

    override fun packAdditionalData(): ByteArray = data
    override fun parseAdditionalData(data: ByteArray) {
        this.data = data
    }
    override fun toString() = "$counter: CMD_MASTERCALL, LAN_READ_RESP {${ByteUtils.bytesToHexString(data)}}"
}
