package com.melrinia.cashdesk.android.sberbank_usb

import com.melrinia.cashdesk.android.sberbank_usb.beans.AbstractRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.AbstractResponse
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.Command
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping.PingReadRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** Framing rules of the Sberbank PIN-pad link: CRC-16/CCITT and the master-call request/answer headers. */
class SberbankUsbFramingTest {

    @Test
    fun crcIsCcittFalse() {
        assertEquals(0x29B1L, ByteUtils.crc16ccitt("123456789".toByteArray()))
    }

    @Test
    fun pingReadIsParsedAndAnsweredWithItsSequence() {
        // master call (160), 9 data bytes, sequence 5; ping-info device (0x27), read (0x02), tag 1
        val frame = byteArrayOf(0xA0.toByte(), 9, 0, 5, 0, 0, 0, 0x02, 0x27, 0, 4, 0, 1, 0, 0, 0)

        val request = AbstractRequest.parseCommand(frame) as PingReadRequest
        assertEquals(5L, request.sequence)

        val answer = request.toResponse().packResponse()!!
        assertEquals(0, answer[0].toInt()) // no error
        assertArrayEquals(byteArrayOf(5, 0, 0, 0x80.toByte()), answer.copyOfRange(3, 7)) // sequence, answer bit
    }

    @Test
    fun headerOnlyReplyIsUnpacked() {
        // error code 12, no data bytes, answer to sequence 7
        val command = Command.unpackFrame(byteArrayOf(12, 0, 0, 7, 0, 0, 0x80.toByte()))

        assertEquals(7L, command.sequence)
        assertEquals(0, command.data!!.size)
    }

    @Test
    fun errorReplyCarriesItsCode() {
        // error code 12 in reply to a pilot transaction (109), sequence 7
        val response = AbstractResponse.parseCommand(byteArrayOf(12, 0, 0, 7, 0, 0, 0x80.toByte()), 109)

        assertEquals(12, response.errorCode)
        assertEquals(7L, response.counter)
    }
}
