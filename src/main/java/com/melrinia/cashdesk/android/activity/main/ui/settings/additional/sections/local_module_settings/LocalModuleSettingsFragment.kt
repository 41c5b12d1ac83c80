/*
 * Shows the local module settings from R.xml.local_module_preferences and keeps the summaries of
 * four connection fields in step with their stored values. onCreatePreferences gives each field a
 * starting summary and a listener that refreshes it, masking the password. onViewCreated passes
 * the fragment's view model to the additional-block row and shows that model's errors as
 * snackbars, so one view model serves both.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.local_module_settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import app.base.EventObserver
import app.settings2.SettingsPreferencesFragment
import app.settingsstate.LocalModuleSettingsViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view.LocalModuleAdditionalBlockPreference
import com.melrinia.cashdesk.android.prefs.StringPref

class LocalModuleSettingsFragment : SettingsPreferencesFragment() {

    override fun getPreferenceXml(): Int {
        return R.xml.local_module_preferences
    }

    /**
     * viewModels() scopes the model to this fragment and creates it on first access, so the block
     * row and the error observer share one instance.
     */
    private val viewModel: LocalModuleSettingsViewModel by viewModels()

    /**
     * The summary shows the stored string (masked for the password), or an empty string when
     * the key is unset or the preference is null.
     */
    private fun bindPreferenceSummary(preference: Preference?) {
        // The first summary comes from the stored value, read before the listener is attached.
        preference?.summary = summaryText(preference, prefs.preferences.getString(preference?.key, ""))

        // Returning true lets the new value be saved; the summary mirrors it, with the
        // password masked.
        preference?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, property ->
            preference?.summary = summaryText(preference, property?.toString())
            true
        }
    }

    /**
     * Only a non-empty password is masked: "1234" becomes "********", while an empty password and
     * the values of all other keys pass through unchanged.
     */
    private fun summaryText(preference: Preference?, value: String?): String? =
        if (preference?.key == StringPref.LOCAL_MODULE_PASSWORD.key && !value.isNullOrEmpty()) "********" else value

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        // Each key must match one in the XML; otherwise findPreference returns null and the helper
        // does nothing.
        bindPreferenceSummary(findPreference("local_module_ip"))
        bindPreferenceSummary(findPreference("local_module_port"))
        bindPreferenceSummary(findPreference(StringPref.LOCAL_MODULE_LOGIN.key))
        bindPreferenceSummary(findPreference(StringPref.LOCAL_MODULE_PASSWORD.key))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With ?.let a missing block is skipped; a bind that ran before this assignment shows no
        // model until the row binds again.
        findPreference<LocalModuleAdditionalBlockPreference>(
            "local_module_additional_block"
        )?.let {
            it.viewModel = viewModel
        }

        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime, and each
        // error event is shown as a snackbar on the host activity.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            showErrorSnackbar(requireActivity(), it)
        })
    }
}
