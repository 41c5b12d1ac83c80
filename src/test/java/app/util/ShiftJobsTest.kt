/*
 * Runs shift logic against the emulator driver found through ServiceLoader, and against
 * ShiftReportBuilder with hand-built entities. The first test connects the emulator and calls
 * ShiftHelper.ensureShiftOpen twice, recording each value passed to its callback. After each call
 * it checks shiftOpen from collectKkmState. The second test builds three receipts for one
 * organisation and session and reads the report lines as a map from left text to right text.
 */
package app.util

import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.ServiceLoader

/** Shift jobs on the KKM emulator: opening a shift (34) and the close-shift report (35). */
@RunWith(RobolectricTestRunner::class)
class ShiftJobsTest {

    @Test
    fun closedShiftIsOpenedAndAnOpenShiftIsLeftAlone() {
        // first throws if no loaded driver reports the emulator artifactId, so a missing plugin
        // fails here rather than later.
        val kkm = ServiceLoader.load(KkmInterface::class.java)
            .first { it.driverInfo().artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.emulator" }
        // The driver is connected before any shift command is sent to it.
        kkm.connect(mapOf("name" to "test"))
        val changes = mutableListOf<Boolean>()
        ShiftHelper.ensureShiftOpen(kkm, Cashier("Кассир", null), false, null) { changes += it }
        assertTrue(kkm.collectKkmState().shiftOpen)
        // Already open: no second shift command, no callback.
        ShiftHelper.ensureShiftOpen(kkm, Cashier("Кассир", null), false, null) { changes += it }
        assertTrue(kkm.collectKkmState().shiftOpen)
        // Exactly one true: the callback fired for the opening call and not for the second.
        assertEquals(listOf(true), changes)
    }

    /**
     * Builds a closed receipt paid in cash. Only type, total and cash amount vary, and the
     * remaining fields are fixed values shared by all three receipts.
     */
    private fun receipt(type: ReceiptType, total: String, cash: String) = ReceiptContainerEntity(
        uid = "u", cashierToken = "", cashierFio = "", status = ReceiptStatus.CLOSED, organizationId = "o",
        evneVexId = "t", syncStatus = SyncStatus.NOT_SYNC, changed = 0,
        receipt = Receipt(type = type, total = BigDecimal(total), payments = mutableMapOf(PaymentType.CASH to BigDecimal(cash)))
    )

    @Test
    fun closeShiftReportCountsReceiptsAndCashInDrawer() {
        val org = OrganizationEntity("o", "Org", null, "Addr", "7700000000", false, null, null, null, null, null)
        val session = ReceiptSessionEntity(userOpenId = 1, organizationId = "o", deviceIdentifier = "d", internalSession = 3, open = 0)
        // Worked cash: the sale adds its total of 100, not the 150 tendered. The entry adds 500
        // and the payout removes 200, so the drawer holds 100 + 500 − 200 = 400.
        val receipts = listOf(
            receipt(ReceiptType.SALE, "100", "150"),     // 50 change given back
            receipt(ReceiptType.ENTRY_CASH, "500", "500"),
            receipt(ReceiptType.PAY_CASH, "200", "200")
        )
        // closeShiftDocument returns a nullable document, and !! fails the test on null. Every
        // line is cast to TextLine and keyed by its left text, so a repeated label keeps only its
        // last value.
        val lines = ShiftReportBuilder.closeShiftDocument("Кассир", org, session, receipts, null)!!.lines
            .map { it as TextLine }.associate { it.left?.text to it.right?.text }
        // Only the SALE counts as a receipt, so cash entries and payouts leave the count at 1.
        assertEquals("1", lines["ВСЕГО ЧЕКОВ"])
        // The shift number comes from the session's internalSession, 3.
        assertEquals("3", lines["Смена:"])
        assertEquals("400", lines["НАЛИЧНОСТЬ"])
    }
}
