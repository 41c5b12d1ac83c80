/*
 * Abstract base that groups ping requests under master-call requests, passing all four header
 * values through and adding no state.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest

abstract class PingRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    CmdMasterCallRequest(instructionCode, deviceCode, reserved, length)
