/*
 * Shows a stored number in a NumberPicker dialog limited to 1 through 24 and writes the chosen
 * value back as a string. onCreateDialogView builds the picker, onBindDialogView then loads the
 * persisted value into it, and onDialogClosed persists the new value only when the dialog is
 * confirmed and the change listener accepts it.
 */
package dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.NumberPicker
import androidx.preference.PreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.NumberPickerPreference

class NumberPickerPreferenceDialog : PreferenceDialogFragmentCompat() {
    private lateinit var numberPicker: NumberPicker

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)

        val numberPreference = preference as NumberPickerPreference
        val savedValue = numberPreference.persistedValue()
        // isDigitsOnly is true for an empty string, so the emptiness check is also needed; "7"
        // gives 7, while "" or "-3" falls back to 12.
        numberPicker.value = if (TextUtils.isDigitsOnly(savedValue) && savedValue.isNotEmpty()) savedValue.toInt() else 12
    }

    /**
     * onBindDialogView runs after this method and relies on numberPicker already being assigned
     * here.
     */
    override fun onCreateDialogView(context: Context): View {
        numberPicker = NumberPicker(context).apply {
            minValue = 1
            maxValue = 24
        }
        return numberPicker
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // Clearing focus commits any number still being typed in the picker's text field, so
            // value reflects it.
            numberPicker.clearFocus()
            val newValue = numberPicker.value.toString()
            // A listener returning false vetoes the change and nothing is persisted.
            if (preference.callChangeListener(newValue)) {
                val numberPreference = preference as NumberPickerPreference
                numberPreference.persistValue(newValue)
                preference.summary
            }
        }
    }

    companion object {
        /**
         * The key is stored under ARG_KEY so the base fragment can find the matching preference.
         */
        fun newInstance(key: String) = NumberPickerPreferenceDialog().apply { arguments = androidx.core.os.bundleOf(ARG_KEY to key) }
    }
}
