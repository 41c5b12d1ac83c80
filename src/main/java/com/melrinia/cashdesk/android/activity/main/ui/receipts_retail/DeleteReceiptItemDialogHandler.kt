/*
 * Receives a receipt item and posts an Event to dialogData with a Yes/No dialog whose positive
 * callback is a DeleteReceiptItemConfirmAction for that item. It works the same way as the
 * receipt-level delete handler but uses the item message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import app.base.DialogData
import app.base.Event

class DeleteReceiptItemDialogHandler(
    private val fragment: ReceiptsRetailFragment
) : (ReceiptItem) -> kotlin.Unit {

    override fun invoke(receiptItem: ReceiptItem): kotlin.Unit {
        // getString requires the fragment to be attached when the handler is invoked.
        fragment.viewModel.dialogData.postValue(
            Event(
                DialogData(
                    message = fragment.getString(R.string.delete_receipt_item),
                    positiveText = fragment.getString(R.string.yes),
                    negativeText = fragment.getString(R.string.no),
                    onPositive = DeleteReceiptItemConfirmAction(fragment, receiptItem),
                    receiptType = fragment.viewModel.receiptType
                )
            )
        )
    }

}
