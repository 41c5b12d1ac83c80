/*
 * Keeps the list of displacement documents shown to the user, along with loading, error and info
 * state inherited from BaseViewModel. On construction it syncs documents for the current
 * organization on the IO dispatcher and publishes them. Afterwards, load refreshes the list either
 * as a plain load or as a search, then filters the rows against the user context. The coroutine
 * classes call load again after a delete or a search, and they read the repository, user context
 * and selection flag directly from this object.
 */
package app.displacement

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.displacement3.DisplacementListItem
import app.inventories.ObservableFlag
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DisplacementDocumentsViewModel(
    val context: Context,
    val userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
) : BaseViewModel() {

    val selection = ObservableFlag()

    private val documents = MutableLiveData<List<DisplacementListItem>>(listOf())
    /**
     * Same LiveData instance as documents, so every postValue below reaches observers of
     * visibleDocuments.
     */
    val visibleDocuments: MutableLiveData<List<DisplacementListItem>> = documents

    val messages = MutableLiveData<Event<Any>>()
    val selectedDocument = MutableLiveData<Event<DisplacementDocumentEntity>>()

    private val weekAgoDate = run {
        val calendar = DateUtils.getStartOfDayDaysAgo(14)
        calendar.time
    }
    private val endOfTheDay = DateUtils.getEndOfTheDay()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            // требуется выбранный торговый объект
            userContext.currentTradeOject!!
            // The !! makes the init coroutine throw before any sync when no trade object or
            // organization is selected.
            val org = userContext.currentOrganization!!

            // A null or empty sync result leaves the initial empty list untouched; error codes are
            // routed to errorMessage through ProviderHelper.
            accountingDocumentsRepository.syncDisplacementDocuments(org) { code ->
                ProviderHelper.postMessage(
                    code,
                    errorMessage
                )
            }?.takeIf { it.isNotEmpty() }
                ?.let { documents.postValue(it.map { DisplacementListItem(it) }) }
            // The loading flag is cleared and the sync info message is posted whatever the sync
            // returned.
            loading.set(false)
            infoMessage.postValue(Event(context.getString(R.string.inventory_sync)))
        }
    }

    suspend fun load(query: String?) {
        val organizationId = userContext.requiredOrgId()

        val list = (if (query != null)
            accountingDocumentsRepository.searchDisplacementDocuments(
                query,
                organizationId
            ) { code ->
                ProviderHelper.postMessage(
                    code,
                    errorMessage
                )
            }
        else accountingDocumentsRepository.loadDisplacementDocuments(organizationId) { code ->
            ProviderHelper.postMessage(
                code,
                errorMessage
            )
        })?.filter {
            // Drafts are kept when their evneVexIdFrom matches requiredToId(), all other statuses
            // when evneVexIdTo does; e.g. with requiredToId() = 5, a draft from 5 stays while a
            // sent document to 7 is dropped.
            if (it.status == DisplacementDocumentStatus.DRAFT) {
                it.evneVexIdFrom == userContext.requiredToId()
            } else {
                it.evneVexIdTo == userContext.requiredToId()
            }
        }

        // An empty result replaces the previous list, so a search with no matches clears the
        // screen; a null result (failed query) leaves the previous list in place.
        if (list != null) {
            // postValue is used because callers run this from background coroutines.
            documents.postValue(list.map { DisplacementListItem(it) })
        }
    }
}
