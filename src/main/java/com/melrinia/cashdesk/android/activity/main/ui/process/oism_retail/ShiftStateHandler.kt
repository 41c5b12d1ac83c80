/*
 * Callback mapping a boolean to a KKT operation type: true records SHIFT_OPENING and false records
 * SHIFT_CLOSING, both through the view model's kktOperationsRepository.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import com.melrinia.cashdesk.android.core.beans.KktOperationType

/**
 * Регистрирует операцию открытия или закрытия смены.
 */
class ShiftStateHandler(private val fragment: RetailEvdaVikFragment) : (Boolean) -> Unit {
    override fun invoke(isOpened: Boolean) {
        fragment.viewModel.registerKktOperation(
            fragment.viewModel.kktOperationsRepository,
            if (isOpened) KktOperationType.SHIFT_OPENING else KktOperationType.SHIFT_CLOSING,
        )
    }
}
