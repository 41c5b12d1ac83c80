/*
 * Fragment-result listener that ignores its key and bundle and runs the view model's step 4 with
 * printing on, forwarding the pending-print value and completion callback.
 */
package app.zalbera.payment

import android.os.Bundle
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment

class CardPaymentEnabledAction(
    private val fragment: ZalbeRaPaymentFragment
): ((String, Bundle) -> Unit) {

    override fun invoke(key: String, result: Bundle) {
        fragment.viewModel.processStep(4, printFlag = true, pendingPrintFlag = fragment.viewModel.pendingPrint, onPrintComplete = fragment.viewModel.onComplete)
    }
}
