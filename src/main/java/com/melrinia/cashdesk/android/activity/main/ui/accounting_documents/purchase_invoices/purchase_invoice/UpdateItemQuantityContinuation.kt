package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import java.math.BigDecimal

/**
 * Update purchase invoice item quantity information.
 * @param nomenclatureId the item's nomenclature id
 * @param quantity new item quantity value
 */
internal suspend fun PurchaseInvoiceViewModel.updateItemQuantity(
    nomenclatureId: Long, quantity: BigDecimal
) {
    val localItem = accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentAndNomenclature(purchaseInvoiceId!!, nomenclatureId)!!
    // A quantity set back to the original value drops the pending change
    var isNecessaryRemoveChange = false
    // compareTo ignores BigDecimal scale, so 1.0 and 1.00 count as equal.
    for (i in invoiceItems) {
        if (i.uuid == localItem.uuid) {
            if (i.quantity.compareTo(quantity) == 0) {
                pendingItems.remove(localItem.id)
                isNecessaryRemoveChange = true
                break
            }
        }
    }
    // Records a change only when the quantity differs from the stored one and was not just set
    // back to the original.
    if (localItem.quantity.compareTo(quantity) != 0 && !isNecessaryRemoveChange) {
        pendingItems[localItem.id] = PurchaseInvoiceViewModel.ChangedInfo(
            documentId = localItem.documentId,
            nomenclatureId = localItem.nomenclatureId,
            quantity = quantity
        )
    }
    // The stored quantity is updated every time, including when the change was dropped.
    accountingDocumentsRepository.updatePurchaseInvoiceItem(
        documentId = purchaseInvoiceId!!,
        nomenclatureId = localItem.nomenclatureId,
        newQty = quantity
    )
    loadData(null)
}
