/*
 * Callback receiving an item uid and a numeric check status; it may raise two view-model flags,
 * then dispatches the status asynchronously.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import androidx.lifecycle.viewModelScope
import app.evdavik.nav.MarkResponseAction
import kotlinx.coroutines.launch

/**
 * Обработчик статуса проверки КМ.
 * Обновляет флаги ViewModel и передаёт статус на обработку во ViewModel.
 */
class OismStatusHandler(private val fragment: RetailEvdaVikFragment) : (String, Int) -> Unit {

    override fun invoke(uid: String, status: Int) {
        with(fragment.viewModel) {
            // Both flags are only ever set here, never cleared, so a later status cannot undo
            // them.
            if (!isPriceCheckEnabled &&
                status in listOf(-1, 1, 5, 7, 17)
            ) {
                isPriceCheckEnabled = true
            }

            if (!hasPendingChanges &&
                status in listOf(0, 3, 8, 19)
            ) {
                hasPendingChanges = true
            }

            // invoke returns before MarkResponseAction runs, and the action is dropped if
            // viewModelScope is cancelled.
            viewModelScope.launch {
                MarkResponseAction(this@with, status, uid)()
            }
        }
    }
}
