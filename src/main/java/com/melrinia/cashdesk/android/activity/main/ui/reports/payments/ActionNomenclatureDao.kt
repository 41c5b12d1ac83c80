package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Run when the KKM shift was renewed before a cash operation: reopens the internal shift and
 * publishes a latch through latchRef that is released once that is done.
 */
internal class ActionNomenclatureDao(
    private val latchRef: Ref.ObjectRef<CountDownLatch?>,
    private val fragment: IntroductionPaymentFragment,
    private val cashierName: String?,
    private val organization: OrganizationEntity?,
    private val tradeObjectRef: Ref.ObjectRef<EvneVexEntity?>
) : () -> Unit {
    override fun invoke() {
        val latch = CountDownLatch(1)
        latchRef.element = latch
        fragment.viewModel.reOpenInternalShift(
            ReportsViewModel.ShiftDocument(
                cashierName ?: fragment.userContext.userForCashdesk,
                organization!!,
                tradeObjectRef.element
            ),
            latch,
            fragment.viewModel.navigationEvent,
            fragment.viewModel.receiptSessionsRepository,
            null
        )
    }
}
