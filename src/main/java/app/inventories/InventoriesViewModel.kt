/*
 * Holds the inventory list as LiveData of InventoryItemModel wrappers. On creation it starts a
 * coroutine on the IO dispatcher that syncs documents for the current trade object and
 * organization, then posts an info message. Later, load() reads the documents again through the
 * repository. Repository failures from both paths go to errorMessage. The current trade object
 * must be set before construction and before load() is called, because it is read with !!.
 */
package app.inventories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InventoriesViewModel(private val context: Context, val userContext: UserContext, val accountingDocumentsRepository: AccountingDocumentsRepository) : BaseViewModel() {

    /**
     * selectInventoryCoroutine turns this flag on and off while it handles a tap on an item.
     */
    val loadingState = ObservableFlag()

    val inventoryItems = MutableLiveData<List<InventoryItemModel>>(emptyList())
    /**
     * Observers get a read-only view, so only this class and code holding inventoryItems can post
     * new lists.
     */
    val inventoryItemsView: LiveData<List<InventoryItemModel>> = inventoryItems

    val messages = MutableLiveData<Event<Any>>()

    val openInventory = MutableLiveData<Event<InventoryDocumentEntity>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            val inventoryDocuments = accountingDocumentsRepository.syncInventoryDocuments(
                evneVexId = userContext.currentTradeOject!!,
                organizationId = userContext.currentOrganization!!
            ){ failure ->
                postMessage(failure, errorMessage)
            }

            // A null or empty sync result leaves the current list as it is, so an empty sync never
            // clears it, unlike load().
            if (inventoryDocuments != null && inventoryDocuments.isNotEmpty()) {
                val items = arrayListOf<InventoryItemModel>()
                items.addAll(inventoryDocuments.map { doc ->
                    InventoryItemModel(doc)
                })
                inventoryItems.postValue(items)
            }

            // The loading flag is cleared and the info message is posted whatever the sync result
            // was, including after a failure.
            loading.set(false)

            infoMessage.postValue(Event(context.getString(R.string.inventory_sync)))

        }
    }


    /**
     * Reads documents through getInventoryItems without the organization; an empty result
     * clears the list, while a null result keeps the previous one.
     */
    suspend fun load() {
        val inventoryDocuments = accountingDocumentsRepository.getInventoryItems(
            userContext.currentTradeOject!!
        ){ failure ->
            postMessage(failure, errorMessage)
        }

        if (inventoryDocuments != null) {
            val items = arrayListOf<InventoryItemModel>()
            items.addAll(inventoryDocuments.map { doc ->
                InventoryItemModel(
                    doc
                )
            })
            inventoryItems.postValue(items)
        }
    }
}
