/*
 * Validates and sends the current purchase invoice with all its items. It reads the items and the
 * invoice through the repository's DAOs and stops unless the count of selected uuids equals the
 * item count. It then sets the accepted-with-difference flag, copies each item field by field into
 * a PurchaseInvoiceItem, and wraps the converted invoice and items in a DocumentContainer for
 * editPurchaseInvoice. inProgress is set on entry and cleared on both the early-return path and
 * the normal path.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import androidx.lifecycle.viewModelScope
import app.base.Event
import app.database.migrations.ProviderHelper
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocumentType
import kotlinx.coroutines.launch

/**
 * Sends the accepted purchase invoice together with its items; [inProgress] is set while this runs.
 */
internal suspend fun PurchaseInvoiceViewModel.applyInvoice() {
    inProgress.set(true)

    // Both !! throw if purchaseInvoiceId is null or the DAO returns null.
    val localItems = accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(purchaseInvoiceId!!)!!
    // Every item has to be selected
    if (selectedUuids.size != localItems.size) {
        // Only the counts are compared. For example, 3 selected uuids and 3 items pass, whichever
        // uuids were selected.
        errorMessage.postValue(Event(context.getString(R.string.purchase_invoice_unselected)))
        // Cleared before the early return so the flag does not stay set after the refusal.
        inProgress.set(false)
        return
    }
    val localInvoice = accountingDocumentsRepository.purchaseInvoiceDao.getById(purchaseInvoiceId!!)!!

    // Because && short-circuits, askAcceptDifference runs only when a GLOBAL_PURCHASE_ORDER
    // related document exists and pendingItems is empty. If a pending change exists, the flag is
    // true without asking. If no such related document exists, the flag is false.
    val acceptedWithDifference = localInvoice.relatedDocuments.any {
        it.relatedDocumentType == RelatedDocumentType.GLOBAL_PURCHASE_ORDER
    } && if (pendingItems.isEmpty()) {
        askAcceptDifference()
    } else {
        true
    }
    // Set before conversion and before saveInvoice later receives localInvoice.
    localInvoice.acceptedWithDifference = acceptedWithDifference

    val invoice = AccountingDocumentsRepository.toPurchaseInvoice(localInvoice)
    val items = localItems.map {
        PurchaseInvoiceItem(
            uuid = it.uuid,
            quantity = it.quantity,
            vatId = it.vatId,
            vatAmount = it.vatAmount,
            remainQuantity = it.remainQuantity,
            name = it.name,
            vatValue = it.vatValue,
            validEndTime = it.validEndTime,
            id = it.id,
            documentId = it.documentId,
            nomenclatureId = it.nomenclatureId,
            vendorCode = it.vendorCode,
            barcode = it.barcode,
            unitCode = it.unitCode,
            purchasePrice = it.purchasePrice,
            sellingPrice = it.sellingPrice,
            amount = it.amount,
            currencyCode = it.currencyCode,
            nomenclatureFeatures = it.nomenclatureFeatures
        )
    }
    val container = DocumentContainer(
        document = invoice,
        items = items
    )

    // documentId uses !!, so this throws if the converted document has no id. On success,
    // saveInvoice runs in viewModelScope with the updated localInvoice. On failure, ProviderHelper
    // posts the error into errorMessage.
    accountingDocumentsRepository.editPurchaseInvoice(
        organizationId = container.document.organizationId,
        documentId = container.document.id!!,
        container = container,
        onSuccess = {
            viewModelScope.launch { saveInvoice(localInvoice) }
        },
        onError = {
            ProviderHelper.postMessage(it, errorMessage)
        }
    )
    inProgress.set(false)
}
