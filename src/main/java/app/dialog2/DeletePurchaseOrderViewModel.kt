/*
 * Deletes one purchase order, whose id comes from the saved state under "purchaseOrderId", and
 * tells observers through a one-shot Event on deleted once the DAO call has returned.
 */
package app.dialog2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.db.dao.PurchaseOrderDocumentDao
import kotlinx.coroutines.launch

class DeletePurchaseOrderViewModel(
    state: SavedStateHandle,
    private val deleter: PurchaseOrderDocumentDao
) : ViewModel() {
    /**
     * The !! makes construction throw when the saved state holds no id, so the caller must supply
     * it.
     */
    private val purchaseOrderId = state.get<Long>("purchaseOrderId")!!
    val deleted = MutableLiveData<Event<Boolean>>()

    fun delete() {
        viewModelScope.launch {
            deleter.delete(purchaseOrderId)
            // Posted only after delete returns; a throwing delete never signals success.
            deleted.postValue(Event(true))
        }
    }
}
