/*
 * Receives a receipt and asks the view model to show a Yes/No dialog by posting an Event to
 * dialogData. The positive callback is a DeleteReceiptConfirmAction bound to that same receipt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.base.DialogData
import app.base.Event

class DeleteReceiptDialogHandler(
    private val fragment: ReceiptsRetailFragment
) : (ReceiptContainerEntity) -> kotlin.Unit {

    override fun invoke(receipt: ReceiptContainerEntity): kotlin.Unit {
        // The labels are resolved with fragment.getString when the handler runs, which throws if
        // the fragment is no longer attached.
        fragment.viewModel.dialogData.postValue(
            Event(
                DialogData(
                    message = fragment.getString(R.string.delete_receipt),
                    positiveText = fragment.getString(R.string.yes),
                    negativeText = fragment.getString(R.string.no),
                    onPositive = DeleteReceiptConfirmAction(fragment, receipt),
                    receiptType = fragment.viewModel.receiptType
                )
            )
        )
    }

}
