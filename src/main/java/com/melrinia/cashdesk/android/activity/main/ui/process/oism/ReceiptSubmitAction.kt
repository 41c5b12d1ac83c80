/*
 * Reopens the internal shift when invoked, as a no-argument function. It first stores a new
 * one-count CountDownLatch in the shared latchRef, then hands that latch to the view model
 * together with a ShiftDocument and the receipt container.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

class ReceiptSubmitAction(
    private val latchRef: Ref.ObjectRef<CountDownLatch?>,
    private val fragment: EvdaVikFragment,
    private val userName: String?,
    private val organization: OrganizationEntity,
    private val tradeObjectRef: Ref.ObjectRef<EvneVexEntity>,
    private val receiptContainer: ReceiptContainerEntity
) : Function0<Unit> {
    override fun invoke() {
        val latch = CountDownLatch(1)
        // Each call replaces the previous latch in the ref, and the non-null assertion below reads
        // the one just stored.
        latchRef.element = latch
        fragment.viewModel.reOpenInternalShift(
            ReportsViewModel.ShiftDocument(
                userName ?: fragment.userContext.userForCashdesk,
                organization,
                tradeObjectRef.element
            ), latchRef.element!!,
            fragment.viewModel.reportResult,
            fragment.viewModel.receiptSessionsRepository,
            receiptContainer
        )
    }

}
