/*
 * Holds the state of a supply document screen: the document id read from saved state, the loaded
 * entity, and LiveData streams of rows and one-shot events for the UI. Loading starts on creation,
 * and a missing id only posts an errors event. The continuation functions in this package extend
 * this class, changing documentId and document and calling loadDocument to refresh the rows.
 */
package app.supply.document

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.accounting.form.SupplyItemModel
import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupplyDocumentViewModel(
        context: Context,
        val userContext: UserContext,
        val repository: AccountingDocumentsRepository,
        savedStates: SavedStateHandle
) : BaseViewModel() {

    val pendingItems = mutableListOf<DocumentItem>()

    var document: DocumentEntity? = null

    val acceptResult = MutableLiveData<Event<Any>>()

    val toastMessages = MutableLiveData<Event<String>>()

    val errors = MutableLiveData<Event<Any>>()

    val documentItems: MutableLiveData<List<SupplyItemModel>> = MutableLiveData(emptyList())

    val editItem: MutableLiveData<Event<DocumentItem>> = MutableLiveData()

    val deleteItem: MutableLiveData<Event<DocumentItem>> = MutableLiveData()

    val addItem: MutableLiveData<Event<DocumentItem>> = MutableLiveData()

    /**
     * Read-only view of documentItems for observers; both names refer to the same LiveData.
     */
    val itemsView: LiveData<List<SupplyItemModel>> = documentItems

    /**
     * The saved-state argument arrives as a string and is parsed to Long, so a non-numeric value
     * throws during construction.
     */
    var documentId = savedStates.get<String>("document_id")?.toLong()

    val loadingState = MutableLiveData<Event<Boolean>>()
    val closeScreen = MutableLiveData<Event<Boolean>>()
    val progressState = ExpandableState()

    /**
     * The try only wraps the call that starts loading. Failures inside the coroutine launched by
     * loadDocument are caught within that coroutine.
     */
    init {
        viewModelScope.launch {
            when {
                // Without an id nothing is loaded, and observers receive a single errors event.
                documentId == null -> errors.postValue(Event(Any()))
                else -> try {
                    loadDocument()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        }
    }

    /** Loads the document and posts its rows (loadData, no search text). */
    fun loadDocument() {
        // Each call starts its own coroutine and returns immediately, so callers such as the
        // continuations do not wait for the rows to arrive.
        viewModelScope.launch {
            try {
                loadData(null)
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }
    }

}
