/*
 * Removes an item together with every item whose parentUid equals its uid, reapplies cached
 * actions to the rest, saves, and notifies observers, reporting failures through errorMessage
 * instead of throwing.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import app.base.Event
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

suspend fun ReceiptsRetailViewModel.`deleteReceiptItem$lambda$0`(
    receiptItem: ReceiptItem,
) {
    try {

        val receiptContainer = receiptContainer
        if (receiptContainer == null) {
            errorMessage.postValue(Event("Текущий чек не найден"))
            return
        }

        // A receipt with loyalty info is merged and saved first, so the filter below runs on the
        // merged item list.
        if (receiptContainer.loyaltyInfo != null) {
            receiptContainer.receipt.items =
                ReceiptItemMerger.mergeItems(receiptContainer)
            receiptsRepository.saveReceipt(receiptContainer)
        }

        // Удаляем позицию и позиции, вложенные в неё
        val updated = receiptContainer.receipt.items.filterNot { ri ->
            ri.uid == receiptItem.uid || ri.parentUid == receiptItem.uid
        }.toMutableList()
        // Only direct children are removed: an item whose parent is itself a child of the deleted
        // item stays.
        receiptContainer.receipt.items = updated
        // The cached actions get an ArrayList copy of the filtered items, and the receipt is saved
        // only after that call.
        actionsCache.applyActionsToReceipt(ArrayList(updated), receiptContainer)
        receiptsRepository.saveReceipt(receiptContainer)
        receiptEventLiveData.postValue(ReceiptEvent(receiptContainer, ReceiptEventActionType.UPDATED, null))
        infoMessage.postValue(Event(context.getString(R.string.receipt_item_deleted)))
    } catch (e: Exception) {
        // A null exception message falls back to the localized delete-error string.
        errorMessage.postValue(Event(e.message ?: context.getString(R.string.error_delete_receipt_item)))
    }
}
