/*
 * Restores the receipt type from saved state, using SALE when it is absent, and passes scanned
 * barcodes on as one-shot events. result and resultData are the same MutableLiveData object, so
 * observers of either one see every posted code.
 */
package app.receipt.type

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.repository.MsposRepository
import kotlinx.coroutines.launch

class ReceiptTypeViewModel(
    msposRepository: MsposRepository,
    state: SavedStateHandle): BaseViewModel(){
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val resultData: MutableLiveData<Event<String?>> = MutableLiveData()
    val result: MutableLiveData<Event<String?>> = resultData

    /** A scanned code is handed to the screen as a result event. */
    fun onScan(barcode: String) {
        viewModelScope.launch {
            resultData.postValue(Event(barcode))
        }
    }
}
