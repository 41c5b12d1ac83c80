/*
 * Frames outgoing requests and parses incoming ones. The frame has a 7-byte header: a command
 * byte, a 2-byte payload length and a 4-byte sequence, followed by the payload. Subclasses supply
 * the payload through packData.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicInteger

public open class AbstractRequest {
    public var command: Int = 0

    /**
     * Each new instance takes the next value of a process-wide counter that starts at 1.
     */
    public var sequence: Long = GLOBAL_SEQUENCE.getAndIncrement().toLong()

    public var raw: ByteArray? = null

    fun packRequest(): ByteArray {
        val data : ByteArray = packData()
        val baos = ByteArrayOutputStream()

        baos.write(command)
        // The header is written as the command byte, then the length, then the sequence, which
        // gives 7 bytes before the payload.
        baos.write(ByteUtils.reverseBytes(data.size.toLong(), 2), 0, 2)
        baos.write(ByteUtils.reverseBytes(sequence, 4), 0, 4)
        baos.write(data, 0, data.size)

        return baos.toByteArray()
    }

    /**
     * Subclasses must override this, because packRequest calls it first.
     */
    open fun packData(): ByteArray {
        throw RuntimeException()
    }

    public override fun toString(): String {
        // raw must be set. parseCommand sets it only for commands without a dedicated parser.
        return "$sequence: UNKNOWN REQUEST {command=${Commands.logCommand(command)}, raw=${ByteUtils.bytesToHexString(raw!!)}}"
    }

    public companion object {
        private val GLOBAL_SEQUENCE : AtomicInteger = AtomicInteger(1)
        public fun parseCommand(data: ByteArray) : AbstractRequest {
            // Commands 80 and 160 get their own parsers, which receive only the payload after the
            // 7-byte header.
            val command : Int = (data[0].toInt() and 255)
            val result : AbstractRequest =
                when (command) {
                    80 -> CmdGetReadyRequest.parseCommand(data.copyOfRange(7, data.size))
                    160 -> CmdMasterCallRequest.parseCommand(data.copyOfRange(7, data.size))
                    else -> {
                        val result1 = AbstractRequest()
                        result1.raw = data
                        result1
                    }
                }
            result.command = command
            // Header bytes 3 to 6 are read low byte first. For example, 01 02 00 00 gives 0x0201,
            // which is 513. This overwrites the counter value taken at construction.
            result.sequence = (((data[6].toLong() and 0xFF).shl(24)) + (((data[5].toLong() and 0xFF).shl(16)) + (((data[4].toLong() and 0xFF).shl(8)) + (data[3].toLong() and 0xFF))))

            return result
        }
    }
}
