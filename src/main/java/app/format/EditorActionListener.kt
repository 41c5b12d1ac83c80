/*
 * Forwards the keyboard's Done action, together with the text input layout, to the submit
 * callback; every other action id is ignored.
 */
package app.format

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.ImeActionCallback
import com.google.android.material.textfield.TextInputLayout

class EditorActionListener(
    private val submitAction: ImeActionCallback?,
    private val layout: TextInputLayout,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitAction!!.onImeAction(layout)
        }
        // Returning false reports the action as unconsumed, so the default handling for it still
        // runs.
        return false
    }
}
