/*
 * Decodes a timer-open payload into an unsigned little-endian 32-bit timeout from bytes 0..3 and a
 * status byte at index 4. Unlike its siblings, it builds no response. The TTKS_* values name
 * status codes that parse does not check.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.timer

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest

class TimerOpenRequest(instructionCode: Int, deviceCode: Int, reserved: Int, length: Int) :
    CmdMasterCallRequest(instructionCode, deviceCode, reserved, length) {

    val TTKS_IDLE = 0x07
    val TTKS_WAIT_PIN = 0x04
    val TTKS_SEL_APP = 0x05
    val TTKS_AUTH = 0x06
    val TTKS_WAIT_EJECT = 0x08
    val TTKS_WAIT_KEYB = 0x09
    val TTKS_REBOOT = 0x0A
    val TTKS_WAIT_CTLS = 0x0b
    val TTKS_CARD_MIFARE = 0x0c
    val TTKS_REMOVE_CARD = 0x0d
    val TTKS_WAIT_CARD = 0x00

    private var timeout: Long = 0
    private var status = 0

    override fun parse(data: ByteArray) {
        timeout = ((data[3].toLong() and 0xffL) shl 24) + ((data[2].toLong() and 0xffL) shl 16) +
                ((data[1].toLong() and 0xffL) shl 8) + (data[0].toLong() and 0xffL)
        // The payload must hold at least five bytes; for example, a status byte of 0x07 matches
        // TTKS_IDLE.
        status = data[4].toInt() and 0xff
    }

    override fun toString(): String {
        return "$sequence: CMD_MASTERCALL, TIMER_OPEN {" +
                "timeout=$timeout, status=$status}"
    }

}
