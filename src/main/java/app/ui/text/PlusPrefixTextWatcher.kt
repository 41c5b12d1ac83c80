/*
 * Keeps an EditText starting with +7: text without that prefix is replaced by just +7 with the
 * cursor at the end, then the platform formatter's afterTextChanged runs.
 */
package app.ui.text

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Selection
import android.widget.EditText

class PlusPrefixTextWatcher(private val editText: EditText?) : PhoneNumberFormattingTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        if (!text.startsWith("+7")) {
            editText?.setText("+7")
            Selection.setSelection(editText?.text, editText?.text?.length!!)
        }
        super.afterTextChanged(s)
    }
}
