/*
 * Holds the state of a screen that removes items from a saved receipt. The receipt id and the
 * items to drop come from saved state, and the stored receipt is loaded in the background.
 * LiveData fields carry results back to the UI, and RemoveItemsBlock reads and writes these fields
 * directly.
 */
package app.receipts.remove

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.receipts.retail.ReceiptEvent
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveInvalidItemsViewModel(
    internal val context: Context,
    internal val receiptsRepository: ReceiptsRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val itemsCache = ScanInputObservable()
    /**
     * Throws if the saved state has no receiptId.
     */
    val receiptId: Long = savedStateHandle.get<Long>("receiptId")!!
    /**
     * Missing JSON gives an empty list; the parameterized TypeToken keeps the element type so Gson
     * builds ReceiptItem objects rather than generic maps.
     */
    val receiptItems: List<ReceiptItem> = savedStateHandle.get<String>("receiptItems").let { json ->
        if (json != null) {
            val type = TypeToken.getParameterized(List::class.java, ReceiptItem::class.java).type
            gson.fromJson<List<ReceiptItem>>(json, type)
        } else {
            arrayListOf()
        }
    }


    internal lateinit var receiptContainer: ReceiptContainerEntity
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Loaded on the IO dispatcher and throws if no row matches. Anything that reads
            // receiptContainer, such as RemoveItemsBlock.removeItems, must run after this
            // finishes, or the lateinit access throws.
            receiptContainer = receiptsRepository.receiptDao.findById(receiptId)!!
        }
    }

    val receiptEventLive = MutableLiveData<ReceiptEvent>()


    val itemModels = MutableLiveData<List<ListItem>>(emptyList())

    val itemModelsView = itemModels

    val toastMessage = MutableLiveData<Event<Any>>()
    val toastMessageView = toastMessage


    val finishedEvent = MutableLiveData<Event<Boolean>>()
    val finishedEventView = finishedEvent


    val errorEvent = MutableLiveData<Event<Any>>()
    val errorEventView = errorEvent

    val infoMessage2 = MutableLiveData<Event<Any>>()
    val infoMessageView = infoMessage2

    val selectedItems = ArrayList<RemovedItemModel>()


}
