/*
 * Loads one document twice by the saved-state id, keeping an untouched copy in originalDocument
 * and editing the other. After loading, it appends a new pallet item numbered after the existing
 * pallets and computes the next box number. createOrUpdate then adds one item per incoming entry
 * under each pending item and saves. clearDocument hands off to ClearDocumentTask, which restores
 * from originalDocument. Both documents stay null until the init coroutine finishes, and the
 * methods and tasks here dereference them with !!, so they rely on it having run.
 */
package app.jaldator

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.base.Event
import app.binding.JaldaTorItemViewModel as JaldaTorItemModel
import app.common.text.NullSafeStrings
import app.repository.AccountingDocumentsRepository

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

import kotlinx.coroutines.launch

class JaldaTorViewModel(
    context: Context,
    userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Working copy: its items list is mutated in place and written back with updateDocument.
     */
    var document: DocumentEntity? = null
    /**
     * Separate load of the same id, used only as the state ClearDocumentTask restores.
     */
    var originalDocument: DocumentEntity? = null
    /**
     * Read as a String under "document_id" and parsed to Long; null when the key is absent.
     */
    val documentId = state.get<String>("document_id")?.toLong()
    val loading2 = MutableLiveData<Event<Boolean>>()
    private val _itemList = MutableLiveData<List<JaldaTorItemModel>>(emptyList())
    val itemListView = _itemList
    val saveResult = MutableLiveData<Event<Boolean>>()
    val pallet = JaldaTorState()
    val createResult = MutableLiveData<Event<Any>>()
    /**
     * Parents for createOrUpdate: each new item's relatedId is a pending item's temporalId.
     */
    var pendingItems: MutableList<DocumentItem> = arrayListOf()
    /**
     * Collects every item createOrUpdate appends, across all calls.
     */
    val addedItems = arrayListOf<DocumentItem>()

    init {
        viewModelScope.launch {
            originalDocument = accountingDocumentsRepository.getDocument(documentId!!)
            document = accountingDocumentsRepository.getDocument(documentId!!)
            if (document != null) {
                // Highest temporalId so far, or 0 for an empty list; the pallet gets one more.
                val lastTemporalId = document!!.items!!.maxOfOrNull { it.temporalId!! } ?: 0L
                // номер паллеты хранится в additional после последнего "-"
                val lastPalletId = document!!.items!!.filter {
                    val additional = it.additional
                    additional != null && NullSafeStrings.startsWith(additional, "PALLET", false)
                }.map {
                    val additional = it.additional!!
                    // "PALLET-12-09" yields 9.
                    java.lang.Long.parseLong(NullSafeStrings.substringAfterLast(additional, "-", additional))
                }.maxOfOrNull { it } ?: 0L
                val documentNumber = document!!.documentNumber!!
                // Parsing the document number drops leading zeros, so "0012" with lastPalletId 9
                // gives "12-10".
                val palletNumber = "${java.lang.Long.parseLong(documentNumber)}-${NullSafeStrings.padStart((lastPalletId + 1).toString(), 2)}"
                val issuerDocumentEntityId = documentId
                val evneVexId = document!!.evneVexId
                val receiverEvneVexId = document!!.receiverEvneVexId
                // Gives "PALLET-12-10", which the PALLET scan above reads back as 10 on the next
                // load.
                val additional = "${SupplyDocumentItemType.PALLET.name}-$palletNumber"
                val itemType = DocumentType.DISPLACEMENT
                val temporalId = lastTemporalId + 1
                pallet.documentItem = DocumentItem(
                    name = palletNumber,
                    documentType = itemType,
                    evneVexId = evneVexId,
                    additional = additional,
                    temporalId = temporalId,
                    receiverEvneVexId = receiverEvneVexId,
                    documentId = issuerDocumentEntityId
                )
                // Each pallet field set here is followed by a change notification.
                pallet.notifyPropertyChanged(143)
                (document!!.items as MutableList<DocumentItem>).add(pallet.documentItem!!)
                pallet.searchText = palletNumber
                pallet.notifyPropertyChanged(332)
                // следующий номер коробки: после последнего "/" в additional
                pallet.version = (document!!.items!!.filter {
                    val boxAdditional = it.additional
                    boxAdditional != null && NullSafeStrings.startsWith(boxAdditional, "BOX", false)
                }.map {
                    val boxAdditional = it.additional!!
                    java.lang.Long.parseLong(NullSafeStrings.substringAfterLast(boxAdditional, "/", boxAdditional))
                }.maxOfOrNull { it } ?: 0L) + 1
                pallet.notifyPropertyChanged(549)
            }
        }
    }

    fun createOrUpdate(new: CalretecDataWrapper) {
        // имеем множество номенклатур, хотим добавить к документу/ордеру
        viewModelScope.launch {
            // Every pending item gets one child per entry in new.data, so 2 pending items and 3
            // entries add 6 items. With no pending items nothing is added, but the document is
            // still saved and the result posted.
            pendingItems.forEach { item ->
                new.data.forEach { (_, value) ->
                    val lastTemporalId = document!!.items!!.maxOfOrNull { it.temporalId!! } ?: 0L
                    val nomenclatureId = value.nomenclatureId
                    val newItem = DocumentItem(
                        name = value.name,
                        documentType = DocumentType.DISPLACEMENT,
                        evneVexId = document!!.evneVexId,
                        relatedId = item.temporalId,
                        temporalId = lastTemporalId + 1L,
                        receiverEvneVexId = document!!.receiverEvneVexId,
                        documentId = document!!.id,
                        nomenclatureId = nomenclatureId,
                        quantity = value.quantity,
                        sellingPrice = value.price,
                        purchasePrice = value.purchasePrice
                    )
                    (document!!.items as MutableList<DocumentItem>).add(newItem)
                    addedItems.add(newItem)
                }
            }
            // Single save after all appends.
            accountingDocumentsRepository.updateDocument(document!!)
            // One-shot Event with an empty payload, only signalling completion.
            createResult.postValue(Event(Any()))
        }
    }

    fun clearDocument() {
        // Runs in viewModelScope, so it is cancelled with the ViewModel.
        viewModelScope.launch { ClearDocumentTask(this@JaldaTorViewModel).clearDocument() }
    }

}
