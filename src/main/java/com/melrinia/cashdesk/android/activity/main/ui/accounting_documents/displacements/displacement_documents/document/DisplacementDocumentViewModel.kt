/*
 * Backs a screen that shows one displacement document and its items. At creation the coroutine
 * reads the document id from saved state, loads the document, posts its description, then calls
 * loadData, which fills the summary observable and the item list. Views observe the LiveData
 * fields, which carry one-shot Event values. A missing id or any failed load posts to
 * noDocumentEvents instead. addDisplacementItem reads the document and its items again and sends
 * them together through addItemEvents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.databinding.model.DisplacementItemModel
import app.displacement2.DisplacementDocumentObservable
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import kotlinx.coroutines.launch
import java.math.BigDecimal

class DisplacementDocumentViewModel(
    context: Context,
    val userContext: UserContext,
    val repository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {
    /**
     * Null when the saved state has no such key, which the init block reports as no document.
     */
    var documentId = state.get<String>("displacementDocumentId")?.toLong()

    val toastMessages = MutableLiveData<Event<String>>()
    /**
     * Same LiveData instance as toastMessages, not a copy.
     */
    val messages = toastMessages
    val progressState = MutableLiveData<Event<Boolean>>()
    val itemList = MutableLiveData<List<DisplacementItemModel>>(listOf())
    /**
     * Same instance as itemList.
     */
    val displayedItems = itemList
    val saveEnabled = MutableLiveData<Event<Boolean>>()
    val summary = DisplacementDocumentObservable()

    val itemQuantityEvents = MutableLiveData<Event<ItemData>>()
    val addItemEvents = MutableLiveData<Event<DisplacementDocumentData>>()
    val actionEvents = MutableLiveData<Event<Any>>()
    val descriptionEvents = MutableLiveData<Event<String>>()
    val noDocumentEvents = MutableLiveData<Event<Any>>()
    val selectedItemEvents = MutableLiveData<Event<DisplacementItemEntity>>()

    /**
     * Stays null until the init coroutine loads it, so loadData does nothing before then.
     */
    var displacementDocument: DisplacementDocumentEntity? = null

    init {
        viewModelScope.launch {
            if (documentId == null) {
                noDocumentEvents.postValue(Event(Any()))
                return@launch
            }

            try {
                // Any failure while reading the document or its description is caught and printed,
                // and the screen is told there is no document.
                displacementDocument = repository.displacementDocumentDao.getById(documentId!!)
                // If getById returns null, this throws and the catch below posts noDocumentEvents.
                val description = displacementDocument!!.description
                // Null or empty descriptions are not posted.
                if (description != null && description.isNotEmpty()) {
                    descriptionEvents.postValue(Event(description))
                }

                loadData()
            } catch (e: Exception) {
                e.printStackTrace()
                noDocumentEvents.postValue(Event(Any()))
            }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val document = this@DisplacementDocumentViewModel.displacementDocument ?: return@launch
            val items = this@DisplacementDocumentViewModel.repository.displacementItemDao.findByDocumentId(document.id)

            // Null amounts count as zero, so amounts 2.50, null and 1.00 give a subtitle formatted
            // from 3.50.
            var sum = BigDecimal.valueOf(0)
            items.forEach {
                val amount = it.amount ?: BigDecimal.ZERO
                sum = sum.add(amount)
            }
            // The numbers passed to notifyPropertyChanged are generated data binding property ids
            summary.subtitle = PriceFormat.format(sum)
            summary.notifyPropertyChanged(583)
            // A null isSent counts as false.
            summary.enabled = displacementDocument?.isSent == true
            summary.notifyPropertyChanged(533)
            // True only when the user's target id matches the document's evneVexIdTo and the
            // status is SENT.
            summary.selected = userContext.requiredToId() == displacementDocument?.evneVexIdTo && displacementDocument!!.status == DisplacementDocumentStatus.SENT
            summary.notifyPropertyChanged(2)
            summary.title = items.size.toString()
            summary.notifyPropertyChanged(439)

            val itemsEnabled = mutableListOf<DisplacementItemModel>()
            if (items.isNotEmpty()) {
                // All three callbacks post the same ItemData of this item and the quantity they
                // receive.
                itemsEnabled.addAll(items.map { item ->
                    DisplacementItemModel(
                        item,
                        displacementDocument!!,
                        { quantity -> itemQuantityEvents.postValue(Event(ItemData(item, quantity))) },
                        { quantity -> itemQuantityEvents.postValue(Event(ItemData(item, quantity))) },
                        { quantity -> itemQuantityEvents.postValue(Event(ItemData(item, quantity))) }
                    )
                })
            }
            // Hidden only for a document that is not sent and has items: an unsent document with 3
            // items gives true, and a sent one or one with no items gives false.
            summary.hidden = !summary.enabled && itemsEnabled.isNotEmpty()
            summary.notifyPropertyChanged(531)

            itemList.postValue(itemsEnabled)
            // Saving is offered only with at least one item and an unsent document.
            saveEnabled.postValue(Event(itemsEnabled.isNotEmpty() && !displacementDocument!!.isSent))
        }
    }

    fun addDisplacementItem() {
        viewModelScope.launch {
            // Reads fresh rows from the DAOs instead of the cached displacementDocument.
            val document = repository.displacementDocumentDao.getById(documentId!!)
            val items = repository.displacementItemDao.findByDocumentId(documentId!!)
            addItemEvents.postValue(Event(DisplacementDocumentData(items, document!!)))
        }
    }

    /**
     * Carries a document together with its current items to whoever handles addItemEvents.
     */
    data class DisplacementDocumentData(
        var items: List<DisplacementItemEntity>,
        var document: DisplacementDocumentEntity
    )

    /**
     * Pairs an item with a quantity reported by one of its model's callbacks.
     */
    data class ItemData(val item: DisplacementItemEntity, val quantity: BigDecimal)
}
