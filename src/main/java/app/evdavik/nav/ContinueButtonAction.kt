/*
 * Run as a suspending function, this clears the industry requisite, saves the receipt and notifies
 * observers with an UPDATED receipt event, then disables the control.
 */
package app.evdavik.nav

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel
import app.base.Event
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType

internal class ContinueButtonAction(private val viewModel: RetailEvdaVikViewModel) {
    suspend operator fun invoke() {
        // Runs before the save, so whatever this setter changes is in place when the receipt is
        // stored.
        viewModel.setIndustryRequisite(null)
        with(viewModel) {
            receiptsRepository.saveReceipt(getReceiptContainer())
            resultLiveData.postValue(
                ReceiptEvent(getReceiptContainer(), ReceiptEventActionType.UPDATED)
            )
            disabledLiveData.postValue(Event(true))
        }
    }
}
