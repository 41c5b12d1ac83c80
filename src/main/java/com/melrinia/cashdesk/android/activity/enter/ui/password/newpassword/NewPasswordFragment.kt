/*
 * Runs the new-password screen. onCreateView inflates the data-binding layout, binds the view
 * model as its input state, hides the host's action bar and makes the password visible.
 * onViewCreated then links view-model events to the UI: errors show an error snackbar, a dismiss
 * event shows a success message and returns to the login destination, and a result event goes
 * back. The binding field is only assigned in onCreateView, so onViewCreated relies on that call
 * having run first.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentNewPasswordBinding
import app.login.EditorActionHandler
import app.hilt.newpassword.NewPasswordFragmentBase
import app.hilt.newpassword.NewPasswordViewModel
import app.util.requestFocusDelayed
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R

class NewPasswordFragment : NewPasswordFragmentBase() {

    companion object {
        private const val INITIAL_VALUE: Int = 0
    }

    val viewModel: NewPasswordViewModel by viewModels()

    private lateinit var binding: FragmentNewPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_password, container, false)

        binding.setInputState(viewModel)

        // The cast requires the host to be an AppCompatActivity.
        with(activity as AppCompatActivity) {
            supportActionBar?.hide()
        }

        // Setting passwordVisible alone does not refresh views bound to it; the notify call pushes
        // the new value to the layout.
        with(viewModel.formState) {
            passwordVisible = true
            // 249 is the data binding id of the bindable property
            notifyPropertyChanged(249)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.run {
            // Observing with viewLifecycleOwner ties each subscription to the view, so it ends
            // when the view is destroyed and starts again when the view is recreated.
            errorMessage.observe(viewLifecycleOwner, EventObserver { message: String ->
                activity?.showErrorSnackbar(message)
            })
            dismissEvent.observe(viewLifecycleOwner, EventObserver {
                activity?.showMessageSnackbar(
                    requireActivity().getString(R.string.change_password_success)
                )
                // Inclusive is false, so loginFragment stays on the back stack and only the
                // destinations above it are removed.
                findNavController().popBackStack(R.id.loginFragment, false)
            })
            result.observe(viewLifecycleOwner, EventObserver {
                requireActivity().onBackPressed()
            })
        }
        // editor action handled by the shared handler, variant 2
        binding.phoneLayout.editText?.setOnEditorActionListener(EditorActionHandler(this, 2))
        // Focus is requested only after the observers and the editor listener are in place.
        binding.phoneInput.requestFocusDelayed()
    }
}
