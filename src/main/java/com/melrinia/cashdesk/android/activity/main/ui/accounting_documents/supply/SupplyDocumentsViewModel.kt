package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import app.repository.AccountingDocumentsRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import documentlist.DocumentListItem
import selection.Selection

class SupplyDocumentsViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
) : BaseViewModel() {

    val selection = Selection()

    private val items = MutableLiveData<List<DocumentListItem>>(emptyList())

    val visibleItems get() = items as LiveData<List<DocumentListItem>>

    val events = MutableLiveData<Event<Any>>()
    val openDocumentEvent = MutableLiveData<Event<DocumentEntity>>()

    init {
        /*
        Вывод документов:
        - все черновики (DRAFT) с ToId = ObjectId (текущего объекта)
        - все остальные с ReceiverObjectId = ObjectId (текущего объекта)
         */
        DateUtils.getStartOfDayDaysAgo(14).time
        DateUtils.getEndOfTheDay()
        // The first load runs off the main thread with no query, so the initial list is the
        // unfiltered one.
        viewModelScope.launch(Dispatchers.IO) {
            load(null)
        }
    }

    /**
     * A null query loads the whole list for the organisation; any non-null query, even an empty
     * one, goes through the search path instead.
     */
    suspend fun load(searchQuery: String?) {
        val orgId = userContext.requiredOrgId()

        val result = if (searchQuery != null) {
            accountingDocumentsRepository.searchDocuments(orgId, searchQuery) {
                PurchaseOrderUtils.selectItem(it, messages)
            }
        } else {
            accountingDocumentsRepository.loadDocuments(orgId) {
                PurchaseOrderUtils.selectItem(it, messages)
            }
        }
        // A document is kept if at least one of its items matches the current object, and items
        // must be non-null or this throws. Drafts match on evneVexId, all other statuses on
        // receiverEvneVexId.
        result?.filter { document->
            document.items!!.any {
                if (document.status == DocumentStatus.DRAFT) it.evneVexId == userContext.requiredToId()
                else it.receiverEvneVexId == userContext.requiredToId()
            }
        }
            ?.map { DocumentListItem(it) }
            ?.let { items.postValue(it) }
    }
}
