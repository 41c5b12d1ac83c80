/*
 * Backs a screen that adds numbered box items to a supply document and then fills them with
 * entries. The init block loads the document by the id in saved state, sets the form's next box
 * number and offers the document's pallet items as parent choices. addBoxes rebuilds the working
 * item list and appends a batch of boxes, publishing them through boxes. createOrUpdate hangs
 * wrapper entries under each selected item, saves the document and fires saveEvent. Both methods
 * dereference document with !!, so they need init's loading to have finished.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

import app.repository.AccountingDocumentsRepository

import kotlinx.coroutines.launch

import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.BoxFormState

import boxlist.BoxListItem

class AddBoxViewModel(
    context: Context,
    userContext: UserContext,
    accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    private val repository: AccountingDocumentsRepository = accountingDocumentsRepository

    /**
     * Working copy that addBoxes and createOrUpdate append to and that gets saved;
     * originalDocument is loaded by a separate call and is the baseline addBoxes restores from.
     */
    private var document: DocumentEntity? = null
    private var originalDocument: DocumentEntity? = null
    /**
     * A missing key leaves null, which makes the !! in init throw; a non-numeric value throws in
     * toLong.
     */
    private val documentId: Long? = state.get<String>("document_id")?.toLong()

    val documentLiveData = MutableLiveData<DocumentEntity?>()

    val boxes: MutableLiveData<List<BoxListItem>> = MutableLiveData(emptyList())
    /**
     * The same LiveData instance as boxes, not a copy.
     */
    val boxesObservable: MutableLiveData<List<BoxListItem>> = boxes

    val form = BoxFormState()

    val saveEvent = MutableLiveData<Event<Any>>()

    var selectedItems: MutableList<DocumentItem> = mutableListOf()
    private val createdItems: MutableList<DocumentItem> = mutableListOf()

    /**
     * Maps display title to pallet item; colliding titles keep the last item, and addBoxes looks
     * up form.selectedTitle here to find the parent.
     */
    private val itemsByTitle = mutableMapOf<String, DocumentItem>()

    init {
        viewModelScope.launch {
            originalDocument = repository.getDocument(documentId!!)
            document = repository.getDocument(documentId!!)
            document?.let { doc ->
                val existingBoxes =
                    doc.items!!.filter { it.additional?.contains("BOX") == true }
                // Items BOX-12/001 and BOX-12/003 give 4, and no boxes gives 1; a suffix after the
                // last slash that is not a number makes toLong throw.
                val boxNumber: Long = existingBoxes.maxOfOrNull { document ->
                    document.additional!!.substringAfterLast("/").toLong()
                } ?: 0
                form.number = boxNumber + 1
                // data binding id of the number property
                form.notifyPropertyChanged(448)

                val newItems =
                    doc.items!!.filter { it.additional?.contains("PALLET") == true }
                newItems.forEach { item ->
                    val string = item.additional!!
                    var itemName = string
                    // An item that contains PALLET but starts with neither prefix keeps its raw
                    // additional value as its title.
                    if (string.startsWith("PALLET")) {
                        itemName =
                            "Паллет " + string.substringAfter("PALLET-")
                    } else if (string.startsWith("BOX")) {
                        itemName = "Коробка " + string.substringAfter("BOX-")
                    }
                    itemsByTitle[itemName] = item
                }
                val titles = mutableListOf(
                    *itemsByTitle.keys.toTypedArray()
                )
                // The placeholder is never a key in itemsByTitle, so leaving it selected makes
                // addBoxes use the document number and no parent.
                titles.add(0, "Не выбрано")
                form.titles = titles
                form.notifyPropertyChanged(294)
                form.selectedTitle = titles[0]
                form.notifyPropertyChanged(403)
            }
        }
    }

    /**
     * The working list is emptied and refilled from originalDocument before appending, so a
     * repeated call replaces the earlier batch rather than adding to it.
     */
    fun addBoxes(count: Long) {
        (document!!.items as MutableList<DocumentItem>).clear()
        (document!!.items as MutableList<DocumentItem>).addAll(originalDocument!!.items!!)
        var num = form.number
        // The range only sets how many items are made; numbering comes from num, and form.number
        // itself is not advanced.
        val boxes = (form.number until form.number + count).map {
            val item = itemsByTitle[form.selectedTitle]
            val itemName: String = if (item != null) {
                // Pallet PALLET-7 with num 4 gives BOX-7/004 and itemName 7/004; without a pallet
                // the document number takes the place of 7.
                SupplyDocumentItemType.BOX.name + "-${item.additional?.substringAfter("-")}/${
                    num.toString().padStart(3, '0')
                }"
            } else {
                SupplyDocumentItemType.BOX.name + "-${document!!.documentNumber}/${
                    num.toString().padStart(3, '0')
                }"
            }
            // Each item joins the list before the next is built, so temporalIds run consecutively;
            // a null temporalId on any item throws.
            num++
            DocumentItem(
                type = DocumentType.DISPLACEMENT,
                temporalParentId = item?.temporalId,
                temporalId = (document!!.items!!.maxOfOrNull { it.temporalId!! } ?: 0L) + 1,
                evneVexId = document!!.evneVexId,
                receiverEvneVexId = document!!.receiverEvneVexId,
                parentDocumentId = documentId,
                itemName = itemName.substringAfter("-"),
                additional = itemName
            ).also {
                (document!!.items as MutableList<DocumentItem>).add(it)
            }
        }.map {
            BoxListItem(it)
        }

        this.boxes.postValue(boxes)
    }

    fun createOrUpdate(wrapper: CalretecDataWrapper) {
        viewModelScope.launch {
            // One child per selected item and wrapper entry: 2 selected items and 3 entries make
            // 6, each taking the next free temporalId.
            selectedItems.forEach { item ->
                wrapper.data.entries.forEach { (_, value) ->
                    DocumentItem(
                        type = DocumentType.DISPLACEMENT,
                        temporalParentId = item.temporalId,
                        temporalId = (document!!.items!!.maxOfOrNull { it.temporalId!! } ?: 0L) + 1,
                        evneVexId = document!!.evneVexId,
                        receiverEvneVexId = document!!.receiverEvneVexId,
                        parentDocumentId = document!!.id,
                        nomenclatureId = value.nomenclatureId,
                        itemName = value.name,
                        productQuantity = value.quantity,
                        price = value.price,
                        purchasePrice = value.purchasePrice
                    ).also {
                        (document!!.items as MutableList<DocumentItem>).add(it)
                        createdItems.add(it)
                    }
                }
            }

            // Saves the whole working document, including boxes from addBoxes, and only then posts
            // saveEvent.
            repository.saveDocument(
                document!!
            )
            saveEvent.postValue(Event(Any()))
        }
    }
}
