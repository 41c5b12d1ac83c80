/*
 * A reusable callback: each call puts a new single-count latch into the shared holder. It then
 * asks the view model to reopen the internal shift with a document built from the cashier user,
 * the organization and the optional evneVex. Code sharing the holder waits on whichever latch was
 * stored last.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Создаёт новый latch и переоткрывает внутреннюю смену.
 */
class CashdeskReportLauncher(
    private val latchHolder: Ref.ObjectRef<java.util.concurrent.CountDownLatch?>,
    private val fragment: RetailEvdaVikFragment,
    private val organization: OrganizationEntity,
    private val evneVex: EvneVexEntity?,
    private val receiptContainer: ReceiptContainerEntity,
) : () -> Unit {
    override fun invoke() {
        // A fresh latch is made on every call, so a latch already counted to zero is never handed
        // out again.
        latchHolder.element = CountDownLatch(1)
        // The non-null assertion holds because the holder was assigned on the previous line.
        fragment.viewModel.reOpenInternalShift(
            ReportsViewModel.ShiftDocument(
                fragment.userContext.userForCashdesk,
                organization,
                evneVex,
            ),
            latchHolder.element!!,
            fragment.viewModel.navigationLiveData,
            fragment.viewModel.receiptSessionsRepository,
            receiptContainer,
        )
    }
}
