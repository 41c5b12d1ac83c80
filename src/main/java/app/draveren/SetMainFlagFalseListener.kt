/*
 * Handles a fragment result by ignoring its key and bundle and calling processStep with step 2 and
 * fiscalizeFlag false. It passes along the view model's own pendingPrint and onComplete;
 * SetMainFlagTrueListener differs only in the flag.
 */
package app.draveren

import android.os.Bundle
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment

class SetMainFlagFalseListener(private val fragment: DraveRenFragment) :
        (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
                fragment.viewModel.apply {
                    processStep(
                            step = 2, fiscalizeFlag = false,
                            pendingPrintFlag = fragment.viewModel.pendingPrint,
                            onPrintComplete = fragment.viewModel.onComplete
                    )
                }
    }
}
