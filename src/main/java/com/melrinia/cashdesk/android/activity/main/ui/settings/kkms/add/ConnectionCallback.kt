/*
 * Forwards the connected KKM's kkmInfo to the fragment's view model as a one-shot event; postValue
 * allows calls from any thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import app.base.Event

class ConnectionCallback(private val fragment: AddKkmFragment) : Function1<KkmInterface, Unit> {
    override fun invoke(connection: KkmInterface) {
        fragment.viewModel.kkmInfoState.postValue(Event(connection.kkmInfo()))
    }
}
