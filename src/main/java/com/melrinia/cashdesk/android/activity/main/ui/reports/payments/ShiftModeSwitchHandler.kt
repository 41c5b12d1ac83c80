/*
 * Reports a shift mode change by recording a KKT operation: shift opening when the flag is true,
 * shift closing when it is false.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import com.melrinia.cashdesk.android.core.beans.KktOperationType

internal class ShiftModeSwitchHandler(
    private val fragment: IntroductionPaymentFragment
) : (Boolean) -> Unit {

    override fun invoke(isShiftOpenMode: Boolean) {
        fragment.viewModel.registerKktOperation(
            fragment.viewModel.kktOperationsRepository,
            if (isShiftOpenMode) KktOperationType.SHIFT_OPENING else KktOperationType.SHIFT_CLOSING,
        )
    }

}
