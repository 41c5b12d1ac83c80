package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import app.base.Event
import app.model.PurchaseInvoiceItemModel
import java.math.BigDecimal

/**
 * Loads the invoice items, filtered by [query] when it is not empty, and publishes them as item models.
 * @param query search string
 */
internal suspend fun PurchaseInvoiceViewModel.loadData(query: String?) {
    // A null or empty query loads every item of the invoice. Any other query goes through the DAO
    // search.
    val localItems = if (query.isNullOrEmpty()) {
        repository.purchaseInvoiceItemDao.getItems(invoiceId!!)
    } else {
        repository.purchaseInvoiceItemDao.searchItems(invoiceId!!, query)
    }
    // Stores the item count as text, so a null result becomes "null".
    observable.query = localItems?.size.toString()
    // A null currentEntity counts as not sent.
    val isSent = currentEntity?.isSent() == true
    observable.loading = isSent

    val models = mutableListOf<PurchaseInvoiceItemModel>()
    if (localItems?.isNotEmpty() == true) {
        // An item is flagged changed only while loading (sent) is true and a pending change exists
        // for its uuid. add, set and sub all post the same quantity event.
        models += localItems.map { item ->
            PurchaseInvoiceItemModel(
                purchaseInvoiceItemEntity = item,
                add = { quantity: BigDecimal ->
                    quantityEvents.postValue(
                        Event(
                            PurchaseInvoiceViewModel.ItemQuantityEvent(item, quantity)
                        )
                    )
                },
                set = { quantity: BigDecimal ->
                    quantityEvents.postValue(
                        Event(
                            PurchaseInvoiceViewModel.ItemQuantityEvent(item, quantity)
                        )
                    )
                },
                sub = { quantity: BigDecimal ->
                    quantityEvents.postValue(
                        Event(
                            PurchaseInvoiceViewModel.ItemQuantityEvent(item, quantity)
                        )
                    )
                },
                selected = selectedIds.contains(item.uuid),
                changed = observable.loading && changes.containsKey(item.uuid)
            )
        }
    }
    // True when there are items and the invoice is not sent. boxState below uses the same
    // condition.
    observable.empty = !observable.loading && models.isNotEmpty()
    itemModels.postValue(models)
    boxState.postValue(Event(models.isNotEmpty() && !observable.loading))
}
