/*
 * Records a shift operation through the view model's registerKktOperation: true registers
 * SHIFT_OPENING and false registers SHIFT_CLOSING.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import com.melrinia.cashdesk.android.core.beans.KktOperationType

class ShiftStateToggler(
    private val fragment: EvdaVikFragment
) : Function1<Boolean, Unit> {
    override fun invoke(
        state: Boolean
    ) {
        fragment.viewModel.registerKktOperation(
            kktOperationsRepository = fragment.viewModel.kktOperationsRepository,
            type = when (state) {
                true -> KktOperationType.SHIFT_OPENING
                else -> KktOperationType.SHIFT_CLOSING
            }
        )
    }
}
