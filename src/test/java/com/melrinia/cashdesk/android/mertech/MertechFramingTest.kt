/*
 * Checks the byte frame MertechProtocol builds for a QR code by calling its private prepareQr
 * through reflection. Each test slices the returned array into header, text and trailer and
 * compares each slice separately.
 */
package com.melrinia.cashdesk.android.mertech

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The Mertech customer display's QR frame: STX, F2, 02, the text's length high byte first, the text, STX, F2, ETX. */
class MertechFramingTest {

    @Test
    fun qrFrameCarriesTheTextLengthHighByteFirst() {
        // prepareQr is private, so it is looked up by its String parameter and made accessible.
        val prepareQr = MertechProtocol::class.java.getDeclaredMethod("prepareQr", String::class.java).apply { isAccessible = true }
        // The 19-character prefix plus 281 gives 300 characters, so the length needs both bytes:
        // 300 = 0x012C, sent as 0x01, 0x2C.
        val text = "https://qr.nspk.ru/" + "A".repeat(281)

        val frame = prepareQr.invoke(MertechProtocol(), text) as ByteArray

        assertArrayEquals(byteArrayOf(0x02, 0xF2.toByte(), 0x02, 0x01, 0x2C), frame.copyOfRange(0, 5))
        assertArrayEquals(text.toByteArray(), frame.copyOfRange(5, 5 + 300))
        // The trailer starts at 5 + 300 = 305.
        assertArrayEquals(byteArrayOf(0x02, 0xF2.toByte(), 0x03), frame.copyOfRange(305, 308))
    }

    @Test
    fun qrFrameCarriesCyrillicTextWhole() {
        val prepareQr = MertechProtocol::class.java.getDeclaredMethod("prepareQr", String::class.java).apply { isAccessible = true }
        // Six Cyrillic letters take two bytes each in UTF-8, the default of toByteArray. The
        // length field is therefore the byte count 12 (0x00, 0x0C), not the 6 characters.
        val text = "Оплата"

        val frame = prepareQr.invoke(MertechProtocol(), text) as ByteArray

        assertArrayEquals(byteArrayOf(0x02, 0xF2.toByte(), 0x02, 0x00, 0x0C), frame.copyOfRange(0, 5))
        assertArrayEquals(text.toByteArray(), frame.copyOfRange(5, 5 + 12))
        // A 5-byte header plus 12 text bytes puts the trailer at 17, and it must run to the end of
        // the frame.
        assertArrayEquals(byteArrayOf(0x02, 0xF2.toByte(), 0x03), frame.copyOfRange(17, frame.size))
    }
}
