package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan

import androidx.lifecycle.viewModelScope
import app.coroutines.f0_2
import app.coroutines.o0_2
import app.evrilio.OnReceiptReturnCoroutine

/**
 * Dialog callback run when the refund confirmation is accepted.
 */
internal class ViewModelRefresher(private val fragment: EvriLioFragment) : Function0<Unit> {

    override fun invoke() {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        fragment.viewModel.run {
            // starts the confirmed refund work in the view model's scope
            f0_2.f(viewModelScope, o0_2.b, null, OnReceiptReturnCoroutine(this, null), 2)
        }
    }
}
