/*
 * Loads one document and keeps only the items whose relatedId equals the document_item_id from
 * saved state, optionally narrowed by a name search. It publishes the total and count through
 * summary and the rows through itemRows. Each row's plus, minus and change callbacks post the same
 * ItemData event shape. Observers therefore see the item and new quantity, but not which action
 * produced it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.accounting.ralbevo.RalbeVoItemModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import app.ralbevo.ObservableState

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

import java.math.BigDecimal

import kotlinx.coroutines.launch

class RalbeVoViewModel(
    context: Context,
    userContext: UserContext,
    accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {

    val repository: AccountingDocumentsRepository = accountingDocumentsRepository

    /**
     * A missing key gives null, and loadData then fails on documentId!!. A non-numeric string
     * throws NumberFormatException while the view model is being built.
     */
    val documentId: Long? = state.get<String>("document_id")?.toLong()
    var document: DocumentEntity? = null
    val documentItemId: Long? = state.get<String>("document_item_id")?.toLong()

    val loadingState = MutableLiveData<Event<String>>()

    val itemRows: MutableLiveData<List<RalbeVoItemModel>> = MutableLiveData(emptyList())
    /**
     * This is the same LiveData object as itemRows, not a copy, so one post reaches observers of
     * both.
     */
    val itemRowsView: MutableLiveData<List<RalbeVoItemModel>> = itemRows
    val summary = ObservableState()

    val itemDataEvents = MutableLiveData<Event<ItemData>>()

/**
 * Pairs a row's item with the quantity its callback reported.
 */
data class ItemData(val item: DocumentItem, val quantity: BigDecimal)

    val documentItemEvents = MutableLiveData<Event<DocumentItem>>()

    /**
     * Loading starts as soon as the view model is constructed, using the document_id and
     * document_item_id read above.
     */
    init {
        viewModelScope.launch {
            try {
                loadData()
            } catch (ex: Exception) {
                // errors while starting the load are ignored
            }
        }
    }

    fun loadData(searchString: String? = null) {
        viewModelScope.launch {
            // The document field is replaced on every load, and each row built below keeps a
            // reference to this instance.
            document = repository.getDocument(documentId!!)
            if(document != null) {
                var filteredItems = mutableListOf<DocumentItem>()
                // A null or empty search applies only the relatedId filter.
                if (searchString.isNullOrEmpty()) {
                    for(item in document!!.items!!)
                    {
                        if(item.relatedId == documentItemId)
                            filteredItems.add(item)
                    }
                } else
                    for (it in document!!.items!!)
                    {
                        // During a search, items with a null name are skipped, and matching
                        // ignores case. For example, "BOX" matches "Small box".
                        if (it.relatedId == documentItemId &&
                                it.name?.lowercase()?.contains(searchString.lowercase()) == true)
                            filteredItems.add(it)
                    }

                // The total is the sum of sellingPrice × quantity. For example, items at 2.50 × 2
                // and 1.00 × 3 give 8.00 before formatting. A null price or quantity throws.
                val totalSum = PriceFormat.format(filteredItems
                    .map { MathUtils.multiply(it.sellingPrice!!, it.quantity!!) }
                    .fold(BigDecimal.valueOf(0)) { total, next -> total + next })

                // The summary's hint holds the formatted total, text holds the filtered count, and
                // enabled mirrors the document's isSent flag.
                summary.apply {
                    hint = totalSum
                    notifyPropertyChanged(583)
                    text = filteredItems.size.toString()
                    notifyPropertyChanged(439)
                    enabled = document!!.isSent
                    notifyPropertyChanged(533)
                }

                // If no item passes the filter, an empty list is posted.
                val rows = mutableListOf<RalbeVoItemModel>().apply {
                    if (filteredItems.isNotEmpty()) {
                        addAll(filteredItems.map {
                            RalbeVoItemModel(
                                documentItem = it,
                                documentEntity = document!!,
                                onPlus = { quantity: BigDecimal ->
                                    itemDataEvents.postValue(
                                        Event(
                                            ItemData(
                                                it,
                                                quantity
                                            )
                                        )
                                    )
                                },
                                onMinus = { quantity: BigDecimal ->
                                    itemDataEvents.postValue(
                                        Event(
                                            ItemData(
                                                it,
                                                quantity
                                            )
                                        )
                                    )
                                },
                                onChanged = { quantity: BigDecimal ->
                                    itemDataEvents.postValue(
                                        Event(
                                            ItemData(
                                                it,
                                                quantity
                                            )
                                        )
                                    )
                                }

                            )
                        })
                    }
                }

                summary.apply {
                    // This is true only when enabled is false and there is at least one row. For
                    // example, an unsent document with three matching items becomes read-only,
                    // while one with no matches does not.
                    readOnly = !enabled && rows.isNotEmpty()
                    notifyPropertyChanged(531)
                }

                // postValue hands the list to the main thread, so observers may receive it after
                // this coroutine finishes.
                itemRows.postValue(rows)
            }
        }    }
}
