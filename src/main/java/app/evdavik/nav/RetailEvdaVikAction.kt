/*
 * Runnable acting on a RetailEvdaVikFragment by kind. Kind 0 triggers the activity's back
 * navigation. Any other kind sets visibilities in the view model's markCodeBuffer and sends a
 * binding notification after each change.
 */
package app.evdavik.nav

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikFragment
import com.melrinia.cashdesk.android.prefs.BoolPref

class RetailEvdaVikAction(val fragment: RetailEvdaVikFragment, val kind: Int): Runnable {
    override fun run() {
        when(kind) {
            0 -> fragment.requireActivity().onBackPressed()
            // the numbers below are data binding property ids
            else -> if (!fragment.viewModel.oismDisabled && (!fragment.args.czDisabled || !fragment.args.isRetailProcess && !fragment.args.isCheckInOnlineMode)) {
                fragment.viewModel.markCodeBuffer.apply {
                    czVisibility = View.VISIBLE
                    notifyPropertyChanged(125)
                }
            } else {
                fragment.viewModel.markCodeBuffer.apply {
                    czVisibility = View.GONE
                    notifyPropertyChanged(125)
                    oismVisibility = View.VISIBLE
                    notifyPropertyChanged(161)
                    // With the simplified decision making preference on, the retail part is hidden
                    // while oism stays visible.
                    if (fragment.userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
                        retailVisibility = View.GONE
                        notifyPropertyChanged(252)
                    } else {
                        retailVisibility = View.VISIBLE
                        notifyPropertyChanged(252)
                    }
                }
            }
        }
    }
}
