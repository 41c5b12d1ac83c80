/*
 * Holds the receipt type passed through saved state, defaulting to SALE when the key is absent. It
 * exposes two event streams, and each public property returns its mutable backing field.
 */
package melvotix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class ReceiptTypeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val type = savedStateHandle.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    private val _events = MutableLiveData<Event<Any>>()
    val events: MutableLiveData<Event<Any>> = _events

    private val _result = MutableLiveData<Event<Any>>()
    val result: MutableLiveData<Event<Any>> = _result
}
