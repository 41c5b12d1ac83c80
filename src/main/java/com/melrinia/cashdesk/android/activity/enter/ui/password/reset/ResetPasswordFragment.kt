/*
 * Runs the reset-password screen, where the user enters a phone number. onCreateView inflates and
 * binds the layout, hides the host's action bar and sets the form's enabled flag. onViewCreated
 * subscribes to three view-model events and sets up the phone field. On success, the fragment
 * navigates to the confirm-code destination with the form's phone number and the timeout string
 * carried by the event. An error shows a snackbar, and a submitted event goes back. The phone
 * field is filled in from the navigation argument, reformatted by a text watcher as the user
 * types, and limited by input filters.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.reset

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentResetPasswordBinding
import app.login.EditorActionHandler
import app.passwordreset.ActionResetPasswordFragmentToConfirmCodeFragment
import app.passwordreset.HiltInjectedFragment
import app.passwordreset.ResetPasswordFragmentArgs
import app.passwordreset.ResetPasswordViewModel
import app.ui.text.PhoneInputFilter
import app.ui.text.PhoneNumberTextWatcher
import app.util.requestFocusDelayed
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

class ResetPasswordFragment : HiltInjectedFragment() {
    companion object {
        private const val INITIAL_VALUE: Int = 0
    }

    val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * navArgs reads the fragment's arguments bundle lazily, on first access.
     */
    private val navArgs: ResetPasswordFragmentArgs by navArgs()

    lateinit var binding: FragmentResetPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false)

        binding.setViewModel(viewModel)

        with(activity as AppCompatActivity) {
            supportActionBar?.hide()
        }

        // Setting enabled does not update bound views on its own, so the change is announced right
        // after it.
        with(viewModel.form) {
            enabled = true
            // 249 is the data binding id of the bindable property
            notifyPropertyChanged(249)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.run {
            error.observe(viewLifecycleOwner, EventObserver { message: String ->
                activity?.showErrorSnackbar(message)
            })
            // The phone number is read from viewModel.form when the event fires, so the next
            // screen gets the form's current value.
            success.observe(viewLifecycleOwner, EventObserver { timeout: String ->
                findNavController().navigate(
                    ActionResetPasswordFragmentToConfirmCodeFragment(
                        viewModel.form.phone,
                        timeout
                    )
                )
            })
            submitted.observe(viewLifecycleOwner, EventObserver {
                requireActivity().onBackPressed()
            })
        }

        // The text is set before the watcher and the filters are attached, so the prefilled number
        // is neither reformatted nor filtered.
        binding.inputLayout.editText?.setText(navArgs.phone)
        binding.inputLayout.editText?.addTextChangedListener(
            PhoneNumberTextWatcher(
                binding.inputLayout.editText!!
            )
        )
        // Assigning this array replaces any filters already on the field, and the 16-character cap
        // applies to the field's whole text.
        binding.inputLayout.editText?.filters = arrayOf(
            InputFilter.LengthFilter(16),
            PhoneInputFilter()
        )
        // editor action handled by the shared handler, variant 3
        binding.inputLayout.editText?.setOnEditorActionListener(EditorActionHandler(this, 3))
        // Focus is requested last, once the field is prefilled and fully set up.
        binding.inputField.requestFocusDelayed()
    }
}
