/*
 * Decodes a raw master-call frame into a request object. parseCommand reads the five-byte header
 * and builds a plain CmdMasterCallRequest from it. When the device byte and instruction byte match
 * a known pair, it swaps in the matching subclass and hands that subclass the bytes after the
 * header through parse. Subclasses override parse to fill their own fields, while the base parse
 * ignores the payload. The companion constants hold the instruction codes checked against byte 0
 * and the device codes checked against byte 1.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request

import com.melrinia.cashdesk.android.sberbank_usb.beans.AbstractRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.clock.ClockReadRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanCloseRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanOpenRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanReadRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanWriteRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping.PingReadRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping.PingWriteRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer.PrinterCloseRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer.PrinterOpenRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer.PrinterWriteRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.reboot.RebootOpenRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.timer.TimerOpenRequest

/**
 * Every constructor argument is optional, and a null leaves the matching field at 0, so
 * CmdMasterCallRequest() is an all-zero header.
 */
open class CmdMasterCallRequest(instructionCode: Int? = null, deviceCode: Int? = null, reserved: Int? = null, length: Int? = null) : AbstractRequest() {

    var instructionCode = 0
    var deviceCode = 0
    var reserved = 0
    var length = 0

    init {
        if (instructionCode != null)
            this.instructionCode = instructionCode
        if (deviceCode != null)
            this.deviceCode = deviceCode
        if (reserved != null)
            this.reserved = reserved
        if (length != null)
            this.length = length
    }

    /**
     * The base version ignores the payload. parseCommand calls parse only after choosing a
     * subclass, so a plain header-only request never receives its payload.
     */
    open fun parse(data: ByteArray) {}

    /**
     * Prints the codes in hex and the length in decimal. Reserved is left out, and command and
     * sequence come from the base class.
     */
    override fun toString(): String {
        return " instructionCode=" + Integer.toHexString(instructionCode) +
                ", deviceCode=" + Integer.toHexString(deviceCode) +
                ", length=" + length +
                ", command=" + Integer.toHexString(command) +
                ", counter=" + sequence
    }

    companion object {
        // Header: instruction, device, reserved, 16-bit little-endian length; payload starts at byte 5
        fun parseCommand(data: ByteArray): CmdMasterCallRequest {
            // A frame shorter than the header gives an all-zero request rather than an exception,
            // so a short frame and a header of five zero bytes produce the same result.
            if (data.size < 5)
                return CmdMasterCallRequest()
            val iC = data[0].toInt() and 0xFF
            val dC = data[1].toInt() and 0xFF
            val res = data[2].toInt() and 0xFF
            // Byte 4 is the high half, so bytes 3=0x10 and 4=0x01 give 0x0110 = 272. The value is
            // only stored: the payload passed to parse is every byte after index 4, whatever this
            // length says.
            val l = 0xFF and data[4].toInt() shl 8 or (data[3].toInt() and 0xFF)

            // This is the result for any device/instruction pair not matched below, for example
            // PRINTER with READ; it keeps the header but never parses the payload.
            var request: CmdMasterCallRequest = CmdMasterCallRequest(instructionCode = iC, deviceCode = dC, reserved = res, length = l)

            if (dC == MDC_LAN) {
                if (iC == MMCMD_OPEN) {
                    request = LanOpenRequest(iC, dC, res, l)
                    // copyOfRange hands each subclass a fresh array starting at byte 5, and a
                    // frame of exactly five bytes gives an empty one.
                    request.parse(data.copyOfRange(5, data.size))
                } else if (iC == MMCMD_READ) {
                    request = LanReadRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                } else if (iC == MMCMD_WRITE) {
                    request = LanWriteRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                } else if (iC == MMCMD_CLOSE) {
                    request = LanCloseRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                }
            } else if (dC == MDC_PRINTER) {
                if (iC == MMCMD_OPEN) {
                    request = PrinterOpenRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                } else if (iC == MMCMD_WRITE) {
                    request = PrinterWriteRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                } else if (iC == MMCMD_CLOSE) {
                    request = PrinterCloseRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                }
            } else if (dC == MDC_PINGINFO) {
                if (iC == MMCMD_WRITE) {
                    request = PingWriteRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                } else if (iC == MMCMD_READ) {
                    request = PingReadRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                }
            } else if (dC == MDC_RTCLOCK) {
                if (iC == MMCMD_READ) {
                    request = ClockReadRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                }
            } else if (dC == MDC_TIMER) {
                if (iC == MMCMD_OPEN) {
                    request = TimerOpenRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                }
            } else if (dC == MDC_NOTIFY_REBOOT) {
                if (iC == MMCMD_OPEN) {
                    request = RebootOpenRequest(iC, dC, res, l)
                    request.parse(data.copyOfRange(5, data.size))
                }
            }

            return request
        }

        /**
         * No branch in parseCommand matches device 0, so such frames come back as header-only
         * requests.
         */
        val MDC_NULL = 0x00

        /**
         * Instruction codes are compared with byte 0 and device codes with byte 1, so MMCMD_WRITE
         * and MDC_PRINTER can both be 0x03 without clashing.
         */
        val MMCMD_OPEN = 0x01
        val MMCMD_READ = 0x02
        val MMCMD_WRITE = 0x03
        val MMCMD_CLOSE = 0x04

        /* ======  MODULES  ======  */
        /* printer device  */
        val MDC_PRINTER = 0x03
        /* printer device  */
        /* rtc device  */
        val MDC_RTCLOCK = 0x05
        /* rtc device  */

        /* lan device  */
        val MDC_LAN = 0x19
        /* lan device  */

        val MDC_PINGINFO = 0x27
        val MDC_NOTIFY_REBOOT = 0x29


        val MDC_TIMER = 0x2D
    }
}
