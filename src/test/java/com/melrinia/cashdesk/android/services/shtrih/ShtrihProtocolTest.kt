/*
 * Checks the listener driver's framing and command decoding, the time and TLV field readers, and
 * the GTIN check behind the mark kind. Each test builds its input bytes by hand and compares the
 * decoded values or the answer bytes.
 */
package com.melrinia.cashdesk.android.services.shtrih

import app.fiscal.protocol.DateTimeCodec
import app.fiscal.protocol.ListenerDriver
import app.fiscal.protocol.PacketData
import app.fiscal.protocol.PacketParser
import app.fiscal.protocol.TagParser
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/** Framing and parsing rules of the Shtrih protocol that the emulator and the mark check rest on. */
class ShtrihProtocolTest {

    @Test
    fun frameCarriesLengthAndXorChecksum() {
        val frame = ListenerDriver.frame(byteArrayOf(0x10, 0x1E, 0, 0, 0))
        assertArrayEquals(byteArrayOf(0x02, 0x05, 0x10, 0x1E, 0, 0, 0, 0x0B), frame)
        // 0x05 ^ 0x10 ^ 0x1E = 0x0B is the XOR of the length and body bytes, which lrc gives over
        // the frame from the length byte up to the checksum.
        assertEquals(0x0B, ListenerDriver.lrc(frame, 1, frame.size - 1))
    }

    @Test
    fun operationV2IsDecodedIntoFieldsAndUnknownCommandRefused() {
        var seen: PacketData? = null
        val driver = ListenerDriver().apply {
            // The responder keeps the decoded packet and answers with an error field of 0, which
            // the driver's answer below ends with.
            responder = PacketParser { packet -> seen = packet; mapOf<String, Any>("Ошибка" to 0L) }
        }
        // Multi-byte numbers come low byte first: 0x16E360 = 1 500 000 with six decimals gives
        // 1.5, 0x2710 = 10 000 with two gives 100, and an all-0xFF sum decodes to null.
        val body = byteArrayOf(0xFF.toByte(), 0x46, 30, 0, 0, 0, 1) +
            byteArrayOf(0x60, 0xE3.toByte(), 0x16, 0, 0, 0) + // quantity 1.5 (1 500 000)
            byteArrayOf(0x10, 0x27, 0, 0, 0) + // price 100.00
            ByteArray(5) { 0xFF.toByte() } + // sum: computed by the KKT
            ByteArray(5) + byteArrayOf(1, 0, 1, 1) + "Хлеб".toByteArray(charset("windows-1251"))

        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0x46, 0), driver.answer(body))
        val packet = seen!!
        assertEquals(Command.FN_OPERATION_V2, packet.command)
        assertEquals(0, BigDecimal("1.5").compareTo(packet.getBigDecimal("Количество")))
        assertEquals(0, BigDecimal("100").compareTo(packet.getBigDecimal("Цена")))
        assertEquals(null, packet.sum)
        assertEquals("Хлеб", packet.productName)

        // A command the driver does not know is answered with its own byte and the unsupported
        // error code.
        assertArrayEquals(byteArrayOf(0x77, ListenerDriver.ERROR_UNSUPPORTED.toByte()), driver.answer(byteArrayOf(0x77)))
    }

    @Test
    fun timeFieldIsReadAsHourMinuteSecond() {
        val time = DateTimeCodec(2).decode(ByteArrayInputStream(byteArrayOf(13, 45, 30))) as Date
        assertEquals("13:45:30", SimpleDateFormat("HH:mm:ss").format(time))
    }

    @Test
    fun tlvTagsAreReadLittleEndian() {
        val name = "Иванов".toByteArray(charset("cp866"))
        // The tag 0x03FD = 1021 and the two-byte length are both little-endian, and the value is
        // cp866 text.
        val tlv = byteArrayOf(0xFD.toByte(), 0x03, name.size.toByte(), 0) + name // tag 1021
        assertEquals("Иванов", TagParser.parse(tlv).getTagValue(1021))
    }

    @Test
    fun gtinCheckDigitDecidesTheMarkKind() {
        // By the GS1 mod-10 rule, the first twelve digits weighted 1, 3, 1, 3… sum to 89, so the
        // check digit is 1 and an ending of 2 fails.
        assertTrue(ShtrihMarkMapper.isValidGtin("4006381333931"))
        assertFalse(ShtrihMarkMapper.isValidGtin("4006381333932"))
        assertEquals(ShtrihMarkMapper.MarkKind.EAN13.asPair(), ShtrihMarkMapper.detectMarkKind("4006381333931"))
        assertEquals(ShtrihMarkMapper.MarkKind.GS1_DM.asPair(), ShtrihMarkMapper.detectMarkKind("0104600439931256215Zq\u001d93abcd"))
    }
}
