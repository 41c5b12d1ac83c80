/*
 * Builds and parses single transport frames: a header byte holding a 7-bit sequence number with
 * bit 7 set while more fragments follow, a length byte, the payload and a byte-reversed
 * CRC16-CCITT, all base64-encoded between 0x02 and 0x03 behind a '!' or '#' marker. The companion
 * pack cuts a message with ByteUtils.split(data, 180) into fragments numbered from 0, with only
 * the final fragment marked last. The instance pack turns one fragment into wire bytes. The
 * companion unpack checks the framing and the CRC, then rebuilds a Packet through the constructor,
 * which decodes the header byte.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.bytesToHexString
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.crc16ccitt
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.decodeBase64
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.encodeBase64
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.reverseBytes
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.split
import java.io.ByteArrayOutputStream
import java.util.Arrays
import java.util.LinkedList

/**
 * Transport layer class
 */
internal open class  Packet(sequence : Int? = null, var data : ByteArray? = null, var info : Boolean = false) {

    /**
     * Kept in 0..127 when the constructor decodes a header; the companion pack assigns the
     * fragment index directly.
     */
    var sequence : Int = 0

    var last : Boolean = false

    /**
     * Decodes a raw header byte: for example 0x81 gives sequence 1 and last false, and 0x02 gives
     * sequence 2 and last true.
     */
    init {
        if ( sequence != null ) {
            this.sequence = sequence and 127
            this.last = sequence and 128 == 0
        }
    }

    fun pack(): ByteArray {
        val frame = ByteArrayOutputStream()
        // The top bit marks that more fragments follow, so fragment 2 that is not last is written
        // as 0x82.
        frame.write(if (last) sequence else sequence or 0x80)
        // The length is a single byte, so the payload must fit in 255 bytes.
        frame.write(data!!.size)
        frame.write(data!!, 0, data!!.size)
        // Two zero bytes reserve the CRC slot, so the CRC below can be computed over everything
        // before them.
        frame.write(0x00)
        frame.write(0x00)
        val package1 = frame.toByteArray()

        // Compute crc16
        val bytes1 = Arrays.copyOfRange(package1, 0, package1.size-2)
        // CRC over the header, length and payload, with its byte order reversed before it goes
        // into the tail.
        val crc16Reverse = reverseBytes(crc16ccitt(bytes1), 2)
        // and push it into tail
        package1[package1.size - 2] = (crc16Reverse[0].toInt() and 0xFF).toByte()
        package1[package1.size - 1] = (crc16Reverse[1].toInt() and 0xFF).toByte()

        // Compute base64
        val package2 = encodeBase64(package1)

        // STX 02 <package> ETX 03
        val tire = ByteArrayOutputStream()
        tire.write(byteArrayOf(0x02.toByte()))
        // The marker records info: '!' for info packets and '#' otherwise, and unpack reads it
        // back.
        tire.write(if (info) '!'.toInt() else '#'.toInt())
        tire.write(package2, 0, package2.size)
        tire.write(byteArrayOf(0x03.toByte()))

        return tire.toByteArray()
    }

    override fun toString(): String {
        return "Packet " + (if ( info ) "! " else "# ") +
                sequence + (if ( last ) " " else "+") +
                " : " + bytesToHexString(data!!)
    }

    /**
     * True only for an unfragmented message, meaning the first fragment is also the last one.
     */
    open fun isSingle(): Boolean {
        return last && sequence == 0
    }

    companion object {
        open fun pack(data: ByteArray, info: Boolean): LinkedList<Packet> {
            val packets = LinkedList<Packet>()
            val fragments = split(data, 180)
            for (i in fragments.indices) {
                val pkg = Packet()
                pkg.sequence = i
                pkg.data = fragments[i]
                pkg.info = info
                // Only the final fragment is marked last, so pack() writes every earlier header
                // with bit 7 set.
                pkg.last = i == fragments.size - 1
                packets.add(pkg)
            }
            return packets
        }

        /**
         * Returns null when the 0x02/0x03 framing, the minimum size or the CRC check fails;
         * Sequence.append treats null as a bad frame.
         */
        open fun unpack(packet: ByteArray): Packet? {
            if ( packet.size >= 3
                    && packet.get(0).toInt() == 0x02
                    && packet.get(packet.size-1).toInt() == 0x03 ) {

                val re = packet.get(1).toInt() == '!'.toInt()
                val packet2 = Arrays.copyOfRange(packet, 2, packet.size - 1)

                val bb = decodeBase64(packet2)
                println(bytesToHexString(bb))
                // At least the header, length and two CRC bytes must be present.
                if ( bb.size < 4 ) return null
                val seq = bb.get(0)
                val bytes2 = Arrays.copyOfRange(bb, 0, bb.size-2)
                val crc16Reverse = reverseBytes(crc16ccitt(bytes2), 2)

                if ( crc16Reverse[0].equals( bb[bb.size-2] )
                        && crc16Reverse[1].equals( bb[bb.size-1] ) ) {

                    // The signed byte widens to a negative Int for headers with bit 7 set, but the
                    // masks in init still give the same sequence and last; the payload skips the
                    // header and length bytes.
                    return Packet(seq.toInt(), Arrays.copyOfRange(bb, 2, bb.size-2), re)

                }
            }

            return null
        }
    }
}
