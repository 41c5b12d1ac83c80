/*
 * Maps true to SHIFT_OPENING and false to SHIFT_CLOSING, then registers that operation through the
 * view model using its own kktOperationsRepository.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.core.beans.KktOperationType

class ShiftToggleAction(
    val viewModel: ObvimexViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        val operation = when {
            boolean -> KktOperationType.SHIFT_OPENING
            else -> KktOperationType.SHIFT_CLOSING
        }
        viewModel.registerKktOperation(viewModel.kktOperationsRepository, operation)
    }
}
