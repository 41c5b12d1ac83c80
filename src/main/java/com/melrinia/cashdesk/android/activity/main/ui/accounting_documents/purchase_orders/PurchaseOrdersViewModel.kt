/*
 * Loads the purchase orders of the current trade object as soon as the view model is built and
 * exposes them as LiveData. The repository fetch runs on the IO dispatcher. Each returned record
 * is wrapped in a PurchaseOrderItem and posted to documents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import utils.PurchaseOrderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseOrdersViewModel constructor(
    private val userContext: UserContext,
    private val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {
    val documents: MutableLiveData<List<PurchaseOrderItem>> = MutableLiveData(emptyList())
    /**
     * This is the same LiveData object as documents, not a copy or a filtered view, so posts to
     * documents reach observers of either.
     */
    val visibleDocuments = documents
    val selectedDocumentId = MutableLiveData<Event<Long>>()

    init {
        // Keeps the repository fetch off the main thread; postValue later delivers the list to
        // observers.
        viewModelScope.launch(Dispatchers.IO) {
            load()
        }
    }

    suspend fun load() {
        // Requires currentTradeOject to be set, since !! throws on null before any fetch.
        val list = accountingDocumentsRepository.fetchPurchaseOrders(userContext.currentTradeOject!!) {
            PurchaseOrderUtils.bindTradeObject(it, tradeObjectCallback)
        }

        // A null result leaves the previous list untouched; an empty result clears it.
        if (list != null) {
            val itemList = mutableListOf<PurchaseOrderItem>()
            list.map {
                PurchaseOrderItem(it)
            }.also {
                itemList.addAll(it)
            }

            documents.postValue(itemList)
        }
    }
}
