/*
 * Shows the "Payment" section and hides seven of its entries right after the base setup. Nothing
 * here depends on other settings, so the set of hidden entries is always the same. The only extra
 * setup is the numeric input type on the online-order cash limit editor, which applies whenever
 * that editor is shown.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import android.text.InputType
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import app.settings2.SettingsPreferencesFragment
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R

/**
 * Настройки раздела "Оплата".
 */
class PaymentSettingsFragment : SettingsPreferencesFragment(){

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun getPreferenceXml(): Int = R.xml.payment_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        val settings = AppSettings
        // These lookups use !!, so a key missing from payment_preferences throws. By contrast,
        // payment_verification further down uses ?. and is simply skipped if it is absent.
        val isImplymentSbpDisplayHeader = findPreference<SwitchPreferenceCompat>("sbp_display_header")!!
        val isOutQrSppInNormalMode = findPreference<ListPreference>("qr_spb_out")!!
        val isImpuldeModeEnabled = findPreference<SwitchPreferenceCompat>("payment_when_adding_mode")!!
        val isOutQrSbplImpuldeModeEnabled = findPreference<ListPreference>("fast_payment_type")!!
        val isControlledOrderRullesEnabled = findPreference<EditTextPreference>("online_order_cash_limit")!!

        isImplymentSbpDisplayHeader.isVisible = false
        isOutQrSppInNormalMode.isVisible = false
        isImpuldeModeEnabled.isVisible = false
        isOutQrSbplImpuldeModeEnabled.isVisible = false

        isControlledOrderRullesEnabled.apply {
            // The listener runs each time the edit dialog binds its EditText. TYPE_CLASS_NUMBER
            // with no flags accepts plain digits such as 1500, but no sign and no decimal point.
            setOnBindEditTextListener { editText ->
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            isVisible = false
        }

        findPreference<SwitchPreferenceCompat>("payment_verification")?.apply {
            isVisible = false
        }
        // display_custom_payment_methods is required here (!!), unlike payment_verification just
        // above.
        val isUsedCustomPaymentMethod = findPreference<SwitchPreferenceCompat>("display_custom_payment_methods")!!
        isUsedCustomPaymentMethod.apply {
            isVisible = false
        }
    }
}
