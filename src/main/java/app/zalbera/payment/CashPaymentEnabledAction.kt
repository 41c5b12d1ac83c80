/*
 * Fragment-result listener that ignores its key and bundle and runs the view model's step 2 with
 * fiscalization on, forwarding the pending-print value and completion callback.
 */
package app.zalbera.payment

import android.os.Bundle
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment

class CashPaymentEnabledAction(
    private val fragment: ZalbeRaPaymentFragment
): ((String, Bundle) -> Unit) {

    override fun invoke(key: String, result: Bundle) {
        fragment.viewModel.processStep(2, fiscalizeFlag = true, pendingPrintFlag = fragment.viewModel.pendingPrint, onPrintComplete = fragment.viewModel.onComplete)
    }
}
