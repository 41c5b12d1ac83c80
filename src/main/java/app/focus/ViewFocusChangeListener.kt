/*
 * Handles focus changes according to kind. Kind 0 enables a CashInputViewV2's buttons exactly
 * while it has focus. Any other kind treats the target as an array of EditText fields and hides
 * the keyboard once none of them holds focus.
 */
package app.focus

import android.view.View
import android.widget.EditText
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2
import com.google.android.material.internal.ViewUtils

class ViewFocusChangeListener(
    private val target: Any,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> (target as CashInputViewV2)
                .setButtonsEnabled(hasFocus)
            // Material's DateSelector auto-hide listener: the keyboard goes once none of the fields has focus
            else -> if (@Suppress("UNCHECKED_CAST") (target as Array<EditText>).none { it.hasFocus() }) {
                ViewUtils.hideKeyboard(view, false)
            }
        }
    }
}
