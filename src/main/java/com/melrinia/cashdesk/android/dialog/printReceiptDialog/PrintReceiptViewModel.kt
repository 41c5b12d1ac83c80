/*
 * Holds the arguments and one-shot events of a print-receipt dialog: the receipt type to print,
 * and the print and error streams the dialog observes.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class PrintReceiptViewModel(state: SavedStateHandle) : BaseViewModel() {

    /**
     * receiptType is null when the "receiptType" argument is absent.
     */
    val receiptType: ReceiptType? = state.get<ReceiptType>("receiptType")

    val printEvent = MutableLiveData<Event<Any>>()
    val errorEvent = MutableLiveData<Event<Any>>()

    init {
        val orderId = state.get<String>("orderId")
        // A non-null "orderId" argument posts one error event while the view model is being built;
        // postValue hands it to the main thread for observers.
        if (orderId != null) errorEvent.postValue(Event(Any()))
    }

    val printEvents: LiveData<Event<Any>>
        get() = printEvent

    val dismissEvents: LiveData<Event<Any>>
        get() = dismissEvent
}
