/*
 * Reassembles one message from consecutive frames: each frame's packet must carry the next
 * expected sequence number, starting at 0, and its payload is appended to a buffer. append returns
 * the reply byte the caller writes back: 0x15 when Packet.unpack rejects the frame, 0x16 after a
 * numbering mismatch resets all state, null for info packets and otherwise getAck. Once the packet
 * marked last has arrived, isComplete turns true and collectData returns the joined payloads.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import com.melrinia.cashdesk.android.core.RequestContext

import java.io.ByteArrayOutputStream

/**
 * Transport layer class
 */
internal open class Sequence {
    private var sequence = 0
    open val isComplete: Boolean
        get() = complete
    private var complete = false

    open fun append(data: ByteArray, logger : RequestContext): Byte? {
        val packet = Packet.unpack(data)
        if (packet == null) {
            logger.log("CRC not valid")
            return 0x15
        } else {
            logger.log(packet.toString())
            // Only the exact next number is accepted, so a repeated or skipped fragment resets the
            // whole message.
            if (packet.sequence == sequence) {
                sequence++
                baos.write(packet.data!!, 0, packet.data!!.size)
                if (packet.last) complete = true
                return if (packet.info) null else getAck()
            } else {
                logger.log(sequence.toString() + " expected, but received " + packet.sequence)
                logger.log("reset")
                reset()
                return 0x16
            }
        }
    }

    open fun collectData(): ByteArray? {
        return baos.toByteArray()
    }

    open fun reset() {
        sequence = 0
        ack = 0x06
        complete = false
        baos.reset()
    }

    private val baos = ByteArrayOutputStream()
    private var ack : Byte = 0x06

    /**
     * Alternates 0x06 and 0x07 for packets accepted in turn, and returns 0x04 once the last packet
     * has set complete: a three-fragment message gets 0x06, 0x07, 0x04.
     */
    open fun getAck(): Byte {
        if (complete) return 0x04 else {
            val b = ack
            ack = if (ack == 0x06.toByte()) 0x07 else 0x06
            return b
        }
    }
}
