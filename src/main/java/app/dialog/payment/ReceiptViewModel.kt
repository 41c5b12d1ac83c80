/*
 * Reads a receipt id and total from the saved state, falling back to -1 and zero when a key is
 * missing, and exposes LiveData channels for receipt ids and dismiss events.
 */
package app.dialog.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import java.math.BigDecimal

class ReceiptViewModel(state: SavedStateHandle) : BaseViewModel() {
    val receiptId = state.get<Long>("receiptId") ?: -1L
    val total = state.get<BigDecimal>("total") ?: BigDecimal.ZERO

    val receiptIds = MutableLiveData<Event<Long>>()
    val dismissEvents = MutableLiveData<Event<Unit>>()
}
