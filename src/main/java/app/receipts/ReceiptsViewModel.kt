/*
 * Keeps the receipt list's filter selections and the rows it shows, and starts each load, search,
 * sync or delete as a coroutine on viewModelScope. The selections begin with the values added in
 * init and reach the repository as enum names. Rows are posted to receiptItems, which
 * receiptItemsLive exposes as the same object, with isFirstDate set from latestPerDay. The helper
 * classes work through this view model's public repositories and lists.
 */
package app.receipts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.log.FileLogger
import app.db.dao.ReceiptDao
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.Date
import kotlinx.coroutines.launch
import app.ui.period.DocumentsFilter

class ReceiptsViewModel(
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val receiptsSessionsRepository: ReceiptSessionsRepository,
    tareOpeningRepository: TareOpeningRepository,
    val settings: ReceiptDao,
    logger: FileLogger
) : BaseViewModel() {

    /**
     * All three selected lists are read afresh by every loadData and search, so edits take effect
     * only on the next call.
     */
    var selectedStatuses = mutableListOf<ReceiptStatus>()

    var selectedSyncStatuses = mutableListOf<SyncStatus>()

    var selectedTypes = mutableListOf<ReceiptType>()

    val searchQuery: MutableLiveData<String> = MutableLiveData("")

    val receiptItems: MutableLiveData<List<ReceiptItemModel>> = MutableLiveData(emptyList())
    val receiptItemsLive = receiptItems

    init {
        selectedStatuses.run {
            add(ReceiptStatus.CLOSED)
            add(ReceiptStatus.DELETED)
            add(ReceiptStatus.QUEUE)
            add(ReceiptStatus.ON_REGISTRATION)
            add(ReceiptStatus.REJECTED)
        }

        selectedTypes.run {
            add(ReceiptType.SALE)
            add(ReceiptType.SALE_RETURN)
            add(ReceiptType.PURCHASE)
            add(ReceiptType.PURCHASE_RETURN)
            add(ReceiptType.ENTRY_CASH)
            add(ReceiptType.PAY_CASH)
        }

        selectedSyncStatuses.run {
            add(SyncStatus.SYNCED)
            add(SyncStatus.READY)
        }

        // Runs at construction, so the list fills with the default filters before any screen asks
        // for it.
        loadData()
    }

    /**
     * Keeps one receipt per calendar day, the one with the largest changed value.
     */
    fun latestPerDay(list: List<ReceiptContainerEntity>): ArrayList<ReceiptContainerEntity> {
        val latestList: ArrayList<ReceiptContainerEntity> = ArrayList()
        // The key is year, month and day of month, so the fourteenth of March and of April are two
        // days.
        val hourGroups = list.groupBy { Date(it.changed).run { Triple(year, month, date) } }

        // Groups are never empty, so maxBy always finds a receipt, and ties keep the first in list
        // order. For receipts changed at 09:00 and 18:00 on one day and 10:00 the next, the 18:00
        // and 10:00 receipts are kept; days follow the device time zone through Date.
        hourGroups.forEach { (hour, receipts) ->
            val latestContainer = receipts.maxBy { it.changed }

            latestList.add(latestContainer)
        }

        return latestList
    }

    fun loadData() {
        viewModelScope.launch {
            val orgId = userContext.requiredOrgId()
            val statusNames = selectedStatuses.map { it.name }
            val typeNames = selectedTypes.map { it.name }
            val syncNames = selectedSyncStatuses.map { it.name }
            val receipts = receiptsRepository.findReceipts(orgId, statusNames, typeNames, syncNames)
            val latestEntities = latestPerDay(receipts)
            // Rows keep the repository order; a row is flagged when its receipt equals one kept by
            // latestPerDay.
            val result = receipts.map { receipt ->
                ReceiptItemModel(
                    container = receipt,
                    isFirstDate = latestEntities.contains(receipt)
                )
            }

            // postValue may be called off the main thread; if two posts come before delivery,
            // observers see only the last.
            receiptItems.postValue(result)
        }
    }

    /**
     * These four methods only launch their helpers and return at once; clearing the view model
     * cancels them, and onDone is then not reached.
     */
    fun syncWithServer(onDone: () -> Unit) {
        viewModelScope.launch { SyncWithServerCoroutine(this@ReceiptsViewModel, onDone).run() }
    }

    fun deleteSynced(onDone: () -> Unit) {
        viewModelScope.launch { DeleteSyncedCoroutine(this@ReceiptsViewModel, onDone).run() }
    }

    fun search(query: String, onDone: () -> Unit) {
        viewModelScope.launch { SearchReceiptsCoroutine(this@ReceiptsViewModel, onDone, query).run() }
    }

    fun updateSearch(filter: DocumentsFilter) {
        viewModelScope.launch { UpdateSearchJob(this@ReceiptsViewModel, filter).execute() }
    }
}
