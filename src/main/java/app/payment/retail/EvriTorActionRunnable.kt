/*
 * Runs one of two UI actions on the fragment's amount fields, chosen by an integer code: 0 blanks
 * and unfocuses every field, and any other code, such as the 2 that AmountTextWatcher passes, asks
 * the view model to recalculate amounts.
 */
package app.payment.retail

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment

class EvriTorActionRunnable(
    private val fragment: EvriTorFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> with(fragment) {
                amountsViewModel.amountFields.forEach {
                    it.inputLayout?.editText?.setText("")
                    it.inputLayout?.editText?.clearFocus()
                }
            }

            else -> fragment.amountsViewModel.recalculateAmounts(null)
        }
    }
}
