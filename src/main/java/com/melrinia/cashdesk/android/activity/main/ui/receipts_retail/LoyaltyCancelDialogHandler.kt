/*
 * Receives a receipt entity. If the receipt carries loyalty info, the handler posts an Event to
 * dialogData that shows an OK/Cancel dialog. The positive callback is a
 * LoyaltyCancelConfirmAction, which clears discounts and loyalties for that entity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.base.DialogData
import app.base.Event

class LoyaltyCancelDialogHandler(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : (ReceiptContainerEntity) -> kotlin.Unit {

    override fun invoke(entity: ReceiptContainerEntity): kotlin.Unit {
        // sessionStatus.value can be null, for example before any status has been published. In
        // that case currentReceipt is null.
        val currentReceipt = fragment.receiptsRetailViewModel.sessionStatus.value?.receipt
        // The condition checks the entity that was passed in, not the session's current receipt.
        if (entity.loyaltyInfo != null) {
            fragment.viewModel.dialogData.postValue(
                Event(
                    DialogData(
                        message = fragment.getString(R.string.cancel_loyalty_dialog),
                        positiveText = fragment.getString(R.string.ok),
                        negativeText = fragment.getString(R.string.cancel),
                        onPositive = LoyaltyCancelConfirmAction(fragment, entity),
                        receiptType = fragment.viewModel.receiptType
                    )
                )
            )
        } else {
            bundleOf(
                "receiptId" to currentReceipt?.id,
                "receiptType" to currentReceipt?.receipt?.type
            )
        }
    }

}
