/*
 * Shows the "Free price" section straight from free_price_preferences; this fragment adds no code
 * of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import app.settings2.SettingsPreferencesFragment
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "Свободная цена".
 */
class FreePriceSettingsFragment : SettingsPreferencesFragment() {

    override fun getPreferenceXml(): Int = R.xml.free_price_preferences
}
