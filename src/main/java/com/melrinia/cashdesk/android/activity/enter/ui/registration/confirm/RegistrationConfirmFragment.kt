/*
 * Binds RegistrationConfirmViewModel to the SMS code form and routes on its events. Errors show a
 * snackbar, a registration event pops back, and a session event restarts the resend countdown. A
 * login success goes to PIN setup when withPin is set, and otherwise straight to organization
 * selection. A PIN coming back from PinFragment is stored first and then also leads to
 * organization selection, so both routes end at the same place.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentConfirmRegistrationBinding
import app.registration.confirm.RegistrationConfirmBaseFragment
import app.registration.confirm.RegistrationConfirmToPinDirections
import app.registration.confirm.RegistrationConfirmViewModel
import app.registration.confirm.ResendCodeTimer
import app.util.navigateSafely
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment

/**
 * Registration, step two: the SMS code; a confirmed registration logs in, then a PIN is chosen
 * (when asked for) and the organization is selected.
 */
class RegistrationConfirmFragment : RegistrationConfirmBaseFragment() {

    val viewModel: RegistrationConfirmViewModel by viewModels()

    private lateinit var binding: FragmentConfirmRegistrationBinding

    /**
     * One countdown runs at a time: it is cancelled before each restart and when the view is
     * destroyed.
     */
    private var timer: ResendCodeTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_registration, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered again on each view creation. A later registration under the same key replaces
        // the earlier listener, so the PIN result is handled once.
        setFragmentResultListener(PinFragment.RESULT_KEY) { _, bundle ->
            viewModel.updatePin(bundle.getString(PinFragment.PIN))
            toOrganizations()
        }
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        viewModel.registrationEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        viewModel.sessionEvents.observe(viewLifecycleOwner, EventObserver {
            timer?.cancel()
            timer = ResendCodeTimer(this).also { it.start() }
        })
        viewModel.loginSuccessEvents.observe(viewLifecycleOwner, EventObserver {
            // withPin is read when the login succeeds, so its value at that moment picks the
            // route.
            if (viewModel.withPin) {
                findNavController().navigateSafely(RegistrationConfirmToPinDirections())
            } else {
                toOrganizations()
            }
        })
    }

    /**
     * Shared by the no-PIN branch and the PIN result, so both reach organization selection through
     * the same action.
     */
    private fun toOrganizations() {
        findNavController().navigateSafely(
            ActionOnlyNavDirections(R.id.action_registrationConfirmFragment_to_select_and_sync_org)
        )
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }
}
