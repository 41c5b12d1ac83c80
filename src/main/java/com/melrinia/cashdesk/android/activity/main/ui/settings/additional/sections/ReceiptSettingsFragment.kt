/*
 * Shows the "Receipt" section and hides nine of its entries as soon as it is created. Only the
 * entries in receipt_preferences that these lines do not touch stay visible. The hidden set is
 * fixed and does not react to any other setting.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import app.settings2.SettingsPreferencesFragment
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "Чек".
 */
class ReceiptSettingsFragment : SettingsPreferencesFragment() {

    override fun getPreferenceXml(): Int = R.xml.receipt_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        val settings = AppSettings

        // These lookups use !!, so a key missing from receipt_preferences throws.
        // default_receipt_type is the one exception: it is looked up without !!, so hiding it is
        // skipped if it is absent.
        val isPrintImageCb = findPreference<SwitchPreferenceCompat>("print_logo")!!
        val isRemarkInfoVisible = findPreference<SwitchPreferenceCompat>("mrp")!!
        val isReprintRecipeVisible = findPreference<SwitchPreferenceCompat>("print_feature")!!
        val isSerialItemCb = findPreference<SwitchPreferenceCompat>("group_recipient_items")!!
        val isReceiptItemPositionNumberingCb = findPreference<SwitchPreferenceCompat>("item_position_numbers")!!
        val isDeliveryEmailEt = findPreference<EditTextPreference>("default_customer_email")!!
        val isPrintReceiptIdSw = findPreference<SwitchPreferenceCompat>("order_numbering")!!
        val isUsageTypeCheques = findPreference<ListPreference>("default_receipt_type")

        isPrintImageCb.isVisible = false
        isRemarkInfoVisible.isVisible = false
        isReprintRecipeVisible.isVisible = false
        isSerialItemCb.isVisible = false
        isReceiptItemPositionNumberingCb.isVisible = false
        isDeliveryEmailEt.isVisible = false
        isPrintReceiptIdSw.isVisible = false
        // The safe call is needed because this lookup may return null.
        isUsageTypeCheques?.isVisible = false

        // combine_receipt_items is hidden the same way as the others; doing it after the rest
        // makes no difference to the result.
        val isPaymentSeparationCb = findPreference<SwitchPreferenceCompat>("combine_receipt_items")!!
        isPaymentSeparationCb.isVisible = false
    }
}
