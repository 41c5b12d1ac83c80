package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import java.math.BigDecimal

/**
 * Update purchase invoice item quantity information.
 * @param itemId item id
 * @param quantity new item quantity value
 */
internal suspend fun PurchaseInvoiceViewModel.updateItemQuantity(
    itemId: Long, quantity: BigDecimal
) {
    val localItem = repository.purchaseInvoiceItemDao.getItem(invoiceId!!, itemId)!!
    // A quantity set back to the original value drops the pending change
    var isNecessaryRemoveChange = false
    // compareTo ignores BigDecimal scale, so 1.0 and 1.00 count as equal.
    for (i in originalItems) {
        if (i.uuid == localItem.uuid) {
            if (i.quantity.compareTo(quantity) == 0) {
                changes.remove(localItem.uuid)
                isNecessaryRemoveChange = true
                break
            }
        }
    }
    // Records a change only when the quantity differs from the stored one and was not just set
    // back to the original.
    if (localItem.quantity.compareTo(quantity) != 0 && !isNecessaryRemoveChange) {
        changes[localItem.uuid] = PurchaseInvoiceViewModel.PendingItemChange(
            documentId = localItem.documentId,
            nomenclatureId = localItem.nomenclatureId,
            quantity = quantity
        )
    }
    // The stored quantity is updated every time, including when the change was dropped.
    repository.updatePurchaseInvoiceItemQuantity(
        docId = invoiceId!!,
        itemId = itemId,
        quantity = quantity
    )
    refreshObservable()
}
