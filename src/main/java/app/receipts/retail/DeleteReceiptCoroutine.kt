/*
 * Deletes a receipt by id, then reloads the remaining receipts of the current type for the org and
 * trade object, and publishes the result.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

suspend fun ReceiptsRetailViewModel.`deleteReceipt$lambda$0`(receiptContainer: ReceiptContainerEntity) {
    receiptsRepository.receiptDao.deleteById(receiptContainer.id)
    val containers =
        receiptsRepository.loadReceipts(
            receiptType,
            userContext.requiredOrgId(),
            userContext.currentTradeOject!!,
        )

    replaceSymbols = scannersRepository.getReplaceSymbols()
    // With no receipts left, createReceipt is called; otherwise the first reloaded receipt is
    // posted as UPDATED, followed by the whole list wrapped in an Event.
    if (containers.isEmpty()) {
        createReceipt()
    } else {
        receiptEventLiveData.postValue(
            ReceiptEvent(
                containers[0],
                ReceiptEventActionType.UPDATED,
                0,
            ),
        )
        receiptsLiveData.postValue(Event(containers))
    }
}
