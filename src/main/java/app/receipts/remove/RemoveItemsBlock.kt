/*
 * Drops the view model's listed items from the loaded receipt, saves the receipt and reports the
 * outcome through the view model's LiveData fields. If the receipt ends up empty, its mark
 * validation flags are cleared and an error event is posted. Otherwise both flags are set, and a
 * finished event follows a summary message with Russian plural forms.
 */
package app.receipts.remove

import app.base.Event
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

class RemoveItemsBlock(
    private val viewModel: RemoveInvalidItemsViewModel,
) {


    suspend fun removeItems(){
        val uids = viewModel.receiptItems.map { it.uid }
        val itemsInReceipt  =viewModel.receiptContainer.receipt.items
        val newItems = mutableListOf<ReceiptItem>()
        val itemsToRemove = mutableListOf<ReceiptItem>()
        // Items are matched by uid only, so every receipt entry whose uid is in the list is
        // dropped, including several entries that share one uid.
        itemsInReceipt.forEach { item ->
            if (uids.contains(item.uid)) itemsToRemove.add(item)
            else newItems.add(item)
        }
        viewModel.receiptContainer.receipt.items = newItems
        if (viewModel.receiptContainer.receipt.items.isEmpty()){
            viewModel.receiptContainer.receipt.markValidationProcessed = false
            viewModel.receiptContainer.receipt.marksValidated = false
            viewModel.receiptsRepository.saveReceipt(viewModel.receiptContainer)
            viewModel.receiptEventLive.postValue(ReceiptEvent(viewModel.receiptContainer, ReceiptEventActionType.UPDATED, null))
            viewModel.infoMessage.postValue(Event(viewModel.context.getString(R.string.empty_receipt_error)))
            viewModel.errorEvent.postValue(Event(Any()))
        }else{
            viewModel.receiptContainer.receipt.markValidationProcessed = true
            viewModel.receiptContainer.receipt.marksValidated = true
            viewModel.receiptsRepository.saveReceipt(viewModel.receiptContainer)

            viewModel.receiptEventLive.postValue(ReceiptEvent(viewModel.receiptContainer, ReceiptEventActionType.UPDATED, null))

            // Russian plural forms depending on the number of removed items
            val itemCount = viewModel.receiptItems.count()
            // The count comes from the items passed in, not from how many matched in the receipt.
            // For example, 21 takes the singular form, while 11 fails the %100 check and takes the
            // plural.
            val deletedWordCount = when {
                itemCount % 10 == 1 && itemCount % 100 != 11 -> "удалён"
                else -> "удалены"
            }
            val productWordCount = when {
                itemCount % 10 == 1 && itemCount % 100 != 11 -> "товар"
                // The middle form covers endings 2 to 4 outside the teens: 22 gives 22%10=2 and
                // 22%100=22, so it applies, but 12 falls through to the last branch.
                itemCount % 10 in 2..4 && itemCount % 100 !in 10..19 -> "товара"
                else -> "товаров"
            }
            val failedItemsWordCount = when {
                itemCount % 10 == 1 && itemCount % 100 != 11 -> "который не прошёл проверку"
                else -> "которые не прошли проверку"
            }
            val message =
                "Из чека $deletedWordCount $itemCount $productWordCount, $failedItemsWordCount"

            viewModel.infoMessage.postValue(Event(message))
            viewModel.finishedEvent.postValue(Event(true))
        }



    }
}
