package com.melrinia.cashdesk.android.services.shtrih

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.di.BaseHostC
import app.fiscal.protocol.ListenerDriver
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.sdk.KkmService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.DataInputStream
import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The Hilt application the service's base asks for in onCreate (the app's own App joins with its
 * whole graph, issue 7): its service component injects the signed-in user as ShtrihServiceInjector does.
 */
class ShtrihTestApp : Application(), GeneratedComponentManager<Any> {
    val user = UserContext(login = "cashier")

    override fun generatedComponent(): Any =
        object : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
            override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
                override fun service(service: Service): ServiceComponentBuilder = this
                override fun build(): ServiceComponent = object : BaseHostC() {
                    override fun injectShtrihService(service: ShtrihBackgroundService) {
                        service.userContext = user
                    }
                }
            }
        }
}

/** A POS on localhost talks to the started Shtrih emulator service through the protocol's framing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShtrihTestApp::class)
class ShtrihEmulatorServiceTest {
    private val controller = Robolectric.buildService(
        ShtrihBackgroundService::class.java,
        Intent().putExtra(ShtrihBackgroundService.EXTRA_PORT, 0),
    )

    @After
    fun stop() {
        controller.destroy()
    }

    @Test
    fun answersShortStatusRequestOnLocalhost() {
        val service = controller.create().startCommand(0, 1).get()
        assertSame((service.application as ShtrihTestApp).user, service.userContext)

        Socket(InetAddress.getLoopbackAddress(), service.serverSocket!!.localPort).use { socket ->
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

    @Test
    fun openShiftFromPosRunsOnTheAppsKkm() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val kkm = Robolectric.buildService(KkmService::class.java).create().get()
        val connected = CountDownLatch(1)
        kkm.createConnection(
            DeviceSetting(
                id = 1, info = DeviceVendorInfo("emulator", "Эмулятор", null),
                artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", settings = mapOf("name" to "test"),
            ),
            kkm,
        ) { connected.countDown() }
        assertTrue(connected.await(10, TimeUnit.SECONDS))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, KkmService::class.java), kkm.onBind(Intent()))

        val service = controller.create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(kkm, service.kkmService)

        Socket(InetAddress.getLoopbackAddress(), service.serverSocket!!.localPort).use { socket ->
            socket.soTimeout = 10000
            val out = socket.getOutputStream()
            val input = DataInputStream(socket.getInputStream())
            // Open shift (0xE0) with the password 30: answered once the KKM has run the shift.
            out.write(ListenerDriver.frame(byteArrayOf(0xE0.toByte(), 0x1E, 0, 0, 0)))
            assertEquals(ListenerDriver.ACK, input.read())
            assertEquals(ListenerDriver.STX, input.read())
            val body = ByteArray(input.read()).also { input.readFully(it) }
            input.read()
            out.write(ListenerDriver.ACK)
            assertArrayEquals(byteArrayOf(0xE0.toByte(), 0x00, 30), body)
        }
    }
}
