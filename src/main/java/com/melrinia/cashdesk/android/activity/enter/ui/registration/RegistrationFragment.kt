/*
 * Binds RegistrationViewModel to the registration form and handles three of its events. Messages
 * show a snackbar. A done event and a success event both pop this screen off the stack; the done
 * event first shows an already-registered snackbar.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentRegistrationBinding
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import registration.RegistrationFragmentBase
import registration.RegistrationViewModel

/**
 * Registration, step one: phone, password, name and INN; a valid form sends the SMS code and the
 * confirmation screen follows.
 */
class RegistrationFragment : RegistrationFragmentBase() {

    val viewModel: RegistrationViewModel by viewModels()

    private lateinit var binding: FragmentRegistrationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // An account already stored for the phone: back to the login screen.
        viewModel.done.observe(viewLifecycleOwner, EventObserver {
            // getString needs an attached fragment, which holds here because the observer runs
            // only while the view lifecycle is active.
            activity?.showErrorSnackbar(getString(R.string.error_phone_already_registered))
            findNavController().popBackStack()
        })
        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            // Success only pops back; the screen reached is whatever lies beneath this one on the
            // stack.
            findNavController().popBackStack()
        })
    }
}
