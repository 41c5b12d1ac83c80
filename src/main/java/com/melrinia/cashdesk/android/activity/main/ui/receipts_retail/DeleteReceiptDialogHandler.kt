package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.base.DialogData
import app.base.Event

/**
 * Asks before deleting a whole receipt; only the first action is wired to a delete.
 */
class DeleteReceiptDialogHandler(
    private val fragment: ReceiptsRetailFragment
) : (ReceiptContainerEntity) -> kotlin.Unit {

    override fun invoke(receipt: ReceiptContainerEntity): kotlin.Unit {
        fragment.viewModel.dialogData.postValue(
            Event(
                DialogData(
                    title = fragment.getString(R.string.delete_receipt),
                    firstActionText = fragment.getString(R.string.yes),
                    secondActionText = fragment.getString(R.string.no),
                    firstAction = DeleteReceiptConfirmAction(fragment, receipt),
                    receiptType = fragment.viewModel.receiptType
                )
            )
        )
    }

}
