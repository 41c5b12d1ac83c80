/*
 * Holds the date and time values of a real-time clock read as two four-byte payload fields.
 * parseAdditionalData reads date then time, with the same order and ByteUtils conversion that
 * packAdditionalData uses to write them, so a packed payload parses back to the same values.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.clock

import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class ClockReadResponse(instructionCode: Int, deviceCode: Int) : CmdMasterCallResponse(instructionCode, deviceCode) {

    private var date = 0L
    private var time = 0L

    override fun packAdditionalData(): ByteArray {
        val bos = ByteArrayOutputStream()
        bos.write(ByteUtils.reverseBytes(date, 4), 0, 4)
        bos.write(ByteUtils.reverseBytes(time, 4), 0, 4)
        return bos.toByteArray()
    }

    override fun parseAdditionalData(data: ByteArray) {
        val bis = ByteArrayInputStream(data)
        // The values are kept as raw numbers, exactly as read, and are never turned into a
        // calendar type.
        date = ByteUtils.readBytesToReverseLong(4, bis)
        time = ByteUtils.readBytesToReverseLong(4, bis)
    }

    override fun toString(): String {
        return "$counter: CMD_MASTERCALL, CLOCK_READ_RESP {" +
                "date=" + date +
                ", time=" + time +
                '}'
    }
}
