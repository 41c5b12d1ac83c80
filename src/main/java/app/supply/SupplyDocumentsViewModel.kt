/*
 * Holds the state of the supply documents list screen. items starts empty, is filled by a
 * background sync when the model is created, and is replaced by load after a search or deletion.
 * load fetches documents, keeps only those with an item tied to the current trade object, and
 * posts the result. Messages from every repository call here go to errorMessage, while loading and
 * loading5 flag progress for the screen.
 */
package app.supply

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.inventories.ObservableFlag
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupplyDocumentsViewModel(
    val context: Context,
    val userContext: UserContext,
    val repository: AccountingDocumentsRepository
) : BaseViewModel() {

    val loading5 = ObservableFlag()
    val items = MutableLiveData<List<SupplyItemModel>>(emptyList())
    /**
     * visibleItems is the same LiveData object as items, so a value posted to one is seen through
     * both.
     */
    val visibleItems: MutableLiveData<List<SupplyItemModel>> = items

    val actionEvent = MutableLiveData<Event<Any>>()

    val documentEvent = MutableLiveData<Event<DocumentEntity>>()

    init {


        val dateFrom = DateUtils.getStartOfDayDaysAgo(14).time
        val dateTo = DateUtils.getEndOfTheDay()
        // The sync runs on the IO dispatcher, which is why results and messages are sent with
        // postValue rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // The current trade object and organization must both be set, or these !! throw inside
            // the coroutine.
            val evneVex = userContext.currentTradeOject!!
            val organization = userContext.currentOrganization!!
            val documents = repository.syncDocuments(evneVex, organization, SyncDataCallback(this@SupplyDocumentsViewModel))
            val items = mutableListOf<SupplyItemModel>()
            // A null or empty sync result leaves items as the initial empty list.
            if ((!documents.isNullOrEmpty())) {

                val prepared = documents.map { SupplyItemModel(it) }
                items.addAll(prepared)
                this@SupplyDocumentsViewModel.items.postValue(items)
            }
            loading.set(false)
            // The sync info message is posted whether or not any documents came back.
            infoMessage.postValue(Event(context.getString(R.string.inventory_sync)))
        }
    }

    /** The add button: the screen opens the new document on actionEvent. */
    fun onAddDocumentClick() {
        actionEvent.postValue(Event(Any()))
    }

    /**
     * A null search fetches all of the organization's documents, and any other value uses the
     * filtered fetch. Both send error text to errorMessage.
     */
    suspend fun load(search: String?) {
        var mDocs: MutableList<DocumentEntity>? = null
        val docs: List<DocumentEntity>? = if (search != null) {
            repository.fetchDocumentsFiltered(search, userContext.requiredOrgId(), {
                ProviderHelper.postMessage(it, errorMessage)
            })
        } else {
            repository.fetchDocuments(userContext.requiredOrgId(), {
                ProviderHelper.postMessage(it, errorMessage)

            })
        }
        // A null fetch result skips filtering and posting, so the previous list stays unchanged.
        if (docs != null) {
            mDocs = mutableListOf<DocumentEntity>()
            for (item in docs) {
                // drafts belong to the sending trade object, other documents to the receiving one
                val relevantItem = item.items!!.firstOrNull {
                    if (item.status == DocumentStatus.DRAFT) {
                        it.evneVexId == userContext.requiredToId()
                    } else {
                        it.receiverEvneVexId == userContext.requiredToId()
                    }
                }
                if (relevantItem != null) {
                    mDocs.add(item)
                }
            }
        }




        // When nothing matches, the list is cleared; a failed fetch leaves the old list visible.
        if (mDocs != null) {
            val items = mutableListOf<SupplyItemModel>()
            val prepared = mDocs.map { SupplyItemModel(it) }
            items.addAll(prepared)
            this.items.postValue(items)
        }
    }

}
