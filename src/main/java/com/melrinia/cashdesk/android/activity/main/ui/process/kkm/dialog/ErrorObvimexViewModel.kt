/*
 * Holds the receipt id and the two event streams that the error dialog observes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event

class ErrorObvimexViewModel(state: SavedStateHandle) : BaseViewModel() {

    /**
     * Any Number under "id" is accepted and converted to Long; a missing key throws while the view
     * model is being created.
     */
    val receiptId = state.get<Number>("id")!!.toLong()

    val proceedResult = MutableLiveData<Event<Any>>()

    val navigateToOrder = MutableLiveData<Event<Any>>()
}
