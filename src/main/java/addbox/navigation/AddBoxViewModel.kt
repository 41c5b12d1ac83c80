/*
 * Loads one document twice: a baseline copy that is left alone and a working copy that gets
 * edited. From the working copy's items it sets the next box number and builds a map of pallet
 * items for a picker list. addBoxes and clearDocument first reset the working item list to the
 * baseline items, then add new items or save. createOrUpdate and save write the working copy back
 * and post saveResult. These calls read currentDocument, so they rely on the init coroutine having
 * finished.
 */
package addbox.navigation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import inputmodel.AddBoxItemViewModel
import kotlinx.coroutines.launch

class AddBoxViewModel(
    context: Context, userContext: UserContext,
    val repository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    val documentId = state.get<String>("document_id")?.toLong()
    var sourceDocument: DocumentEntity? = null
    var currentDocument: DocumentEntity? = null
    val lastError = MutableLiveData<Event<Boolean>>()
    private val boxRows = MutableLiveData<List<AddBoxItemViewModel>>(emptyList())
    val boxRowsView = boxRows
    val boxFormState = AddBoxState()
    val saveResult = MutableLiveData<Event<Any>>()
    var addedItems: MutableList<DocumentItem> = ArrayList()

    val createdItems = ArrayList<DocumentItem>()

    // Pallet items keyed by their display label
    val palletsByLabel = LinkedHashMap<String, DocumentItem>()

    init {
        viewModelScope.launch {
            // Loading the document twice gives separate objects, so the baseline survives later
            // edits to currentDocument.
            sourceDocument = repository.getDocument(documentId!!)
            currentDocument = repository.getDocument(documentId!!)
            currentDocument?.let { doc ->
                var lastNum =
                    doc.items!!.filter { it.additional?.contains("BOX") ?: false }
                        .maxOfOrNull { it.additional!!.substringAfterLast("/").toLong() } ?: 0L
                boxFormState.apply {
                    revision = lastNum + 1
                    notifyPropertyChanged(549)
                }

                doc.items!!.filter { it.additional?.contains("PALLET") ?: false }
                    .forEach { item ->
                        palletsByLabel[item.additional!!.let {
                            // Turns a stored tag into a display label, e.g. "PALLET-12" becomes
                            // "Паллет 12"; the map key order follows item order.
                            if (it.startsWith("PALLET"))
                                "Паллет ${it.substringAfter("PALLET-")}"
                            else if (it.startsWith("BOX"))
                                "Коробка ${it.substringAfter("BOX-")}"
                            else
                                it
                        }] = item
                    }

                boxFormState.apply {
                    selectedBoxes = palletsByLabel.keys.toMutableList().also {
                        // A placeholder is inserted at index 0 and selected by default; no pallet
                        // has that label, so addBoxes falls back to the document number.
                        it.add(0, "Не выбрано")
                    }
                    notifyPropertyChanged(362)
                    searchText = selectedBoxes!![0]
                    notifyPropertyChanged(497)
                }
            }

        }
    }



    fun createOrUpdate(wrapper: CalretecDataWrapper) {
        viewModelScope.launch {
            addedItems.forEach { item ->
                wrapper.data.forEach { mapItem ->
                    val value = mapItem.value
                    // The highest temporalId is recomputed after every add, so each new item gets
                    // an id one above the previous one.
                    val lastId = currentDocument!!.items!!.maxOfOrNull { it.temporalId!! } ?: 0L
                    val newItem = DocumentItem(
                        null, null, null, value.name,
                        DocumentType.DISPLACEMENT,
                        null, currentDocument!!.evneVexId,
                        null,
                        item.temporalId,
                        lastId + 1,
                        currentDocument!!.receiverEvneVexId,
                        currentDocument!!.id,
                        null, value.nomenclatureId, null, null, null, null, value.quantity, value.price,
                        value.purchasePrice, null, null
                    )
                    (currentDocument!!.items as MutableList<DocumentItem>).add(newItem)
                    // Items created here are also tracked in createdItems, apart from the
                    // document's own list.
                    createdItems.add(newItem)
                }

            }

            repository.updateDocument(currentDocument!!)
            saveResult.postValue(Event(Any()))
        }
    }


    // Restores the source items and appends [count] numbered boxes starting at the current revision
    fun addBoxes(count: Long) {
        (currentDocument!!.items as MutableList<DocumentItem>).clear()
        (currentDocument!!.items as MutableList<DocumentItem>).addAll(sourceDocument!!.items!!)
        val items = ArrayList<AddBoxItemViewModel>()
        val first = boxFormState.revision
        // With revision 4 and count 3, boxes 4, 5 and 6 are made.
        for (number in first until count + first) {
            val pallet = palletsByLabel[boxFormState.searchText]
            // With pallet tag "PALLET-12" and number 4 this gives "BOX-12/04"; without a pallet,
            // document number 55 gives "BOX-55/04". padStart only pads to two digits, so 123 stays
            // "123".
            val documentItemName = if (pallet != null) {
                "${SupplyDocumentItemType.BOX.name}-${pallet.additional?.substringAfter("-")}/${
                    number.toString().padStart(2, '0')
                }"
            } else {
                "${SupplyDocumentItemType.BOX.name}-${currentDocument!!.documentNumber}/${
                    number.toString().padStart(2, '0')
                }"
            }
            // The box row's name is the part after the first "-", e.g. "12/04", and its parent id
            // is the pallet's temporalId, or null when there is no pallet.
            val lastId = currentDocument!!.items!!.maxOfOrNull { it.temporalId!! } ?: 0L
            val item = DocumentItem(
                null, null, null, documentItemName.substringAfter("-"),
                DocumentType.DISPLACEMENT,
                null, currentDocument!!.evneVexId, documentItemName, pallet?.temporalId,
                lastId + 1, currentDocument!!.receiverEvneVexId, documentId, null, null, null, null, null,
                null, null, null, null, null, null
            )
            (currentDocument!!.items as MutableList<DocumentItem>).add(item)
            items.add(AddBoxItemViewModel(item))
        }
        // Posts the whole new list, replacing the rows shown before.
        boxRows.postValue(items)
    }

    fun clearDocument() {
        viewModelScope.launch {
            (currentDocument!!.items as MutableList<DocumentItem>).clear()
            (currentDocument!!.items as MutableList<DocumentItem>).addAll(sourceDocument!!.items!!)
            // Writes the baseline items back, which drops anything added in this screen.
            repository.updateDocument(currentDocument!!)
        }
    }

    fun save() {
        viewModelScope.launch {
            repository.updateDocument(currentDocument!!)
            saveResult.postValue(Event(Any()))
        }
    }

}
