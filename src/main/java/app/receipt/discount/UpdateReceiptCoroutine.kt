package app.receipt.discount

import androidx.lifecycle.viewModelScope
import app.base.DialogData
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/**
 * Recomputes the discount from the current loyalty info before saving, so the saved receipt
 * carries the updated totals.
 */
private suspend fun ReceiptDiscountViewModel.updateReceipt() {
    loyaltyInfoLiveData.value?.let {
        updateDiscount(it)
    }
    // set when saving has to wait for the user to decide about the applied loyalty
    var hasApplied = false
    receiptsRepository.saveReceipt(container, discountedItems, receiptItems!!, loyaltyInfoLiveData.value,
        discountInput.text, loyaltyInfoLiveData.value?.totalDiscount,
        onCancelLoyalty = { receipt, discount ->
            dialogData.postValue(
                Event(
                    DialogData(
                        title = null,
                        text = context.getString(R.string.cancel_loyalty_dialog),
                        positiveButtonText = context.getString(R.string.yes),
                        negativeButtonText = context.getString(R.string.cancel),
                        onPositiveFunction = DeleteLoyaltiesAction(this, receipt, discount),
                        onNegativeFunction = { viewModelScope.launch { deleteLoyalties(receipt) } },
                        receiptType = receiptType)))
            hasApplied = true
        })
    // The container is only refetched when no loyalty dialog was posted; otherwise the dialog's
    // actions decide what happens next.
    if (!hasApplied) container.id.let {
        containerEvent.postValue(Event(receiptsRepository.remoteSource.fetchContainer(it))) }
}
