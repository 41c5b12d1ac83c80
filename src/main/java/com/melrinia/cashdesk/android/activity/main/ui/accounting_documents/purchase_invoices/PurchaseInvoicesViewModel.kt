/*
 * Keeps the purchase invoice list for the current trade object. On creation it syncs documents
 * through the repository on the IO dispatcher. It then loads the invoices in a fixed date window,
 * optionally filtered by a search string, and posts them as PurchaseInvoiceItem rows. Progress
 * text goes to progressMessage, and isSyncing is set while the sync and reload run.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.AccountingDocumentsRepository
import utils.PurchaseOrderUtils

class PurchaseInvoicesViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {
    private val invoiceItems: MutableLiveData<List<PurchaseInvoiceItem>> =
        MutableLiveData(emptyList())
    val invoiceItemsView = invoiceItems

    val resultEvent = MutableLiveData<Event<PurchaseInvoiceEntity>>()

    /**
     * Both window bounds are computed once, when the view model is built, so an instance that
     * lives a long time keeps its original end time.
     */
    private var fromDate = DateUtils.getStartOfDayDaysAgo(14).time
    private var toDate = DateUtils.getEndOfTheDay()

    init {
        syncData()
    }

    /**
     * Null or empty search calls loadAll; any other text calls loadBySearch. Both take the same
     * window and required to-id.
     */
    suspend fun load(search: String?) {
        val data = if (search.isNullOrEmpty()) {
            accountingDocumentsRepository.loadAll(
                fromDate,
                toDate,
                userContext.requiredToId(),
                { PurchaseOrderUtils.postMessage(it, progressMessage) }
            )
        } else {
            accountingDocumentsRepository.loadBySearch(
                search,
                fromDate,
                toDate,
                userContext.requiredToId(),
                { PurchaseOrderUtils.postMessage(it, progressMessage) }
            )
        }
        // A null or empty result clears the list instead of leaving stale rows. postValue is used
        // because syncData calls this off the main thread.
        if (!data.isNullOrEmpty()) {
            invoiceItems.postValue(data.map { PurchaseInvoiceItem(it) })
        } else invoiceItems.postValue(emptyList())
    }

    fun syncData() {
        // Sync must finish before load(null) so the reload reads synced data. currentOrganization
        // and currentTradeOject must be non-null, or the !! throws.
        viewModelScope.launch(Dispatchers.IO) {
            isSyncing.set(true)
            accountingDocumentsRepository.sync(
                userContext.currentOrganization!!,
                userContext.currentTradeOject!!,
                { PurchaseOrderUtils.postMessage(it, progressMessage) }
            )
            load(null)
            isSyncing.set(false)
            syncMessage.postValue(Event(context.getString(R.string.inventory_sync)))
        }
    }
}
