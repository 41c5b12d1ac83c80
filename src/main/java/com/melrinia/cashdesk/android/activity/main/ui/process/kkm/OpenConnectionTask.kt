/*
 * Puts a fresh one-count latch into the shared Ref, then asks the view model to reopen the
 * internal shift for a ShiftDocument built from the user, the organization and evneVex. Any holder
 * of the same Ref can wait on or count down this run's latch.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class OpenConnectionTask(
    val latch: Ref.ObjectRef<CountDownLatch>,
    val viewModel: ObvimexViewModel,
    val userName: String?,
    val organization: OrganizationEntity
) : Function0<Unit> {
    override fun invoke() {
        val lock = CountDownLatch(1)
        // The latch must be stored before the call below, whose not-null assertion reads it back
        // from the Ref.
        latch.element = lock

        // A null userName falls back to the user context's userForCashdesk.
        val userForCashdesk = userName ?: viewModel.userContext.userForCashdesk
        val shiftDocument = ReportsViewModel.ShiftDocument(
            userForCashdesk, organization, viewModel.evneVex
        )

        viewModel.reOpenInternalShift(
            shiftDocument,
            latch.element!!,
            viewModel.shiftDocumentEvent,
            viewModel.receiptSessionsRepository,
            viewModel.receiptContainer
        )
    }
}
