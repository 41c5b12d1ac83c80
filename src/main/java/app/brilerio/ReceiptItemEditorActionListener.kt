/*
 * Handles keyboard action keys on the receipt item form, and the constructor's kind picks which
 * field it serves and where the action leads.
 */
package app.brilerio

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment

class ReceiptItemEditorActionListener(
    private val fragment: ReceiptItemEditFragment,
    private val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // Done clicks the add button, and returning false still lets the editor run its
                // own default Done handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.binding.addButton.performClick()
                }
                return false
            }
            1 -> {
                // Returning true after moving focus consumes the Next action, so the editor's own
                // focus search is skipped, while other actions fall through with false.
                return if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fragment.binding.quantityInput.requestFocus()
                    true
                } else {
                    false
                }
            }
            2 -> {
                return if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Kind 2 leads to the VAT field, and kind 1 leads to quantity.
                    fragment.binding.vatInput.requestFocus()
                    true
                } else {
                    false
                }
            }
            else -> {
                // Unlisted kinds behave like kind 1.
                return if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fragment.binding.quantityInput.requestFocus()
                    true
                } else {
                    false
                }
            }
        }
    }
}
