/*
 * Loads the inventories of the user's current trade object once, when the view model is built, and
 * publishes them as an InventoryItem list. Init starts load on the IO dispatcher; load fetches
 * entities from the repository, forwards its messages through PurchaseOrderUtils into messages,
 * and posts the mapped list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import app.server.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.AccountingDocumentsRepository
import utils.PurchaseOrderUtils

class InventoriesViewModel constructor(
    private val context: Context,
    private val userContext: UserContext,
    private val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {
    val stateHolder = StateHolder()
    private val _inventories = MutableLiveData<List<InventoryItem>>(emptyList())
    val inventories: MutableLiveData<List<InventoryItem>> = _inventories
    val events = MutableLiveData<Event<Any>>()
    val documentEvents = MutableLiveData<Event<InventoryDocumentEntity>>()

    init {
        // Runs off the main thread, which is why load publishes with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            load()
        }
    }

    private suspend fun load() {
        // Throws inside the coroutine when no trade object is selected, so nothing is posted.
        val evneVex = userContext.currentTradeOject!!
        val result = accountingDocumentsRepository.loadInventories(evneVex) {
            PurchaseOrderUtils.postMessage(it, messages)
        }

        // A null or empty result keeps the previous value, which starts as an empty list.
        if (!result.isNullOrEmpty()) {
            _inventories.postValue(result.map { entity -> InventoryItem(entity) })
        }
    }
}
