/*
 * Reaches the KKM and printer emulators through java.util.ServiceLoader, picking the
 * implementation whose driverInfo().artifactId matches. It then drives them as the app would:
 * connect with settings, register a receipt, and open and close shifts. One test goes through
 * KkmService itself, bound under Robolectric, to show that an emulator setting with no vendor info
 * still connects.
 */
package com.melrinia.cashdesk.android.emulator

import android.content.Intent
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.sdk.KkmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.ServiceLoader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The sale job on the KKM emulator, reached the way KkmService reaches a driver: ServiceLoader by artifactId. */
@RunWith(RobolectricTestRunner::class)
class KkmEmulatorPluginTest {

    /**
     * first throws NoSuchElementException when no registered driver has this artifactId, so a
     * missing service registration fails the test here.
     */
    private fun kkm(artifactId: String): KkmInterface =
        ServiceLoader.load(KkmInterface::class.java).first { it.driverInfo().artifactId == artifactId }

    @Test
    fun emulatorFoundByArtifactIdRegistersSaleReceipt() {
        val kkm = kkm("com.melrinia.cashdesk.desktop.plugin.kkm.emulator")
        // connect must come before kkmInfo and register. The name setting appears in the reported
        // model after the emulator prefix.
        kkm.connect(mapOf("name" to "test"))
        assertEquals("Эмулятор test", kkm.kkmInfo().model)

        // A receipt with no items and only a total set is enough for the emulator to fiscalise.
        val result = kkm.register(Receipt(type = ReceiptType.SALE, total = BigDecimal("123.45")))

        assertEquals(OperationStatus.SUCCESS, result.status)
        val fiscal = result.fiscalInfo!!
        assertEquals(ReceiptType.SALE, fiscal.type)
        assertEquals(BigDecimal("123.45"), fiscal.amount)
        // The emulator stamps a time on the fiscal info.
        assertNotNull(fiscal.ts)
    }

    @Test
    fun openingAnOpenShiftKeepsItOpenAndClosingClosesIt() {
        val kkm = kkm("com.melrinia.cashdesk.desktop.plugin.kkm.emulator")
        kkm.connect(mapOf("name" to "test"))
        kkm.shift(Cashier("Ivan Petrov", null), true)
        // A second open on an already open shift is expected neither to fail nor to toggle the
        // state.
        kkm.shift(Cashier("Ivan Petrov", null), true)
        assertTrue(kkm.collectKkmState().shiftOpen)
        kkm.shift(Cashier("Ivan Petrov", null), false)
        assertFalse(kkm.collectKkmState().shiftOpen)
    }

    @Test
    fun kkmServiceConnectsAnEmulatorSettingWithoutVendorInfo() {
        // The service is created and started, then bound. The binder is cast to LocalBinder to
        // reach the service object directly.
        val service = (Robolectric.buildService(KkmService::class.java).create().startCommand(0, 1).get()
            .onBind(Intent()) as KkmService.LocalBinder).getService()
        val connected = CountDownLatch(1)
        // DeviceSetting carries no info here. The service itself is passed as the second argument,
        // and the lambda counts down once the connection is made.
        service.createConnection(DeviceSetting(artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator",
            settings = mapOf("name" to "test")), service) { connected.countDown() }
        // await returns false after 10 seconds without a connection, failing the test instead of
        // hanging it.
        assertTrue(connected.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun printerEmulatorIsRegistered() {
        val printer = ServiceLoader.load(PrinterInterface::class.java)
            .first { it.driverInfo().artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.emulator" }
        // The printer emulator reports a width of 32.
        assertEquals(32, printer.width)
    }
}
