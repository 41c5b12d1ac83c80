/*
 * Shows the "Order" section straight from order_preferences, with no code of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import app.settings2.SettingsPreferencesFragment
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "Заказ".
 */
class OrderSettingsFragment : SettingsPreferencesFragment() {

    override fun getPreferenceXml(): Int = R.xml.order_preferences
}
