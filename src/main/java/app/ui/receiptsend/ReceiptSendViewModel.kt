/*
 * Keeps the state for emailing one receipt. It reads id and serverId from saved state, loads the
 * receipt container when created and pre-fills the address from the client record. The send
 * extension uses receiptContainer, addressLiveData and sendResult, so it relies on that load
 * having finished.
 */
package app.ui.receiptsend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.repository.ReceiptsRepository

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import kotlinx.coroutines.launch

class ReceiptSendViewModel(
    val receiptsRepository: ReceiptsRepository,
    val logger: FileLogger,
    state: SavedStateHandle,
) : BaseViewModel() {
    val id: Long = state.get<Long>("id")!!
    val serverId: Long = state.get<Long>("serverId")!!
    /**
     * Reading this before the init coroutine assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    val addressLiveData = MutableLiveData("")

    val sendResult = MutableLiveData<Event<Any>>()

    init {
        viewModelScope.launch {
            // A receipt without a local id is looked up by its server id
            receiptContainer = if (id == 0L) {
                receiptsRepository.getReceiptByServerId(serverId)
            } else {
                // The !! throws if no container exists for this local id.
                receiptsRepository.getReceiptContainer(id)!!
            }
            val clientAddress = receiptContainer.receipt.client?.address
            // An address without "@" is not copied, so the field keeps its empty default.
            if (clientAddress != null && clientAddress.contains("@")) {
                addressLiveData.postValue(clientAddress)
            }
        }
    }
}
