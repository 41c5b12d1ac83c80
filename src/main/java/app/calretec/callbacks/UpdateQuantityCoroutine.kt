/*
 * Re-reads the view model's current receipt container from the repository and posts it as an
 * UPDATED ReceiptEvent. When notify is true, it also posts a dialog event.
 */
package app.calretec.callbacks

import app.base.Event
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType

suspend fun updateQuantityCoroutine(viewModel: CalretecViewModel, notify: Boolean) {
    // Both viewModel.receipt and the container fetched by its id must be non-null here, or !!
    // throws before any event is posted.
    viewModel.resultEvents.postValue(ReceiptEvent(viewModel.receiptsRepository.getReceiptContainer(viewModel.receipt!!.id)!!, ReceiptEventActionType.UPDATED, null))
    if(notify) viewModel.dialogEvents.postValue(Event(Any()))
}
