/*
 * Abstract parent for the LAN requests; it adds no members to CmdMasterCallRequest and cannot be
 * created directly.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest

abstract class LanRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) : CmdMasterCallRequest(instructionCode, deviceCode, reserved, length)
