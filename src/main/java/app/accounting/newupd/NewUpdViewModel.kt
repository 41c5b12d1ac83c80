/*
 * Parses a transfer document from saved state and turns its products into list rows, each marked
 * by the selection set and the edited-quantity map. A row edit reaches QuantityUpdater, which
 * changes those collections and calls refreshItems again. sendDocument passes the document to the
 * send coroutine.
 */
package app.accounting.newupd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.utils.toEdiDocument
import java.math.BigDecimal
import kotlinx.coroutines.launch

class NewUpdViewModel(val repository: AccountingDocumentsRepository, state: SavedStateHandle) : BaseViewModel() {
    val document: EdiDocument<EdiUniversalTransferDocumentContent>

    val items: MutableLiveData<List<NewUpdItemModel>> = MutableLiveData(emptyList())
    /**
     * Refers to the same LiveData object as items, so both carry identical lists.
     */
    val visibleItems = items
    val sendState = MutableLiveData<Event<Any>>()
    val sendSuccess = MutableLiveData<Event<Any>>()

    val selectedUuids: MutableSet<String> = mutableSetOf()
    /**
     * Both are keyed by product uuid; the map holds only quantities that differ from the
     * document's own.
     */
    val changedQuantities: MutableMap<String, BigDecimal> = mutableMapOf()

    init {
        val paramJson = state.get<String>("new_upd")!!

        @Suppress("UNCHECKED_CAST")
        document = paramJson.toEdiDocument() as EdiDocument<EdiUniversalTransferDocumentContent>

        // Runs after document is assigned, since refreshItems reads it.
        refreshItems()
    }

    fun refreshItems() {
        // Null content, null products or an empty list leave items unchanged, so on first load the
        // list stays empty.
        document.content?.products?.let { its ->
            if (its.isNotEmpty()) {
                items.postValue(its.map { p ->
                    NewUpdItemModel(
                        p,
                        isSelected = p.uuid in selectedUuids,
                        isChanged = p.uuid in changedQuantities,
                        changedQuantity = changedQuantities[p.uuid],
                        onChanged = QuantityUpdater(this, p)
                    )
                })
            }
        }
    }

    /** Sends the UPD with the chosen goods and quantities; the server makes the purchase invoice. */
    fun sendDocument() {
        viewModelScope.launch { sendNewUpdCoroutine(document, false) }
    }
}
