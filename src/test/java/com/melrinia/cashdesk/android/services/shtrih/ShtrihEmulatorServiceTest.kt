/*
 * Drives the whole app under Robolectric through the Hilt-generated ApplicationComponent, so the
 * database and user context the test reads are the ones the app uses. The test seeds an emulator
 * KKM setting, waits for MainActivity to connect it, then starts ShtrihBackgroundService itself.
 * It talks to the service over a loopback socket in the protocol's framing. Each command is
 * answered with ACK, STX, a length byte, the answer and one more byte, after which the POS sends
 * ACK. Finally it polls the database for the stored receipt and checks that the service stop was
 * recorded.
 */
package com.melrinia.cashdesk.android.services.shtrih

import android.content.Intent
import app.di.ApplicationComponent
import app.di.HiltAppBase
import app.fiscal.protocol.ListenerDriver
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.start.StartPath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.math.BigDecimal
import java.io.DataInputStream
import java.net.InetAddress
import java.net.Socket

/**
 * A POS on localhost works on the app's KKM through the Shtrih emulator service. The app runs from its start
 * to MainActivity, which binds the KKM service and connects the organisation's default KKM, the emulator, and
 * whose start starts the emulator service; the service (built here on a free port), injected by the app's graph, binds
 * that KKM service and answers the POS through the protocol's framing; the POS's sale is kept as a closed receipt. MainActivity's end stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShtrihEmulatorServiceTest {
    /**
     * The app's own component, cast from HiltAppBase; databaseProvider and userContext are read
     * from it.
     */
    private val graph = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun posOnLocalhostOpensAShiftAndSellsOnTheAppsKkm() {
        // seed runs with the organisation id and writes the emulator as a KKM setting of that
        // organisation, using the id StartPath.registeredKkm returns.
        StartPath.onTheMainScreen(seed = { _, orgId ->
            val emulator = DeviceSetting(info = DeviceVendorInfo("emulator", "Эмулятор", null), artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", settings = mapOf("name" to "test"))
            runBlocking { graph.databaseProvider.get().kkmSettingDao().insert(KkmSettingEntity(StartPath.registeredKkm(emulator).id!!,
                emulator.artifactId!!, true, orgId, emulator.settings, emulator.info!!, null, null, null)) } }) { activity, _ ->
            StartPath.waitFor("the default KKM connected") { activity.kkmService.kkmSetting }
            // Drains every service start recorded so far; the sequence ends at the first null.
            val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.map { it.component?.className }.toList()
            assertTrue(started.toString(), ShtrihBackgroundService::class.java.name in started)
            StartPath.screenshot(activity, File("target/job89-main-screen.png"))
            // With EXTRA_PORT 0 the service listens on a port that is then read back from
            // serverSocket.
            val controller = Robolectric.buildService(ShtrihBackgroundService::class.java,
                Intent().putExtra(ShtrihBackgroundService.EXTRA_PORT, 0)).create().startCommand(0, 1)
            val service = controller.get()
            // The emulator service must be bound to the same KKM service instance that
            // MainActivity uses.
            assertSame(activity.kkmService, StartPath.waitFor("the bound KKM service") { service.kkmService })

            Socket(InetAddress.getLoopbackAddress(), service.serverSocket!!.localPort).use { socket ->
                socket.soTimeout = 10000
                val input = DataInputStream(socket.getInputStream())
                fun command(vararg body: Byte): ByteArray {
                    socket.getOutputStream().write(ListenerDriver.frame(body))
                    assertEquals(ListenerDriver.ACK, input.read())
                    assertEquals(ListenerDriver.STX, input.read())
                    // The byte after STX is the answer's length, and readFully reads exactly that
                    // many bytes.
                    val answer = ByteArray(input.read()).also { input.readFully(it) }
                    // One more byte follows the answer; it is read but not checked.
                    input.read()
                    // The POS acknowledges each answer before sending the next command.
                    socket.getOutputStream().write(ListenerDriver.ACK)
                    return answer
                }
                // ENQ with no answer pending is answered NAK.
                socket.getOutputStream().write(ListenerDriver.ENQ)
                assertEquals(ListenerDriver.NAK, input.read())
                val password = byteArrayOf(30, 0, 0, 0)
                val ff = 0xFF.toByte()
                // The answer starts with the command byte.
                assertArrayEquals(byteArrayOf(0xE0.toByte(), 0, 30), command(0xE0.toByte(), *password))
                // Sale (1) of 1 × 100.00 "Хлеб", its sum computed by the KKT; closed with 100.00 in cash.
                val sale = byteArrayOf(ff, 0x46) + password + byteArrayOf(1, 0x40, 0x42, 0x0F, 0, 0, 0) +
                    byteArrayOf(0x10, 0x27, 0, 0, 0) + ByteArray(5) { ff } + ByteArray(5) + byteArrayOf(1, 0, 1, 1) +
                    "Хлеб".toByteArray(charset("windows-1251"))
                // The answer repeats the two-byte command followed by 0.
                assertArrayEquals(byteArrayOf(ff, 0x46, 0), command(*sale))
                val close = command(ff, 0x45, *password, 0x10, 0x27, 0, 0, 0, *ByteArray(75 + 1 + 30), 1)
                // Only the first 12 bytes of the close answer are compared.
                assertArrayEquals(byteArrayOf(ff, 0x45, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0), close.copyOfRange(0, 12)) // no change, FD 1
            }
            val org = graph.userContext.get().requiredOrgId()
            // Polls over the whole time range for the organisation's CLOSED receipts. singleOrNull
            // stays null while there are none or several, so the poll waits for exactly one.
            val kept = StartPath.waitFor("the POS's sale kept as a closed receipt") { runBlocking { graph.databaseProvider.get().receiptDao()
                .findByOrganizationAndPeriodAndStatus(0, Long.MAX_VALUE, ReceiptStatus.CLOSED, org) }.singleOrNull() }
            // A compareTo of 0 means the price equals 100 whatever its scale.
            assertEquals(listOf("Хлеб" to 0), kept.receipt.items.map { it.name to BigDecimal("100").compareTo(it.price) })
            // The service is destroyed inside the block, before onTheMainScreen returns.
            controller.destroy()
        }
        // Read after onTheMainScreen returns; the emulator service must be among the services
        // recorded as stopped.
        val stopped = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService }.map { it.component?.className }
        assertTrue(stopped.any { it == ShtrihBackgroundService::class.java.name })
    }
}
