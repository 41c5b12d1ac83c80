/*
 * Appends a copy of an item, given a fresh random UUID as its uid, to the current receipt, then
 * saves it and notifies observers; a missing receipt or any exception is reported through
 * errorMessage.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import app.base.Event
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import java.util.UUID

suspend fun ReceiptsRetailViewModel.`duplicateReceiptItem$lambda$0`(
    receiptItem: ReceiptItem,
) {
    try {
        val receiptContainer = receiptContainer
        if (receiptContainer == null) {
            errorMessage.postValue(Event("Текущий чек не найден"))
            return
        }
        // As with item deletion, a receipt with loyalty info is merged and saved before the copy
        // is added.
        if (receiptContainer.loyaltyInfo != null) {
            receiptContainer.receipt.items =
                ReceiptItemMerger.mergeItems(receiptContainer)
            receiptsRepository.saveReceipt(receiptContainer)
        }

        // Создаем полную копию товара с новым UID
        val duplicatedItem = receiptItem.copy(
            uid = UUID.randomUUID().toString()
        )

        // Only uid is overridden in the copy, so children of the original keep pointing at the
        // original's uid and are not duplicated.
        receiptContainer.receipt.items = receiptContainer.receipt.items.toMutableList<ReceiptItem>().apply {
            add(duplicatedItem)
        }
        receiptsRepository.saveReceipt(receiptContainer)
        receiptEventLiveData.postValue(ReceiptEvent(receiptContainer, ReceiptEventActionType.UPDATED, null))
        infoMessage.postValue(Event(context.getString(R.string.receipt_item_duplicated)))
    } catch (e: Exception) {
        errorMessage.postValue(Event(e.message ?: context.getString(R.string.error_duplicate_receipt_item)))
    }
}
