/*
 * Holds the state of one purchase invoice screen, found by the "purchase_invoice_id" saved-state
 * argument. On creation it loads the invoice and its items, keeping the item list as a snapshot
 * that checkAddedOrDeletedItems compares against. It then calls loadData to post fresh data. The
 * screen is driven through LiveData values wrapped in Event. Helper lambda classes take this view
 * model and use its repository and event fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import app.model.PurchaseInvoiceItemModel
import app.purchaseinvoice.PurchaseInvoiceObservable
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.math.BigDecimal

class PurchaseInvoiceViewModel(
    val context: Context,
    val userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    var purchaseInvoice: PurchaseInvoiceEntity? = null

    /**
     * Null when the argument is absent; init then posts missingInvoiceEvents. Every method that
     * uses purchaseInvoiceId!! needs it non-null.
     */
    var purchaseInvoiceId = state.get<String>("purchase_invoice_id")?.toLong()

    val observable = PurchaseInvoiceObservable()

    val itemDataEvents = MutableLiveData<Event<ItemData>>()
    val purchaseInvoiceData: MutableLiveData<Event<PurchaseInvoiceData>> = MutableLiveData()

    val deleteItemEvent = MutableLiveData<Event<PurchaseInvoiceItemEntity>>()
    val calretecEvent = MutableLiveData<Event<PurchaseInvoiceData>>()
    val scrollEvent = MutableLiveData<Event<Int>>()
    val completionEvents = MutableLiveData<Event<Any>>()

    private val _itemModels = MutableLiveData<List<PurchaseInvoiceItemModel>>(emptyList())
    val itemModels = _itemModels

    val messageEvents = MutableLiveData<Event<Int>>()

    /**
     * Set in init to the items read at creation; checkAddedOrDeletedItems compares only its size.
     */
    var invoiceItems: List<PurchaseInvoiceItemEntity> = mutableListOf()

    val changedItemIds = LinkedHashSet<Long>()
    /**
     * A non-empty map makes ContinueExitDialogLambda ask before leaving.
     */
    val pendingItems = HashMap<Long, ChangedInfo>()

    val missingInvoiceEvents = MutableLiveData<Event<Any>>()
    val exitEvents = MutableLiveData<Event<Any>>()
    val confirmEvents = MutableLiveData<Event<Boolean>>()

    /** Uuids of the items the user has checked; accepting needs every item checked. */
    val selectedUuids = LinkedHashSet<String>()

    /** Set while the invoice is being accepted and sent. */
    val inProgress = ObservableBoolean(false)

    /** The screen answers the deferred with the user's choice on accepting with a difference. */
    val acceptDifferenceEvents = MutableLiveData<Event<CompletableDeferred<Boolean>>>()

    /** Rebuilds the item models with their checked state. */
    fun updateSelection() {
        // Each model's flag comes from selectedUuids at call time. Example: selectedUuids = {a},
        // models a and b give a selected, b not. A null value posts null.
        itemModels.postValue(itemModels.value?.map {
            it.copy(isSelected = selectedUuids.contains(it.purchaseInvoiceItemEntity.uuid))
        })
    }

    suspend fun askAcceptDifference(): Boolean {
        // The coroutine stays suspended until the screen completes this deferred or the scope is
        // cancelled.
        val answer = CompletableDeferred<Boolean>()
        acceptDifferenceEvents.postValue(Event(answer))
        return answer.await()
    }

    /** Stores the accepted invoice as executed and closes the screen. */
    suspend fun saveInvoice(invoice: PurchaseInvoiceEntity) {
        accountingDocumentsRepository.purchaseInvoiceDao.update(invoice)
        // Runs after the entity update, so the COMPLETED state and the completion event follow the
        // saved row.
        ApplyPurchaseInvoiceLambda(this, invoice)()
    }

    init {
        state.get<String>("purchase_invoice_id")?.toLong()

        viewModelScope.launch {

            if (purchaseInvoiceId != null) {
                // The !! operators throw if the DAO returns null for either read.
                purchaseInvoice = accountingDocumentsRepository.purchaseInvoiceDao.getById(purchaseInvoiceId!!)!!
                invoiceItems = accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(purchaseInvoiceId!!)!!

                loadData()
            } else {
                missingInvoiceEvents.postValue(Event(Any()))
            }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            // Reads again rather than reusing purchaseInvoice and invoiceItems, so data changed
            // since init is posted.
            val invoice = accountingDocumentsRepository.purchaseInvoiceDao.getById(purchaseInvoiceId!!)
            val items = accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(purchaseInvoiceId!!)

            purchaseInvoiceData.postValue(Event(PurchaseInvoiceData(items!!, invoice!!)))
            // Passes null where purchaseInvoiceSearch passes its query.
            loadData(null)
        }
    }

    /** Deletes this invoice with its items; a failure goes to errorMessage. */
    fun removePurchaseInvoice() {
        // Without an id nothing is launched.
        val id = purchaseInvoiceId ?: return
        viewModelScope.launch {
            accountingDocumentsRepository.executeDocumentSubmission(id) { postMessage(it, errorMessage) }
        }
    }

    /** Shows only the invoice's items whose name contains the query (loadData reads them). */
    suspend fun purchaseInvoiceSearch(query: String) {
        loadData(query)
    }

    /**
     * Проверка на то, что количество позиций документа изменилось
     */
    suspend fun checkAddedOrDeletedItems(): Boolean =
        accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(purchaseInvoiceId!!)
            ?.size != invoiceItems.size


    /**
     * Добавление или обновления данных о номенклатуре
     */
    fun createOrUpdateFromNomenclature(
        fromCalretec: CalretecDataWrapper,
        replace: Boolean
    ) {

        viewModelScope.launch {
            // The replace flag is forwarded as given; loadData afterwards reposts the invoice and
            // its items.
            accountingDocumentsRepository.createOrUpdatePurchaseInvoiceItem(
                purchaseInvoiceId!!,
                fromCalretec,
                replace
            )
            loadData()
        }


    }

    /**
     * Value type stored in pendingItems.
     */
    data class ChangedInfo(
        val documentId: Long,
        val nomenclatureId: Long,
        val quantity: BigDecimal
    )

    data class ItemData(
        val item: PurchaseInvoiceItemEntity,
        val quantity: BigDecimal
    )

    /**
     * Pairs the item list with its invoice, which is held under the name order.
     */
    data class PurchaseInvoiceData(
        var items: List<PurchaseInvoiceItemEntity>,
        var order: PurchaseInvoiceEntity
    )

}
