/*
 * Binds ConfirmCodeViewModel to the SMS code form and reacts to its events. Errors show a
 * snackbar, a retry event restarts the resend countdown, and a navigation event pops back. A
 * message event moves to the new password screen with the form's code, the session id from the
 * arguments and the SMS code. The countdown belongs to this fragment and is cancelled with its
 * view.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentConfirmSmsCodeBinding
import app.login.EditorActionHandler
import app.passwordreset.ActionResetPasswordFragmentToNewPasswordFragment
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import confirmcode.ConfirmCodeFragmentArgs
import confirmcode.ConfirmCodeTimer
import confirmcode.ConfirmCodeViewModel
import confirmcode.HiltConfirmCodeFragment

/**
 * Password reset, step two: the SMS code sent to the phone; a confirmed code leads to the new
 * password screen. Resending is offered again when the countdown ends.
 */
class ConfirmCodeFragment : HiltConfirmCodeFragment() {

    val viewModel: ConfirmCodeViewModel by viewModels()

    private val args: ConfirmCodeFragmentArgs by navArgs()

    lateinit var binding: FragmentConfirmSmsCodeBinding

    /**
     * At most one countdown runs, since each restart cancels the previous one first.
     */
    private var timer: ConfirmCodeTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_sms_code, container, false)
        binding.setData(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding was set by onCreateView, which runs before this.
        binding.secondInput.setOnEditorActionListener(EditorActionHandler(this, 1))
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        viewModel.retryEvent.observe(viewLifecycleOwner, EventObserver {
            timer?.cancel()
            // Replacing the timer without the cancel above would leave the old countdown running
            // beside the new one.
            timer = ConfirmCodeTimer(this).also { it.start() }
        })
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            // The values are read when the event arrives, so the form's current code and SMS code
            // go to the next screen.
            findNavController().navigate(
                ActionResetPasswordFragmentToNewPasswordFragment(
                    viewModel.formState.code, args.sessionId, viewModel.formState.smsCode
                )
            )
        })
    }

    override fun onDestroyView() {
        // Stops the countdown before the view goes, so it does not run against a destroyed view.
        timer?.cancel()
        super.onDestroyView()
    }
}
