package app.prefs

import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat

/** Dialog of the CPS multi-checkbox preference; its content is the preference's dialog layout. */
class MultiCheckBoxCpsDialog : PreferenceDialogFragmentCompat() {

    override fun onDialogClosed(positiveResult: Boolean) {}

    companion object {
        fun newInstance(key: String) = MultiCheckBoxCpsDialog().apply { arguments = bundleOf(ARG_KEY to key) }
    }
}
