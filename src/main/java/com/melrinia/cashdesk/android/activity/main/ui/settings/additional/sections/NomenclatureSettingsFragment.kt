/*
 * Shows the "Nomenclature" section, but hides the dialog_for_quantity_nomenclature and
 * marking_control switches as soon as the preferences are created.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.SwitchPreferenceCompat
import app.settings2.SettingsPreferencesFragment
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "Номенклатура".
 */
class NomenclatureSettingsFragment : SettingsPreferencesFragment() {

    override fun getPreferenceXml() = R.xml.nomenclature_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        val settings = AppSettings
        // Both lookups use !!, so if either key is missing from nomenclature_preferences this
        // throws.
        val isShowDialogForNomenclatureQuantity =
            findPreference<SwitchPreferenceCompat>("dialog_for_quantity_nomenclature")!!
        val isDirectRemarkingEnabled =
            findPreference<SwitchPreferenceCompat>("marking_control")!!

        // Hiding a preference only removes it from the screen; its stored value stays as it was.
        isShowDialogForNomenclatureQuantity.isVisible = false
        isDirectRemarkingEnabled.isVisible = false
    }
}
