/*
 * Removes a mark code from weightMarks and calls applyFilter(null) without checking isWeight; !!
 * throws if weightMarks is null.
 */
package app.ui.evvevex

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel

class RemoveWeightMarkCodeHandler(val viewModel: EvveVexViewModel) :
    (String) -> Unit {
    override fun invoke(markCodeForRemove: String) {
        viewModel.weightMarks!!.remove(markCodeForRemove)
        viewModel.applyFilter(null)
    }
}
