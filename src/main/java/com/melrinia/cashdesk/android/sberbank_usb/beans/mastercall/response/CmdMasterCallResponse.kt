/*
 * Turns mastercall frames into response objects and back. parseCommand reads the instruction code
 * from byte 0 and the device code from byte 1. For a known device and instruction pair it picks a
 * subclass and hands it the bytes from offset 5 on. packData writes the same five-byte header and
 * then appends whatever packAdditionalData returns. Subclasses only override the two payload
 * hooks, so the header layout is kept in one place.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response

import com.melrinia.cashdesk.android.sberbank_usb.beans.AbstractResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.clock.ClockReadResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanCloseResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanOpenResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanReadResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.lan.LanWriteResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.ping.PingReadResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.ping.PingWriteResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.printer.PrinterCloseResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.printer.PrinterOpenResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.printer.PrinterWriteResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.reboot.RebootOpenResponse

import java.io.ByteArrayOutputStream

/**
 * Base response type. A device and instruction pair with no matching subclass stays this type and
 * carries only its two codes, with no payload.
 */
open class CmdMasterCallResponse(var instructionCode: Int, var deviceCode: Int) : AbstractResponse() {

    var reserved: Int = 0

    val MDC_NULL = 0x0
    val MMCMD_OPEN = 0x1
    val MMCMD_READ = 0x2
    val MMCMD_WRITE = 0x3
    val MMCMD_CLOSE = 0x4

    val MDC_PRINTER = 3
    val MDC_RTCLOCK = 5
    val MDC_LAN = 25
    val MDC_PINGINFO = 39
    val MDC_NOTIFY_REBOOT = 41
    val MDC_TIMER = 45

    companion object {

        val MDC_NULL = 0x0
        val MMCMD_OPEN = 0x1
        val MMCMD_READ = 0x2
        val MMCMD_WRITE = 0x3
        val MMCMD_CLOSE = 0x4

        val MDC_PRINTER = 3
        val MDC_RTCLOCK = 5
        val MDC_LAN = 25
        val MDC_PINGINFO = 39
        val MDC_NOTIFY_REBOOT = 41
        val MDC_TIMER = 45

        fun parseCommand(data: ByteArray): CmdMasterCallResponse? {
            // Masking with 0xFF reads the byte as unsigned, so 0xFF gives 255 rather than -1 and
            // can match codes above 127.
            val instructionCode: Int = (0xFF and data[0].toInt())
            val deviceCode: Int = (0xFF and data[1].toInt())
            // This is the default result for pairs that match no branch below, and its payload
            // bytes are never parsed.
            var res = CmdMasterCallResponse(instructionCode, deviceCode)
            // Example: bytes 0x01 then 0x19 (25) select LanOpenResponse, which then parses the
            // data from index 5 to the end.
            if (deviceCode == MDC_LAN) {
                if (instructionCode == MMCMD_OPEN) {
                    res = LanOpenResponse(instructionCode, deviceCode)
                    // Offset 5 skips the header that packData writes: instruction, device, a zero
                    // byte and a two-byte length. The length field is not read here, and the
                    // payload runs to the end of the array.
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                } else if (instructionCode == MMCMD_READ) {
                    res = LanReadResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                } else if (instructionCode == MMCMD_WRITE) {
                    res = LanWriteResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                } else if (instructionCode == MMCMD_CLOSE) {
                    res = LanCloseResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                }
            } else if (deviceCode == MDC_PRINTER) {
                if (instructionCode== MMCMD_OPEN) {
                    res = PrinterOpenResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                } else if (instructionCode == MMCMD_WRITE) {
                    res = PrinterWriteResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                } else if (instructionCode == MMCMD_CLOSE) {
                    res = PrinterCloseResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                }
            } else if (deviceCode == MDC_PINGINFO) {
                if (instructionCode == MMCMD_WRITE) {
                    res = PingWriteResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                } else if (instructionCode == MMCMD_READ) {
                    res = PingReadResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                }
            } else if (deviceCode == MDC_RTCLOCK) {
                if (instructionCode == MMCMD_READ) {
                    res = ClockReadResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                }
            } else if (deviceCode == MDC_NOTIFY_REBOOT) {
                if (instructionCode == MMCMD_OPEN) {
                    res = RebootOpenResponse(instructionCode, deviceCode)
                    res.parseAdditionalData(data.copyOfRange(5, data.size))
                }
            }
            return res
        }
    }

    override fun packData(): ByteArray {
        val bos = ByteArrayOutputStream()
        bos.write(instructionCode)
        bos.write(deviceCode)
        // The third header byte is always written as zero.
        bos.write(0);
        val data = packAdditionalData()
        // Writes the payload length as two bytes, built by ByteUtils.reverseBytes. With an empty
        // payload the frame is five bytes: the two codes, the zero byte and two length bytes.
        bos.write(ByteUtils.reverseBytes(data.size.toLong(), 2), 0, 2)
        if (data.isNotEmpty())
            bos.write(data, 0, data.size)
        return bos.toByteArray()
    }

    /**
     * The default payload is empty. Subclasses override this together with parseAdditionalData
     * using matching layouts.
     */
    open fun packAdditionalData(): ByteArray {
        return byteArrayOf()
    }

    /**
     * Receives the bytes after the five-byte header, and the base class ignores them.
     */
    open fun parseAdditionalData(data: ByteArray): Unit {

    }

}
