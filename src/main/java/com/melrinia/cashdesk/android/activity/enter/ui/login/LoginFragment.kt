/*
 * Runs the login form and routes on its view model's events. A login result goes to PIN setup or
 * to organization selection, and a PIN result stores the PIN and goes on to organizations. A
 * navigation event pops back, and errors and dialogs are shown. The component manager, the wrapped
 * context and the inflater override put the fragment's injection component behind the context and
 * inflater this fragment hands out. The factory override lets viewModels() build LoginViewModel
 * through that component.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentLoginBindingImpl
import app.login.EditorActionHandler
import app.login.LoginViewModel
import app.util.showConfirmDialog
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Login with phone/e-mail and password (a PIN field when the server asks for a second factor).
 * Nothing is injected into it; its view model comes from the fragment component's factory.
 */
class LoginFragment : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null

    val viewModel: LoginViewModel by viewModels()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper is made on the first attach only, so a fragment attached again keeps the
        // same wrapped context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
        }
    }

    /**
     * Null while detached, like a plain Fragment; once attached, it returns the component wrapper
     * instead of the host context.
     */
    override fun getContext(): Context? = if (super.getContext() == null) null else componentContext

    /**
     * Hilt's fragment factory takes the default factory as its delegate; viewModels() above asks
     * this getter for LoginViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment get a context carrying the component, matching
        // getContext above.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // From the saved users (ActionGlobalLoginFragment) the back arrow leads back to them; from the splash there is none.
        viewModel.formState.logoutVisible = arguments?.getBoolean("back") == true
        val binding = DataBindingUtil.inflate<FragmentLoginBindingImpl>(inflater, R.layout.fragment_login, container, false)
        // formState.logoutVisible is already set, so the first binding pass reads it.
        binding.setSettingsState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.nameInput.setOnEditorActionListener(EditorActionHandler(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout has no button_registration.
        view.findViewById<View>(R.id.button_registration)!!.setOnClickListener { viewModel.onRegisterClick(it) }

        // The PIN chosen after login is stored for the user; the organization comes next.
        setFragmentResultListener(PinFragment.RESULT_KEY) { _, bundle ->
            viewModel.updatePin(bundle.getString(PinFragment.PIN))
            // This runs after PinFragment has set its result and popped back to this screen. A
            // bundle without a PIN hands null to updatePin.
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_select_and_sync_org))
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        })
        viewModel.dialogData.observe(viewLifecycleOwner, EventObserver { data ->
            showConfirmDialog(requireActivity(), data)
        })
        // The form's switch (passwordVisible, the binding's property 623 "withPin") chooses whether a PIN is set after login.
        viewModel.loginResultLive.observe(viewLifecycleOwner, EventObserver {
            // The switch is read when the event arrives, so its position at login time decides the
            // route.
            findNavController().navigate(ActionOnlyNavDirections(
                if (viewModel.formState.passwordVisible) R.id.action_loginFragment_to_pinFragment else R.id.action_loginFragment_to_select_and_sync_org))
        })
        viewModel.navigationEventsLive.observe(viewLifecycleOwner, EventObserver {
            // This only pops the stack; where that leads depends on what opened this screen.
            findNavController().popBackStack()
        })
    }
}
