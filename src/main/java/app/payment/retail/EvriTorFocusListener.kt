/*
 * Forwards focus changes of one EditText to the UI thread as a mode-0 PaymentActionRunnable, which
 * points the fragment's cash input at that EditText when it gains focus.
 */
package app.payment.retail

import android.view.View
import android.widget.EditText
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment

class EvriTorFocusListener(
    private val fragment: EvriTorFragment,
    private val editText: EditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.requireActivity().runOnUiThread(
            PaymentActionRunnable(fragment, hasFocus, editText)
        )
    }
}
