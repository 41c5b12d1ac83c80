/*
 * Loads displacement documents for the user's organisation, keeps those whose sending or receiving
 * id matches userContext.requiredToId(), and publishes them as list items through LiveData.
 * Construction starts an unfiltered load on a background coroutine, and callers can call load with
 * text to search instead. Results are posted, so observers get them on the main thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import app.repository.AccountingDocumentsRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q0.DisplacementDocumentListItem
import s0.DocumentsState

class DisplacementDocumentsViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val repository: AccountingDocumentsRepository
) : BaseViewModel() {

    private val documentsState = DocumentsState()

    private val documents = MutableLiveData<List<DisplacementDocumentListItem>>(emptyList())
    /**
     * visibleDocuments is the same LiveData instance as documents, so every value posted to
     * documents reaches its observers.
     */
    val visibleDocuments: MutableLiveData<List<DisplacementDocumentListItem>> = documents

    val resultEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val entityEvent: MutableLiveData<Event<DisplacementDocumentEntity>> = MutableLiveData()

    init {
        DateUtils.getStartOfDayDaysAgo(14).time
        DateUtils.getEndOfTheDay()
        // load is a suspend function doing repository work, so the first call runs on the IO
        // dispatcher inside viewModelScope, which cancels it when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            load(null)
        }
    }

    /**
     * A null queryText fetches every document of the organisation, while any non-null text, even
     * an empty one, takes the query path.
     */
    suspend fun load(queryText: String?) {
        val map = if (queryText != null) {
            repository.getDisplacementDocumentsByQuery(
                userContext.requiredOrgId(),
                queryText
            ) { PurchaseOrderUtils.logging2TimerDB(it, appContext) }
        } else {
            repository.getDisplacementDocuments(
                userContext.requiredOrgId()
            ) { PurchaseOrderUtils.logging2TimerDB(it, appContext) }
        }?.filter {
                // Drafts belong to the sending trade object, other documents to the receiving one
                if (it.status == DisplacementDocumentStatus.DRAFT) {
                    it.evneVexIdFrom == userContext.requiredToId()
                } else {
                    it.evneVexIdTo == userContext.requiredToId()
                }
            }

        // An empty result replaces the previous list, so a search with no matches clears what
        // is shown; a null result (failed query) leaves it in place.
        if (map != null) {
            // postValue is needed because load runs off the main thread. For example, a search
            // returning three matching documents posts a list of three items.
            documents.postValue(
                map.map {
                    DisplacementDocumentListItem(it)
                }
            )
        }
    }
}
