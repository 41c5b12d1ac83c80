/*
 * Shows the "Alcohol" settings section, built from alcohol_preferences, and adds no behaviour of
 * its own to the base fragment's setup.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import app.settings2.SettingsPreferencesFragment
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "Алкоголь".
 */
class AlcoholSettingsFragment : SettingsPreferencesFragment() {

    /**
     * This hook tells the base fragment which preference XML resource makes up this section.
     */
    override fun getPreferenceXml() = R.xml.alcohol_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        val settings = AppSettings
    }
}
