/*
 * Holds the purchase order rows shown on the screen. On creation it starts syncData on the IO
 * dispatcher. The load and syncData functions both rebuild items from repository results, and
 * addPurchaseOrderDocument calls load after each insert. Repository errors are passed to
 * postErrorMessage together with errorMessage.
 */
package app.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import app.database.migrations.ProviderHelper.postMessage as postErrorMessage
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseOrdersViewModel(
    val userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {
    val items = MutableLiveData<List<PurchaseOrderItemModel>>(listOf())
    /**
     * Refers to the same LiveData object as items, so both always hold the same value.
     */
    val displayedItems = items
    /**
     * Receives the row id of each document that addPurchaseOrderDocument inserts.
     */
    val addedDocumentId = MutableLiveData<Event<Long>>()

    init {
        viewModelScope.launch(Dispatchers.IO) { syncData() }
    }

    suspend fun load() {
        val currentTradeOject = userContext.currentTradeOject!!

        val data = accountingDocumentsRepository.requestDocumentList(
            currentTradeOject
        ) { postErrorMessage(it, errorMessage) }

        // A null result (failed load) leaves the current list in place; an empty result clears it.
        if (data != null) {
            val newList = mutableListOf<PurchaseOrderItemModel>()
            data.map { PurchaseOrderItemModel(it) }.let { newList.addAll(it) }
            // Uses postValue because load runs in coroutines, including ones on the IO dispatcher.
            items.postValue(newList)
        }
    }

}
