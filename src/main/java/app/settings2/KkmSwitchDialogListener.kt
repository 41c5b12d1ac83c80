/*
 * Dialog button handler that sets two linked switches by mode, whichever button was pressed. Mode
 * 0 enables useRandomKkmPref and unchecks keepKktConnectionTypePref. Any other mode unchecks and
 * disables useRandomKkmPref and checks keepKktConnectionTypePref.
 */
package app.settings2

import android.content.DialogInterface
import androidx.preference.SwitchPreferenceCompat

class KkmSwitchDialogListener(
    private val useRandomKkmPref: SwitchPreferenceCompat,
    private val keepKktConnectionTypePref: SwitchPreferenceCompat,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                useRandomKkmPref.isEnabled = true
                keepKktConnectionTypePref.isChecked = false
            }
            else -> {
                useRandomKkmPref.isChecked = false
                useRandomKkmPref.isEnabled = false
                keepKktConnectionTypePref.isChecked = true
            }
        }
    }
}
