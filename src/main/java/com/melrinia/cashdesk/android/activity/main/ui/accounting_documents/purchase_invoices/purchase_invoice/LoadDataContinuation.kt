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
        accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(purchaseInvoiceId!!)
    } else {
        accountingDocumentsRepository.purchaseInvoiceItemDao.searchByName(purchaseInvoiceId!!, query)
    }
    // Stores the item count as text, so a null result becomes "null".
    observable.query = localItems?.size.toString()
    // A null purchaseInvoice counts as not sent.
    val isSent = purchaseInvoice?.isSent == true
    observable.loading = isSent

    val models = mutableListOf<PurchaseInvoiceItemModel>()
    if (localItems?.isNotEmpty() == true) {
        // An item is flagged changed only while loading (sent) is true and a pending change exists
        // for its id. add, set and sub all post the same quantity event.
        models += localItems.map { item ->
            PurchaseInvoiceItemModel(
                purchaseInvoiceItemEntity = item,
                onPlus = { quantity: BigDecimal ->
                    itemDataEvents.postValue(
                        Event(
                            PurchaseInvoiceViewModel.ItemData(item, quantity)
                        )
                    )
                },
                onChanged = { quantity: BigDecimal ->
                    itemDataEvents.postValue(
                        Event(
                            PurchaseInvoiceViewModel.ItemData(item, quantity)
                        )
                    )
                },
                onMinus = { quantity: BigDecimal ->
                    itemDataEvents.postValue(
                        Event(
                            PurchaseInvoiceViewModel.ItemData(item, quantity)
                        )
                    )
                },
                isSelected = selectedUuids.contains(item.uuid),
                isChanged = observable.loading && pendingItems.containsKey(item.id)
            )
        }
    }
    // True when there are items and the invoice is not sent.
    observable.empty = !observable.loading && models.isNotEmpty()
    observable.notifyChange()
    itemModels.postValue(models)
}
