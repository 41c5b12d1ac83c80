/*
 * Copies a row's observable text into its text field whenever the bound property changes, and
 * skips the write when the field already shows that text.
 */
package app.payment.amounts

import androidx.databinding.Observable
import app.payment.CustomPaymentTypeHolder
import com.google.android.material.textfield.TextInputLayout

internal class EditTextBindingCallback(
    private val inputLayout: TextInputLayout,
    private val row: CustomPaymentTypeHolder
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val editTextStr: String = inputLayout.editText?.text.toString()
        // The equality check stops setText from re-firing the field's text watchers, which write
        // back into row.text.
        if (editTextStr != row.text.get()) {
            inputLayout.editText?.setText(row.text.get())
        }
    }
}
