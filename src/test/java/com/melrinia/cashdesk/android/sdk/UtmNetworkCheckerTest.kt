package com.melrinia.cashdesk.android.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.ServerSocket

/** The UTM's address as the UTM settings store it: port 8080 unless one is given; reachable when the UTM accepts a connection. */
class UtmNetworkCheckerTest {

    @Test
    fun addressWithoutPortMeans8080AndAListeningUtmIsReachable() {
        assertEquals("192.168.0.5" to 8080, UtmNetworkChecker.parseHostAndPort("192.168.0.5"))
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { utm ->
            assertTrue(UtmNetworkChecker.ping("http://127.0.0.1:${utm.localPort}"))
            utm.close()
            assertFalse(UtmNetworkChecker.ping("127.0.0.1:${utm.localPort}"))
        }
    }
}
