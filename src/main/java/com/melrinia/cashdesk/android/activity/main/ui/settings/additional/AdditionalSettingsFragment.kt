/*
 * Shows the additional settings screen, bound to an activity-scoped view model, and controls how
 * the user leaves it. A back press compares viewModel.settingValues with viewModel.templateValues.
 * If any value differs, it opens the save dialog. Otherwise it pops the screen. The dialog's
 * answer comes back as the fragment result "CHANGE_SETTINGS_KEY": true starts
 * saveWorkplaceSettings, and false restores the template values everywhere and pops. Each event
 * from viewModel.events also pops the screen, and each error message is shown in a snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import app.additionalsettings.AdditionalSettingsFragmentBase
import app.additionalsettings.AdditionalSettingsViewModel
import app.additionalsettings.saveWorkplaceSettings
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentAdditionalSettingsBinding
import app.util.AppSettings
import app.util.showErrorSnackbar

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

/**
 * Фрагмент экрана дополнительных настроек
 */
class AdditionalSettingsFragment : AdditionalSettingsFragmentBase() {

    /**
     * The view model is scoped to the activity, so settingValues and templateValues outlive this
     * fragment's view.
     */
    private val viewModel by activityViewModels<AdditionalSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for the toolbar's up button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAdditionalSettingsBinding>(inflater, R.layout.fragment_additional_settings, container, false)
        binding.state = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through the activity's back dispatch, so the unsaved-changes
                // check below applies to it too.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException unless the host activity is MainActivity.
        activity as MainActivity

        /**
         * Обработка результата обмена между экраном дополнительных настроек и экраном сохранения данных
         */
        setFragmentResultListener("CHANGE_SETTINGS_KEY") { _, bundle ->
            val result = bundle.get("SAVE_SETTINGS") as Boolean
            if (result) {
                // The save runs in viewModelScope, so it continues if the view is destroyed. This
                // branch does not pop the screen.
                viewModel.viewModelScope.launch { viewModel.saveWorkplaceSettings() }
            } else {
                // Возврат свойств к исходным значениям, ошибки игнорируются
                try {
                    // If mapping or any of the three writes throws, the later writes are skipped,
                    // but settingValues is still reset below.
                    val properties = AppSettings.mapTemplateValues(viewModel.templateValues) as Map<String, Any>
                    viewModel.userContext.properties.putAll(properties)
                    viewModel.userContext.serverProperties.putAll(properties)
                    viewModel.prefs.saveAll(properties)
                } catch (e: Exception) {
                }
                viewModel.templateValues.apply {
                    // After the clear and putAll, settingValues equals templateValues, so a later
                    // back press finds no difference.
                    viewModel.settingValues.clear()
                    viewModel.settingValues.putAll(this)
                }
                findNavController().popBackStack()
            }
        }

        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })

        /**
         * Обработка нажатия кнопки назад - появление диалогового окна с предложением сохранить изменения при необходимости
         */
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val templateValues = viewModel.templateValues
                // An empty template skips the check and pops directly. Only keys in settingValues
                // are compared. For example, template {a=1} against settings {a=2} opens the
                // dialog, while template {a=1, b=2} against settings {a=1} pops.
                if (templateValues.isNotEmpty()) {
                    val newSettings = viewModel.settingValues
                    for (setting in newSettings) {
                        if (setting.value != templateValues[setting.key]) {
                            findNavController().navigate(R.id.action_additionalSettingsFragment_to_saveAdditionalSettingsDialog)
                            return
                        }
                    }
                }
                findNavController().popBackStack()
            }
        }
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not added twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
