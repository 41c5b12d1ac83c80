/*
 * Backs the purchase order screen by reading one order and its items through the repository's
 * DAOs, keyed by a purchaseOrderId taken from saved state. loadData rebuilds the row models and
 * the summary bindable. createOrUpdate writes an item and then calls loadData, so the list follows
 * the write. Row callbacks and the initial description reach the UI as Event values on LiveData,
 * posted from coroutines in viewModelScope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import purchaseorderitem.PurchaseOrderItemItemModel as PurchaseOrderItemModel
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.purchaseorder.OrderFormState
import app.repository.AccountingDocumentsRepository

class PurchaseOrderViewModel(
        context: Context,
        val userContext: UserContext,
        val accountingDocumentsRepository: AccountingDocumentsRepository,
        state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Construction requires the saved state to hold purchase_order_id, because the !! throws
     * otherwise.
     */
    val purchaseOrderId: Long = state["purchase_order_id"]!!

    val messages = MutableLiveData<Any>()
    val orderItems = MutableLiveData<List<PurchaseOrderItemModel>>(emptyList())
    /**
     * This is the same LiveData instance as orderItems, not a copy.
     */
    val itemsView = orderItems
    val summary = OrderFormState()
    val itemQuantity = MutableLiveData<Event<ItemData>>()
    val orderData = MutableLiveData<Event<PurchaseOrderData>>()
    val commands = MutableLiveData<Event<Any>>()
    val description = MutableLiveData<Event<String>>()
    val selectedItem = MutableLiveData<Event<PurchaseOrderItemEntity>>()

    init {
        viewModelScope.launch {
            val order = accountingDocumentsRepository.documentDao.getById(purchaseOrderId)!!

            // A null or empty description is not posted, so the observer only receives non-empty
            // text.
            order.description?.let {
                if (it.isNotEmpty()) {
                    description.postValue(Event(it))
                }
            }
        }

        loadData()
    }

    fun createOrUpdate(item: CalretecDataWrapper, forcePurchase: Boolean) {
        viewModelScope.launch {
            accountingDocumentsRepository.createOrUpdateOrderItem(purchaseOrderId, item, forcePurchase)
            // This runs after the repository call, so the reloaded list includes the created or
            // updated item.
            loadData()
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val items = accountingDocumentsRepository.documentItemDao.findByDocumentId(purchaseOrderId)
            val order = accountingDocumentsRepository.documentDao.getById(purchaseOrderId)

            // The numbers are property ids of the generated binding class
            summary.description = order?.amount.toString()
            summary.notifyPropertyChanged(583)
            summary.title = items?.size.toString()
            summary.notifyPropertyChanged(439)

            // This is enabled only when the order exists and isSent is true, and a missing order
            // counts as not sent.
            summary.enabled = order?.isSent ?: false
            summary.notifyPropertyChanged(533)

            val list = ArrayList<PurchaseOrderItemModel>()

            if (!items.isNullOrEmpty()) {
                // Each row gets three callbacks, and all of them post the same ItemData of this
                // row's item and the passed quantity to itemQuantity.
                list += items.map { item ->
                    PurchaseOrderItemModel(item, order!!, { quantity ->
                        itemQuantity.postValue(Event(ItemData(item, quantity)))
                    }, { quantity ->
                        itemQuantity.postValue(Event(ItemData(item, quantity)))
                    }, { quantity ->
                        itemQuantity.postValue(Event(ItemData(item, quantity)))
                    })
                }
            }

            // The summary is visible only when the order is not sent and the list has rows: an
            // unsent order with 3 items gives true, while a sent order or an empty list gives
            // false.
            summary.visible = !(summary.enabled || list.isEmpty())
            summary.notifyPropertyChanged(532)

            // The list is posted last, after the summary fields are set, and it is empty when
            // there are no items.
            orderItems.postValue(list)
        }
    }

    data class PurchaseOrderData(val items: List<PurchaseOrderItemEntity>, val order: PurchaseOrderDocumentEntity)
    data class ItemData(val item: PurchaseOrderItemEntity, val quantity: BigDecimal)
}
