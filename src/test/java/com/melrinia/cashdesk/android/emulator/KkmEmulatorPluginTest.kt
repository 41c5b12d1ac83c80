package com.melrinia.cashdesk.android.emulator

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.ServiceLoader

/** The sale job on the KKM emulator, reached the way KkmService reaches a driver: ServiceLoader by artifactId. */
@RunWith(RobolectricTestRunner::class)
class KkmEmulatorPluginTest {

    private fun kkm(artifactId: String): KkmInterface =
        ServiceLoader.load(KkmInterface::class.java).first { it.driverInfo().artifactId == artifactId }

    @Test
    fun emulatorFoundByArtifactIdRegistersSaleReceipt() {
        val kkm = kkm("com.melrinia.cashdesk.desktop.plugin.kkm.emulator")
        kkm.connect(mapOf("name" to "test"))
        assertEquals("Эмулятор test", kkm.kkmInfo().model)

        val result = kkm.register(Receipt(type = ReceiptType.SALE, total = BigDecimal("123.45")))

        assertEquals(OperationStatus.SUCCESS, result.status)
        val fiscal = result.fiscalInfo!!
        assertEquals(ReceiptType.SALE, fiscal.type)
        assertEquals(BigDecimal("123.45"), fiscal.amount)
        assertNotNull(fiscal.ts)
    }

    @Test
    fun openingAnOpenShiftKeepsItOpenAndClosingClosesIt() {
        val kkm = kkm("com.melrinia.cashdesk.desktop.plugin.kkm.emulator")
        kkm.connect(mapOf("name" to "test"))
        kkm.shift(Cashier("Ivan Petrov", null), true)
        kkm.shift(Cashier("Ivan Petrov", null), true)
        assertTrue(kkm.collectKkmState().shiftOpen)
        kkm.shift(Cashier("Ivan Petrov", null), false)
        assertFalse(kkm.collectKkmState().shiftOpen)
    }

    @Test
    fun printerEmulatorIsRegistered() {
        val printer = ServiceLoader.load(PrinterInterface::class.java)
            .first { it.driverInfo().artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.emulator" }
        assertEquals(32, printer.width)
    }
}
