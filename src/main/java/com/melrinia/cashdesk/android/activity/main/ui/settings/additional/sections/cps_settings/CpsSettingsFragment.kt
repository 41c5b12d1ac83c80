/*
 * Shows the CPS settings screen from R.xml.cps_preferences, then adjusts two of its preferences
 * once the base class has run.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings

import android.os.Bundle
import androidx.preference.EditTextPreference
import app.settings2.SettingsPreferencesFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps.MultiCheckBoxCpsPreference

class CpsSettingsFragment : SettingsPreferencesFragment() {

    override fun getPreferenceXml(): Int { return R.xml.cps_preferences }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The lookups below need the preference screen that super sets up; this class never
        // inflates anything itself.
        super.onCreatePreferences(savedInstanceState, rootKey)

        // Both lookups use !!, so each key must exist in the loaded XML or creating the screen
        // throws.
        findPreference<EditTextPreference>("slip_receipt_waiting_time")!!
            .setOnBindEditTextListener { editText -> editText.isCursorVisible = true }

        // The multi-checkbox entry stays in the XML but is hidden from the user.
        findPreference<MultiCheckBoxCpsPreference>("multi_checkbox_preference")!!.isVisible = false
    }
}
