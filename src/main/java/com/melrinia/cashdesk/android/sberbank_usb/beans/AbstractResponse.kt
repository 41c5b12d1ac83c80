/*
 * Frames and parses responses with the same 7-byte header as requests. The first byte holds the
 * error code instead of a command, and the sequence field is a counter with its top bit set on the
 * wire.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.response.CmdMasterCallResponse
import java.io.ByteArrayOutputStream

public open class AbstractResponse {
    public var errorCode: Int = 0

    public var errorMessage: String? = null

    public var counter: Long = 0


    /**
     * Uses the same layout as a request frame, with errorCode in the first byte.
     */
    open fun packResponse(): ByteArray? {
        val data: ByteArray = packData()
        val baos = ByteArrayOutputStream()


        baos.write(errorCode)
        baos.write(ByteUtils.reverseBytes(data.size.toLong(), 2), 0, 2)
        // Sets bit 31 on the counter. For example, counter 5 is sent as 0x80000005.
        baos.write(ByteUtils.reverseBytes(((counter) or 0x80000000L), 4), 0, 4)
        baos.write(data, 0, data.size)

        return baos.toByteArray()
    }

    open fun packData(): ByteArray {
        throw RuntimeException()
    }

    public override fun toString(): String {
        return "$counter: UNKNOWN RESPONSE {errorCode=$errorCode, errorMessage='$errorMessage'}"
    }

    public companion object {
        /**
         * command is the request's command number, which selects the payload parser.
         */
        public fun parseCommand(data: ByteArray, command: Int): AbstractResponse {
            val errorCode: Int = (data[0].toInt() and 0xFF)
            var result: AbstractResponse? = null
            // Non-zero error codes build a plain response that carries the code.
            if (errorCode <= 0) {
                if (command == 160) {
                    result = CmdMasterCallResponse.parseCommand(data.copyOfRange(7, data.size))
                } else if (command == 80) {
                    result = CmdGetReadyResponse.parseCommand(data.copyOfRange(7, data.size))
                } else if (command == 109) {
                    result = CmdPilotTrxResponse.parseCommand(data.copyOfRange(7, data.size))
                } else {
                    result = AbstractResponse()
                }
            } else {
                result = AbstractResponse()
            }
            result!!.errorCode = errorCode
            // Reads bytes 3 to 6 low byte first, then clears bit 31. For example, 05 00 00 80
            // decodes back to counter 5.
            result.counter = (((data[6].toLong() and 0xFF).shl(24)) + (((data[5].toLong() and 0xFF).shl(16)) + (((data[4].toLong() and 0xFF).shl(8)) + (data[3].toLong() and 0xFF)))) and 0x7FFFFFFF
            return result
        }
    }
}
