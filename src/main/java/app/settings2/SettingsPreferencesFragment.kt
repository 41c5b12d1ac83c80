/*
 * Base preference screen that inflates XML supplied by a subclass, then adjusts its top-level
 * preferences. It hides a fixed set of keys, sends changes to keys known to AppSettings into the
 * activity-scoped AdditionalSettingsViewModel, and locks keys the server already defines. It opens
 * custom dialogs for its own preference types and guards against opening a second picker. While
 * resumed, it copies every shared-preference change into the user context's properties map. The
 * host activity must be MainActivity, since both onCreatePreferences and onSharedPreferenceChanged
 * cast to it.
 */
package app.settings2

import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.XmlRes
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import app.additionalsettings.AdditionalSettingsViewModel
import app.common.log.FileLogger
import app.prefs.MultiCheckBoxCpsDialog
import app.prefs.MultiCheckBoxRegimeDialog
import dialog.NumberPickerPreferenceDialog
import dialog.TimePickerPreferenceDialog
import app.settings2.dialog.TimePreferenceDialog
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.NumberPickerPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.TimePickerPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps.MultiCheckBoxCpsPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view.TimePreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime.MultiCheckBoxPermissiveRegimePreference
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import javax.inject.Inject

abstract class SettingsPreferencesFragment : HiltPreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject
    internal lateinit var logger: FileLogger

    @Inject
    internal lateinit var prefs: AppPreferences

    /**
     * Resource for the preference hierarchy; it is read again for the retry when the first
     * inflation fails.
     */
    @XmlRes
    abstract fun getPreferenceXml(): Int

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and the
     * values it collects.
     */
    val settingsViewModel: AdditionalSettingsViewModel by activityViewModels()

    @Suppress("IncorrectUseOfSealedClass", "SENSELESS_COMPARISON")
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // On a ClassCastException, the value stored under DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO
        // is read as a boolean and rewritten as the string "2" for true or "1" for false.
        // Inflation is then retried once, and a failure on the retry propagates.
        try {
            setPreferencesFromResource(getPreferenceXml(), rootKey)
        } catch (e: ClassCastException) {
            val currentValue = preferenceManager.sharedPreferences!!.getBoolean(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO.key, false)

            if (currentValue) {
                prefs.put(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO, "2")
            } else {
                if (!currentValue) {
                    prefs.put(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO, "1")
                }
            }
            setPreferencesFromResource(getPreferenceXml(), rootKey)
        }

        val userContext = (activity as MainActivity).getUserContext()
        val serverProperties = userContext.serverProperties

        val loadingTemplate = settingsViewModel.isLoadingTemplate
        // Server locking applies only when no template is loading and the server properties are
        // neither null nor empty; an empty map, for example, leaves every preference editable.
        val enabled = !loadingTemplate && !userContext.serverProperties.isNullOrEmpty()

        val screen = preferenceScreen
        val preferenceCount = screen.preferenceCount

        val mapSettingsTypes = AppSettings.buildSettingsTypes()

        // Only direct children of the screen are visited, so preferences nested inside categories
        // are not hidden, given change listeners or locked here.
        for (i in 0 until preferenceCount) {
            val pref = screen.getPreference(i)

            // Keys matched here are hidden whatever their value; unmatched keys keep the
            // visibility set in the XML.
            when {
                pref.key == StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING.key -> {
                    pref.isVisible = false
                }
                pref.key == StringPref.TAX_SYSTEM_TYPE.key -> {
                    pref.isVisible = false
                }
                pref.key == StringPref.RECEIPTS_OBVIMEX.key -> {
                    pref.isVisible = false
                }
                pref.key == BoolPref.DISABLE_OBVIMEX_ZERO_RECEIPTS.key -> {
                    pref.isVisible = false
                }
                pref.key == BoolPref.AUTO_ATTENDANCE_CHECK.key -> {
                    pref.isVisible = false
                }
                pref.key == StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING.key -> {
                    pref.isVisible = false
                }
                pref.key == BoolPref.EXTENDED_PAYMENT_SCREEN.key -> {
                    pref.isVisible = false
                }
            }

            // The listener returns true, so every change to a key found in the settings-types map
            // is accepted, and hands it to the view model's values that the save sends.
            if (mapSettingsTypes.containsKey(pref.key)) {
                val configKey = pref.key
                val findPreference: Preference? = findPreference(configKey)

                if (findPreference != null) {
                    findPreference.onPreferenceChangeListener =
                        Preference.OnPreferenceChangeListener { preference, newValue ->
                            settingsViewModel.putSettingValue(configKey, newValue.toString())
                            true
                        }
                }
            }

            // A key the server already supplies stays visible but is disabled, so its value cannot
            // be edited locally.
            if (enabled) {
                if (serverProperties.containsKey(pref.key)) {
                    val property: Preference? = findPreference(pref.key)
                    if (property != null) {
                        property.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Branches are tried in order. While a dialog tagged NUMBER_PICKER_DIALOG or
     * AUTO_CLOSE_SHIFT_TIME_DIALOG is still attached, tapping any preference opens nothing, so a
     * quick double tap cannot stack a second picker. Dialogs shown with a null tag are not covered
     * by this check.
     */
    final override fun onDisplayPreferenceDialog(preference: Preference) {
        when {
            parentFragmentManager.findFragmentByTag(NUMBER_PICKER_DIALOG) != null -> {}
            parentFragmentManager.findFragmentByTag(AUTO_CLOSE_SHIFT_TIME_DIALOG) != null -> {}
            preference is NumberPickerPreference -> {
                val dialogFragment = NumberPickerPreferenceDialog.newInstance(preference.key)
                // The target fragment lets the dialog reach this screen through getTargetFragment.
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, NUMBER_PICKER_DIALOG)
            }
            preference is MultiCheckBoxCpsPreference -> {
                val dialogFragment = MultiCheckBoxCpsDialog.newInstance(preference.key)
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, null)
            }
            preference is MultiCheckBoxPermissiveRegimePreference -> {
                val dialogFragment = MultiCheckBoxRegimeDialog.newInstance(preference.key)
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, null)
            }
            preference is TimePickerPreference -> {
                val key = preference.key

                // For AUTO_SHIFT_CLOSE_TIME, a persisted value equal to the text "null" is
                // replaced with 00:00 before the picker opens.
                if (key == StringPref.AUTO_SHIFT_CLOSE_TIME.key) {
                    if (preference.getPersistedTime() == "null") {
                        preference.setTime(0, 0)
                    }
                }

                val dialogFragment = TimePickerPreferenceDialog.newInstance(preference.key)
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, AUTO_CLOSE_SHIFT_TIME_DIALOG)
            }
            preference is TimePreference -> {
                val dialogFragment = TimePreferenceDialog.newInstance(preference.key)
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, null)
            }
            else -> super.onDisplayPreferenceDialog(preference)
        }
    }

    /**
     * Listening is paired with the resumed state: it is registered in onResume and removed here,
     * so changes made while paused are not copied.
     */
    final override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    final override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Copies the new value as text into the user context's properties. A Boolean true becomes
     * "true", and a removed key, whose lookup yields null, is stored as "null".
     */
    final override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        val userContext = (activity as MainActivity).getUserContext()
        // A null key (preferences cleared) names no single property, so nothing is copied.
        if (key == null) return
        userContext.properties[key] = sharedPrefs?.all?.get(key).toString()
    }

    /**
     * These tags also serve as the duplicate-dialog check in onDisplayPreferenceDialog.
     */
    companion object {
        const val NUMBER_PICKER_DIALOG = "NUMBER_PICKER_DIALOG"
        const val AUTO_CLOSE_SHIFT_TIME_DIALOG = "AUTO_CLOSE_SHIFT_TIME_DIALOG"
    }
}
