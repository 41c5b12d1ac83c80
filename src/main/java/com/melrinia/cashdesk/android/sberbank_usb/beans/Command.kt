/*
 * Splits one raw frame into a Command. Byte 0 is the command code, the next two bytes are skipped,
 * and bytes 3 to 6 hold the sequence word. The payload starts at offset 7, after an optional TLV
 * marker that also sets the tlv flag. The constructor splits the sequence word into a 31-bit
 * counter and a response flag.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.bytesToHexString
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.readBytesToReverseLong
import java.io.ByteArrayInputStream
import java.util.Arrays

open class Command(code: Int, sequence: Long, tlv: Boolean, data: ByteArray, raw: ByteArray) {

    var code: Int = 0
    var tlv: Boolean = false
    var response: Boolean = false
    var sequence: Long = 0
    var data: ByteArray? = null
    var raw: ByteArray? = null

    init {
        this.code = code
        // Keeps the low 31 bits; for example, 0x80000005 gives sequence 5.
        this.sequence = sequence and 0x7FFFFFFF
        // Bit 31 marks a reply, so 0x80000005 gives response = true and 0x00000005 gives false.
        this.response = sequence and 0x80000000L > 0
        this.tlv = tlv
        this.data = data
        this.raw = raw
    }

    override fun toString(): String {
        val resp: String
        if (response)
            resp = " << "
        else
            resp = " >> "
        val tlv = if (tlv) " TLV" else "SER"

        // Commands.logCommand returns null for codes it does not know, which prints as
        // "code(null)".
        return "Command " + resp + sequence + " code(" + Commands.logCommand(code) + ") " + tlv + " : " + bytesToHexString(data!!)
    }

    companion object {

        fun unpackFrame(raw: ByteArray): Command {
            val bfr = ByteArrayInputStream(raw)
            val code = bfr.read() and 0xFF
            bfr.skip(2)
            val seq = readBytesToReverseLong(4, bfr)
            var pos = 7
            var tlv = false
            // Frames with code 14 are never checked for a marker, so their payload always starts
            // at offset 7.
            if (code != 14) {
                // The size checks keep the marker bytes within raw before they are read.
                if (raw.size >= 11 && raw[7] == 250.toByte() && raw[8] == 250.toByte() && raw[9] == 255.toByte() && raw[10] == 255.toByte()) {
                    pos = 11
                    tlv = true
                } else if (raw.size >= 9 && raw[7] == 255.toByte() && raw[8] == 254.toByte()) {
                    pos = 9
                    tlv = true
                }
            }
            val data = Arrays.copyOfRange(raw, pos, raw.size)
            return Command(code, seq, tlv, data, raw)
        }
    }

}
