/*
 * Removes a mark code from weightMarks or elteTec, chosen by the view model's isWeight, then calls
 * applyFilter(null).
 */
package app.ui.evvevex

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel

class RemoveMarkCodeHandler(val viewModel: EvveVexViewModel) : (String) -> Unit {
    override fun invoke(markCodeForRemove: String) {
        // When isWeight is true, weightMarks must be non-null, or !! throws.
        if (viewModel.isWeight) {
            viewModel.weightMarks!!.remove(markCodeForRemove)
            viewModel.applyFilter(null)
        } else {
            viewModel.elteTec.remove(markCodeForRemove)
            viewModel.applyFilter(null)
        }
    }
}
