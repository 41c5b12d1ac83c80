/*
 * Shows the "System" section on top of SystemSettingsBaseFragment. Right after the base setup it
 * hides the data sync type list, the HoReCa switch and the mute-all-sounds switch.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import app.settings2.SystemSettingsBaseFragment
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "Система".
 */
class SystemSettingsFragment : SystemSettingsBaseFragment() {

    override fun getPreferenceXml(): Int = R.xml.system_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        val settings = AppSettings
        // type_data_sync and used_for_horeca must exist, or !! throws. mute_all_device_sounds may
        // be missing, and then no hiding happens for it.
        val syncDataType = findPreference<ListPreference>("type_data_sync")!!
        val isHoreca = findPreference<SwitchPreferenceCompat>("used_for_horeca")!!
        val isMutedSound = findPreference<SwitchPreferenceCompat>("mute_all_device_sounds")

        syncDataType.isVisible = false
        isHoreca.isVisible = false
        isMutedSound?.isVisible = false
    }
}
