package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

/**
 * Запускает проверку проданных кодов маркировки во ViewModel.
 */
class ReadyStateCoroutine(private val fragment: RetailEvdaVikFragment) {
    /**
     * Suspends until checkSoldElteTec returns.
     */
    suspend fun run() {
        fragment.viewModel.checkSoldElteTec()
    }
}
