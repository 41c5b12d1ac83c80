/*
 * Clears the industry requisite, saves the receipt and posts a disabled flag of false, so the
 * control is re-enabled. Unlike the continue action, it posts no receipt event.
 */
package app.evdavik.nav

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel
import app.base.Event

internal class IgnoreErrorsAction(private val viewModel: RetailEvdaVikViewModel) {
    suspend operator fun invoke() {
        viewModel.setIndustryRequisite(null)
        with(viewModel) {
            receiptsRepository.saveReceipt(getReceiptContainer())
            disabledLiveData.postValue(Event(false))
        }
    }
}
