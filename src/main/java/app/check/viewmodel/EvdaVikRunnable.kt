/*
 * Runs one of two UI actions for the fragment, chosen by an integer code. Action 1 sets progress
 * and button visibility and maxProgress in the view model's bindingState, based on the saving,
 * loaded and reported flags, a simplified-decision preference and the order data. Action 0, and
 * any unrecognised code, pops the fragment's navigation back stack.
 */
package app.check.viewmodel

import android.view.View

import androidx.navigation.fragment.findNavController

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.EvdaVikFragment
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.prefs.BoolPref

class EvdaVikRunnable(
    val fragment: EvdaVikFragment,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            ACTION_ADJUST_BUTTON_PANEL_VISIBILITY -> {
                // && binds tighter than ||. The panel is adjusted while saving, or when the OISM check
                // runs and has loaded or been reported.
                if (fragment.viewModel.saving || !fragment.navArgs.oismDisabled && (fragment.viewModel.loaded || fragment.viewModel.reported)) {
                    fragment.viewModel.bindingState.apply {
                        // With the preference on, saving shows the button and hides progress.
                        // Loaded or reported hides both and zeroes maxProgress. When neither
                        // holds, the state is left untouched.
                        if (fragment.userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
                            if (fragment.viewModel.saving) {
                                progressVisibility = View.GONE
                                buttonVisibility = View.VISIBLE
                            } else if (fragment.viewModel.loaded || fragment.viewModel.reported) {
                                maxProgress = 0
                                progressVisibility = View.GONE
                                buttonVisibility = View.GONE
                            }
                        } else {
                            progressVisibility = View.VISIBLE
                            // The button is hidden only for an action other than GIVE_ORDER on an
                            // order that has online payments. A GIVE_ORDER action always shows it.
                            buttonVisibility = if (fragment.navArgs.orderAction != OrderAction.GIVE_ORDER.name
                                && !fragment.viewModel.orderContainer.onlineOrderPayments.isNullOrEmpty()
                            ) View.GONE else View.VISIBLE
                        }
                    }
                } else {
                    // Only maxProgress is reset here; progress and button visibility keep their
                    // previous values.
                    fragment.viewModel.bindingState.apply {
                        maxProgress = 0
                    }
                }
            }
            // The else branch also pops, so any unknown action code navigates back.
            ACTION_POP_BACK_STACK -> fragment.findNavController().popBackStack()
            else -> fragment.findNavController().popBackStack()
        }
    }

    companion object {
        private const val ACTION_POP_BACK_STACK = 0
        private const val ACTION_ADJUST_BUTTON_PANEL_VISIBILITY = 1
    }

}
