/*
 * Handles a fragment result by ignoring its arguments and calling processStep with step 4 and
 * printFlag true. It forwards the view model's pendingPrint and onComplete, mirroring
 * SetSecondFlagFalseListener.
 */
package app.draveren

import android.os.Bundle
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment

class SetSecondFlagTrueListener(private val fragment: DraveRenFragment) :
        (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {

        fragment.viewModel.apply {
            processStep(step = 4, printFlag = true,
                    pendingPrintFlag = fragment.viewModel.pendingPrint,
                    onPrintComplete = fragment.viewModel.onComplete)

        }
    }
}
