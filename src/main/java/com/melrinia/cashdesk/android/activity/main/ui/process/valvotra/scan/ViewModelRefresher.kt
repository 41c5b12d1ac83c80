/*
 * Runs the refund work when the user confirms the dialog built in EvriLioFragment, launching
 * onReceiptReturnCoroutine on the IO dispatcher within the view model's scope rather than the
 * view's lifecycle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan

import androidx.lifecycle.viewModelScope
import app.evrilio.onReceiptReturnCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ViewModelRefresher(private val fragment: EvriLioFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.run {
            // starts the confirmed refund work in the view model's scope
            viewModelScope.launch(Dispatchers.IO) { onReceiptReturnCoroutine() }
        }
    }
}
