package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings

import android.os.Bundle
import android.util.Log
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime.MultiCheckBoxPermissiveRegimePreference
import com.melrinia.cashdesk.android.prefs.StringPref
import app.settings2.SettingsPreferencesFragment
import app.util.AppSettings
import java.io.IOException
import java.util.Arrays

/**
 * Settings screen for permissive-regime marks: a switch that shows or hides a multi-select list of
 * mark types, whose summary counts the selected entries.
 */
class PermissiveRegimeSettingsFragment: SettingsPreferencesFragment() {

    override fun getPreferenceXml(): Int = R.xml.permissive_regime_preferences

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        //Виджет
        val ignoreMarksCheckPref = findPreference<SwitchPreferenceCompat>("ignore_crpt_types")!!.also {
            // The switch is always hidden here, so it is only read, never toggled by the user on
            // this screen.
            it.isVisible = true.not()
        }
        val ignoredMarksPref = findPreference<MultiCheckBoxPermissiveRegimePreference>("crpt_types")!!

        //Заполняем summary начальным значением
        updateSummary(
            settingsViewModel.userContext.getStringProperty(StringPref.CRPT_TYPES),
            ignoredMarksPref
        )

        // Visibility of the list follows the new switch value; returning true lets the preference
        // store it.
        ignoreMarksCheckPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            ignoredMarksPref.isVisible = newValue as Boolean
            true
        }
        ignoredMarksPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
            val newValue = value as String
            // The value is the dialog's JSON map of mark code to flag, as updateSummary reads it;
            // the codes flagged true are the ignored ones. A parse failure is rethrown, so a
            // malformed value aborts the change instead of being saved.
            val ignoredMarkCodesArray = try {
                AppSettings.fromJsonMap(newValue, String::class.java, Boolean::class.javaObjectType)
                    .filterValues { it == true }.keys.map { it as String }
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, Arrays.toString(e.stackTrace))
                throw RuntimeException(e)
            }
            settingsViewModel.setIgnoredElteTec(ignoredMarkCodesArray)
            // This listener takes the place of the one the base class sets for the settings' keys,
            // so it hands the map to the values that the save sends, as that one does.
            settingsViewModel.putSettingValue(ignoredMarksPref.key, newValue)

            // Only IOException from the summary refresh is swallowed, so the value is still
            // accepted when the summary cannot be rebuilt.
            try {
                updateSummary(newValue, ignoredMarksPref)
            } catch (ex: IOException) {
                Log.e(this.javaClass.simpleName, Arrays.toString(ex.stackTrace))
            }
            true
        }
        // Initial visibility mirrors the stored switch state, since the listener fires only on
        // later changes.
        ignoredMarksPref.isVisible = ignoreMarksCheckPref.isChecked
    }

    companion object {
        private fun updateSummary(
            json: String,
            pref: MultiCheckBoxPermissiveRegimePreference
        ) {
            // Here the same preference string is read as a map from code to selected flag, e.g.
            // {"a":true,"b":false,"c":true} gives "Выбрано 2 из 3".
            val ignoredMarks = AppSettings.fromJsonMap(json, String::class.java, Boolean::class.javaObjectType)
            var selectedCount = 0

            for (`val` in ignoredMarks.values) {
                if (`val` == true) selectedCount++
            }

            val summary = if (selectedCount == 0) {
                "Не выбрано"
            } else {
                "Выбрано $selectedCount из ${ignoredMarks.size}"
            }

            pref.summary = summary
        }


    }
}
