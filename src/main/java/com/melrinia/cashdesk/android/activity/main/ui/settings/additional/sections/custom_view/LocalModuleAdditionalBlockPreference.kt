/*
 * A preference row that data-binds its item view to a LocalModuleSettingsViewModel the caller
 * assigns. Each bind rebinds the view and, when a model is present, pushes it in and runs pending
 * bindings at once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.binding2.LocalModuleAdditionalBlockLayoutBinding
import app.settingsstate.LocalModuleSettingsViewModel

class LocalModuleAdditionalBlockPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    private var binding: LocalModuleAdditionalBlockLayoutBinding? = null

    var viewModel: LocalModuleSettingsViewModel? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        binding = DataBindingUtil.bind(holder.itemView)

        // If viewModel is still null at bind time, the row shows no model data until a later bind.
        viewModel?.let {
            binding?.model = it
            binding?.executePendingBindings()
        }
    }

    override fun onDetached() {
        // This drops the reference to the bound item view once the preference leaves the
        // hierarchy.
        binding = null
        super.onDetached()
    }
}
