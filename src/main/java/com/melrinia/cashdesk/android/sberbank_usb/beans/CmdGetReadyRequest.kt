/*
 * Packs and parses the 8-byte payload of command 80. The layout is screenForm as 4 bytes
 * little-endian, screenElement as 1 byte, the extended flag as 1 byte and functionId as 2 bytes
 * little-endian. packData and parseCommand use the same layout, so parsing a packed payload
 * restores the fields. A fresh instance packs eight zero bytes.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import java.io.ByteArrayOutputStream

open class CmdGetReadyRequest : AbstractRequest() {
    private var screenForm: Long = 0
    private var screenElement = 0
    private var extended = false
    private var functionId = 0

    override fun packData(): ByteArray {
        val baos = ByteArrayOutputStream()
        baos.write(ByteUtils.reverseBytes(screenForm, 4), 0, 4)
        // write(Int) keeps only the low 8 bits, so a screenElement of 300 goes out as 0x2C.
        baos.write(screenElement)
        baos.write(if (extended) 1 else 0)
        baos.write(ByteUtils.reverseBytes(functionId.toLong(), 2), 0, 2)
        return baos.toByteArray()
    }

    override fun toString() : String {
        val resCode = this.sequence
        val comName = "CMD_GETREADY"
        return "$resCode: $comName {" +
                "screenForm=" + screenForm +
                ", screenElement=" + screenElement +
                ", extended=" + extended +
                ", functionId=" + functionId +
                '}'
    }

    init {
        command = 80
    }

    companion object {
        fun parseCommand(data: ByteArray): CmdGetReadyRequest {
            val result = CmdGetReadyRequest()
            // Rebuilds the little-endian value; data needs at least 8 bytes or the indexing
            // throws.
            result.screenForm = (((data[3].toLong() and 0xff) shl 24)
                    + ((data[2].toLong() and 0xff) shl 16)
                    + ((data[1].toLong() and 0xff) shl 8)
                    + (data[0].toLong() and 0xff))
            result.screenElement = data[4].toInt().toInt() and 0xff
            // Any nonzero byte counts as true.
            result.extended = (data[5].toInt() and 0xff) > 0
            // Bytes 34 12 give 0x1234.
            result.functionId = ((data[7].toInt() and 0xff) shl 8) + (data[6].toInt() and 0xff)
            return result
        }
    }
}
