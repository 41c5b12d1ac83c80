/*
 * Handles IME actions for the weight form's inputs. The constructor's actionKind picks the
 * behaviour, and both branches act through the fragment's binding.
 */
package app.weight

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightFragment

class WeightEditorActionListener(private val fragment: WeightFragment,
                                 private val actionKind: Int): TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 0 = confirm on "done", anything else = move focus on "next"
        when(actionKind){
            // Clicks apply on Done but still returns false, so the editor's own Done handling also
            // runs. Only the Next branch consumes the event.
            0 -> if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.binding.applyButton.performClick()
            }
            else -> if (actionId == EditorInfo.IME_ACTION_NEXT) {
                fragment.binding.secondInput.requestFocus()
                return true
            }
        }
        return false
    }
}
