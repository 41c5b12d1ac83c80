/*
 * Saves the current receipt with its discount and then posts the reloaded receipt container. If
 * loyalty info is present, it first updates the discount. The save gets a callback that posts a
 * yes/cancel dialog about cancelling the loyalty.
 */
package app.receipt.discount

import androidx.lifecycle.viewModelScope
import app.base.DialogData
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

internal suspend fun ReceiptDiscountViewModel.updateReceipt() {
    loyaltyInfoLiveData.value?.let {
        updateDiscount(it)
    }
    // set when saving has to wait for the user to decide about the applied loyalty
    var hasApplied = false
    // items must be non-null at this point, or the !! throws a NullPointerException before
    // anything is saved.
    receiptsRepository.saveReceipt(container, discountedItems, items!!, loyaltyInfoLiveData.value,
        discountInput.text, loyaltyInfoLiveData.value?.totalDiscount,
        onCancelLoyalty = { receipt, discount ->
            dialogData.postValue(
                Event(
                    DialogData(
                        title = null,
                        message = context.getString(R.string.cancel_loyalty_dialog),
                        positiveText = context.getString(R.string.yes),
                        negativeText = context.getString(R.string.cancel),
                        onPositive = DeleteLoyaltiesAction(receipt, discount),
                        onNegative = { viewModelScope.launch { DeleteLoyaltiesCoroutine(receipt) } },
                        receiptType = receiptType)))
            hasApplied = true
        })
    // The flag is read only after saveReceipt returns. Only a callback that runs before then stops
    // the container event, and the !! throws if no container is found for the id.
    if (!hasApplied) container.id.let {
        containerEvent.postValue(Event(receiptsRepository.getReceiptContainer(it)!!)) }
}
