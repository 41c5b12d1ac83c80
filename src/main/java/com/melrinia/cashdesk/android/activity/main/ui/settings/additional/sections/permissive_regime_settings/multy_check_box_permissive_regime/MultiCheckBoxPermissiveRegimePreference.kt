/*
 * Supplies a settings entry that opens a dialog showing the layout set in its constructor; the
 * screens that use it handle values and listeners.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.melrinia.cashdesk.android.activity.R

class MultiCheckBoxPermissiveRegimePreference(
    context: Context,
    attrs: AttributeSet?
) : DialogPreference(context, attrs) {
    init {
        dialogLayoutResource = R.layout.pref_dialog_multicheckbox_permissive_regime
    }
}
