/*
 * Shows the "Shift" section and hides the switch for printing the statistics report with the
 * session close report. It also makes two pickers follow their switches. The auto-close time
 * picker is visible only while auto_shift_close is on, and the hours picker only while
 * session_alarm_checkbox is on. Each pair is synced once from the stored values when the screen is
 * created, and again on every change.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.SwitchPreferenceCompat
import app.settings2.SettingsPreferencesFragment
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.NumberPickerPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.TimePickerPreference

/**
 * Настройки раздела "Смена".
 */
class ShiftSettingsFragment : SettingsPreferencesFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    override fun getPreferenceXml(): Int = R.xml.shift_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        val settings = AppSettings

        // All lookups here use !!, so any key missing from shift_preferences throws.
        val isStatisticCountersOnCourse =
            findPreference<SwitchPreferenceCompat>("print_statistics_report_with_session_close_report")!!
        isStatisticCountersOnCourse.isVisible = false
        val isAutoOfferTimeChanged =
            findPreference<SwitchPreferenceCompat>("session_alarm_checkbox")!!
        val hoursCount = findPreference<NumberPickerPreference>("session_alarm_time")!!
        val isAutoCloseSessionChecked = findPreference<SwitchPreferenceCompat>("auto_shift_close")!!
        val autoCloseSessionTimePopUp = findPreference<TimePickerPreference>("auto_shift_close_time")!!

        // Выбор времени виден только при включённой настройке
        isAutoCloseSessionChecked.setOnPreferenceChangeListener { _, isChecked ->
            autoCloseSessionTimePopUp.isVisible = isChecked as Boolean
            // The listener runs before the new value is saved, so visibility follows newValue
            // rather than isChecked, which still holds the old state. Returning true then lets the
            // change be saved.
            true
        }
        isAutoOfferTimeChanged.setOnPreferenceChangeListener { _, isChecked ->
            hoursCount.isVisible = isChecked as Boolean
            true
        }

        // The listeners only fire on changes, so the starting visibility comes from the stored
        // switches. For example, if auto_shift_close is off, the time picker starts hidden.
        autoCloseSessionTimePopUp.isVisible = isAutoCloseSessionChecked.isChecked
        hoursCount.isVisible = isAutoOfferTimeChanged.isChecked
    }
}
