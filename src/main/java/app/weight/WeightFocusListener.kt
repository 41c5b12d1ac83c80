/*
 * Copies which input of the weight form has focus into the view model's form state. The form's
 * total and quantity setters read that state to decide whether to recalculate.
 */
package app.weight

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData

class WeightFocusListener(private val fragment: WeightFragment,
                          private val focusField: Int): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // 0 = price field, 1 = quantity field, anything else = total field
        when(focusField){
            0 -> if (hasFocus) {
                fragment.viewModel.weightForm.currentFocus = ReceiptItemViewData.CurrentFocus.PRICE
            } else {
                // Losing focus resets currentFocus to null, so no field counts as being edited.
                // The total and quantity setters then stop triggering recalculation until a field
                // gains focus again.
                fragment.viewModel.weightForm.currentFocus = null
            }
            1 -> if (hasFocus) {
                fragment.viewModel.weightForm.currentFocus = ReceiptItemViewData.CurrentFocus.QUANTITY
            } else {
                fragment.viewModel.weightForm.currentFocus = null
            }
            else -> if (hasFocus) {
                fragment.viewModel.weightForm.currentFocus = ReceiptItemViewData.CurrentFocus.TOTAL
            } else {
                fragment.viewModel.weightForm.currentFocus = null
            }
        }
    }
}
