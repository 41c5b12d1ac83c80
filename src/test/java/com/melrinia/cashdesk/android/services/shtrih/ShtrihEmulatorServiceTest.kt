package com.melrinia.cashdesk.android.services.shtrih

import app.fiscal.protocol.ListenerDriver
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.DataInputStream
import java.net.InetAddress
import java.net.Socket

/** A POS on localhost talks to the Shtrih emulator service through the protocol's framing. */
@RunWith(RobolectricTestRunner::class)
class ShtrihEmulatorServiceTest {
    private val service = Robolectric.buildService(ShtrihBackgroundService::class.java).get()

    @After
    fun stop() = service.stopListening()

    @Test
    fun answersShortStatusRequestOnLocalhost() {
        val port = service.startListening(0)
        Socket(InetAddress.getLoopbackAddress(), port).use { socket ->
            socket.soTimeout = 5000
            val out = socket.getOutputStream()
            val input = DataInputStream(socket.getInputStream())

            out.write(ListenerDriver.ENQ)
            assertEquals(ListenerDriver.NAK, input.read())

            // Short status request with the default password 30.
            out.write(byteArrayOf(0x02, 0x05, 0x10, 0x1E, 0x00, 0x00, 0x00, 0x0B))
            assertEquals(ListenerDriver.ACK, input.read())

            assertEquals(ListenerDriver.STX, input.read())
            val len = input.read()
            val body = ByteArray(len).also { input.readFully(it) }
            val lrc = input.read()
            out.write(ListenerDriver.ACK)

            assertEquals(16, len)
            assertEquals(body.fold(len) { acc, b -> acc xor (b.toInt() and 0xFF) }, lrc)
            assertArrayEquals(byteArrayOf(0x10, 0x00, 30), body.copyOfRange(0, 3)) // command, no error, operator
            assertEquals(ShtrihBackgroundService.MODE_SHIFT_CLOSED.toInt(), body[5].toInt()) // shift closed
        }
    }
}
