/*
 * View model for one inventory document screen. It takes the document id from saved state, loads
 * the document and its items in the init block, and then builds the list models and header values
 * in loadData. Quantity edits from the list go through updateOrDeleteItem, which writes to the
 * repository and reruns loadData so the totals and the list stay current. Each one-time UI signal
 * is posted as an Event on its own LiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.base.Event
import app.inventory.InventoryItemViewState
import app.inventory.item.InventoryItemItemModel as InventoryItemModel
import app.repository.AccountingDocumentsRepository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.prefs.BoolPref

import java.math.BigDecimal

import kotlinx.coroutines.launch

class InventoryViewModel(
    context: Context,
    val userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Parsed from the string argument "inventory_id". When that argument is missing it stays null,
     * and the init block then posts notFound instead of loading.
     */
    var inventoryId = state.get<String>("inventory_id")?.toLong()

    private val mutableTitle = MutableLiveData<Event<String>>()
    val title: MutableLiveData<Event<String>> = mutableTitle

    val loading = MutableLiveData<Any>()

    /**
     * Set once by the init block. loadData dereferences it with !! when it builds item models and
     * the save flag, so it must be loaded before those run.
     */
    var inventoryDocument: InventoryDocumentEntity? = null

    private val mutableItems = MutableLiveData<List<InventoryItemModel>>(emptyList())
    val items: MutableLiveData<List<InventoryItemModel>> = mutableItems

    val saveEnabled = MutableLiveData<Event<Boolean>>()

    val viewState = InventoryItemViewState()

    val documentData = MutableLiveData<Event<InventoryDocumentData>>()
    val closeEvents = MutableLiveData<Event<Any>>()
    val errorMessage = MutableLiveData<Event<String>>()

    val descriptionEvent = MutableLiveData<Event<String>>()
    val notFound = MutableLiveData<Event<Any>>()

    val itemEvent = MutableLiveData<Event<InventoryItemEntity>>()

    /**
     * The document is fetched first so that the description and loadData both see it. Any
     * exception while loading leaves the screen without data and posts no event.
     */
    init {
        viewModelScope.launch {
            inventoryId?.let { id ->
                try {
                    inventoryDocument = accountingDocumentsRepository.inventoryDocumentDao.getById(id)

                    // The description is posted only when it is neither null nor empty.
                    if (inventoryDocument!!.description.isNullOrEmpty().not()) {
                        descriptionEvent.postValue(Event(inventoryDocument!!.description!!))
                    }
                    loadData()
                } catch (e: Exception) {
                    // failures while loading the document are ignored
                }
            } ?: notFound.postValue(Event(Any()))
        }
    }

    // Persists the quantities edited in the list that differ from the stored ones
    suspend fun saveChangedQuantities() {
        // If the list has no value yet, nothing is saved.
        val currentItems = mutableItems.value ?: return
        for (item in currentItems) {
            val itemState = item.state
            // compareTo is used because it ignores scale, so an edit from 1.0 to 1.00 does not
            // count as a change.
            if (MathUtils.parseQuantity(itemState.quantityText).compareTo(item.quantity) != 0) {
                accountingDocumentsRepository.updateOrDeleteInventoryItem(
                    inventoryId!!,
                    item.inventoryItemEntity.nomenclatureId,
                    MathUtils.parseQuantity(itemState.quantityText)
                )
            }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val orderItems = accountingDocumentsRepository.inventoryItemDao.getItemsByDocumentId(inventoryId!!)

            viewState.displayValue = inventoryDocument?.amount.toString()
            viewState.notifyPropertyChanged(583)
            // The header title shows the item count as text.
            viewState.title = orderItems?.size.toString()
            viewState.notifyPropertyChanged(439)
            viewState.selected = inventoryDocument != null && inventoryDocument!!.isSent
            viewState.notifyPropertyChanged(533)

            val displayPurchasePrice = userContext.getBooleanProperty(BoolPref.INVENTORY_DISPLAY)

            // Missing quantities or prices count as zero. For example, items of 2 × 3.50 and 1 ×
            // null give a total of 7.00 plus 0, which is 7.00.
            var total = BigDecimal.ZERO
            orderItems?.forEach { item ->
                val price = if (displayPurchasePrice) item.sellingPrice else item.purchasePrice
                val item = MathUtils.sum(total, MathUtils.multiply(item.quantity ?: BigDecimal.ZERO, price ?: BigDecimal.ZERO))
                total = item
            }

            viewState.subtitle = PriceFormat.format(total)
            viewState.notifyPropertyChanged(229)

            val result = mutableListOf<InventoryItemModel>()
            if (orderItems != null && orderItems.isNotEmpty()) {
                // All three callbacks call updateOrDeleteItem with the item's nomenclatureId, so
                // any edit is persisted and then triggers a full reload.
                result.addAll(orderItems!!.map { entity ->
                    InventoryItemModel(
                        entity,
                        inventoryDocument!!,
                        { quantity -> updateOrDeleteItem(entity.nomenclatureId, quantity) },
                        { quantity -> updateOrDeleteItem(entity.nomenclatureId, quantity) },
                        { quantity -> updateOrDeleteItem(entity.nomenclatureId, quantity) },
                        displayPurchasePrice
                    )
                })
            }

            // Editing is enabled only while the document is not sent and has at least one item.
            // saveEnabled below follows the same rule.
            viewState.enabled = viewState.selected.not() && result.isNotEmpty()
            viewState.notifyPropertyChanged(531)

            mutableItems.postValue(result)
            saveEnabled.postValue(Event(result.isNotEmpty() && inventoryDocument!!.isSent.not()))
        }
    }

    /**
     * The repository write finishes before loadData is called, so the reload reads the updated
     * rows. loadData launches its own coroutine.
     */
    fun updateOrDeleteItem(nomenclatureId: Long, quantity: BigDecimal) {
        viewModelScope.launch {
            accountingDocumentsRepository.updateOrDeleteInventoryItem(inventoryId!!, nomenclatureId, quantity)

            loadData()
        }
    }

    /**
     * The document and items are read fresh from the DAOs rather than from the cached fields, then
     * posted together for observers.
     */
    fun addInventoryItem() {
        viewModelScope.launch {
            val entity = accountingDocumentsRepository.inventoryDocumentDao.getById(inventoryId!!)
            val items = accountingDocumentsRepository.inventoryItemDao.getItemsByDocumentId(inventoryId!!)!!
            val orderData = InventoryDocumentData(items, entity!!)
            documentData.postValue(Event(orderData))
        }
    }

    /**
     * Carries the current items together with their document through documentData.
     */
    data class InventoryDocumentData(
        val items: List<InventoryItemEntity>,
        val order: InventoryDocumentEntity
    )
}
