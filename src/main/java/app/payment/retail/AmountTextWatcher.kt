/*
 * Watches text edits and, whenever the fragment's textInputCard field holds text after a change,
 * posts an EvriTorActionRunnable with action 2 to the UI thread, so the view model recalculates
 * amounts.
 */
package app.payment.retail

import android.text.Editable
import android.text.TextWatcher
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment

class AmountTextWatcher(private val fragment: EvriTorFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        with(fragment) {
            // A field left empty after an edit triggers no recalculation.
            if (binding.textInputCard.editText?.text?.isNotEmpty() == true) {
                requireActivity().runOnUiThread(EvriTorActionRunnable(fragment, 2))
            }
        }
    }
}
