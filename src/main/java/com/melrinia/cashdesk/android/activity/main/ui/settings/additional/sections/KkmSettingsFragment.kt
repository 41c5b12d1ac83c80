/*
 * Shows the "KKM" section and keeps use_random_kkm enabled only while keep_kkt_connection_type is
 * switched off. The rule is applied once from the stored value when the screen opens, and again
 * whenever the connection switch changes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.SwitchPreferenceCompat
import app.settings2.SettingsPreferencesFragment
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "ККМ".
 */
class KkmSettingsFragment : SettingsPreferencesFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun getPreferenceXml(): Int = R.xml.kkm_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        // Both lookups use !!, so if either key is missing from kkm_preferences this throws a
        // NullPointerException.
        val randomKkmSwitch = findPreference<SwitchPreferenceCompat>("use_random_kkm")!!
        val kktConnection = findPreference<SwitchPreferenceCompat>("keep_kkt_connection_type")!!

        // Случайная ККМ доступна только без сохранения типа подключения
        kktConnection.setOnPreferenceChangeListener { _, newValue ->
            randomKkmSwitch.isEnabled = !(newValue as Boolean)
            // Returning true lets the switch store its new value; returning false would reject the
            // change.
            true
        }
        // The listener only fires on later changes, so the starting state comes from here: a
        // checked connection switch gives isEnabled = false.
        val isNeedDisable = !kktConnection.isChecked
        randomKkmSwitch.isEnabled = isNeedDisable
    }
}
