/*
 * Acts as a callback that runs the return-receipt coroutine for the fragment's view model off the
 * main thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash

import androidx.lifecycle.viewModelScope


import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ZalbeRaPaymentReloader(private val fragment: ZalbeRaPaymentFragment) :
    () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        // Cancelled with the view model, not with the fragment.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            app.zalbera.payment.OnReceiptReturnCoroutine(viewModel).invoke()
        }
    }
}
