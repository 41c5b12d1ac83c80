package com.melrinia.cashdesk.android.activity.enter.ui.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.prefs.AppPreferences
import splash.HiltSplashFragment
import splash.SplashToLoginAction
import splash.SplashViewModel

/**
 * First screen of enter_nav_graph: waits for the stored users and routes to the login screen when
 * there are none, to the user list otherwise.
 */
class SplashFragment : HiltSplashFragment(R.layout.fragment_splash) {

    /** Filled by the fragment component (injectSplashFragment). */
    @JvmField
    var prefs: AppPreferences? = null

    val viewModel: SplashViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userListEvents.observe(viewLifecycleOwner, EventObserver { noUsers ->
            if (noUsers) {
                findNavController().navigate(SplashToLoginAction())
            } else {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_select_user_graph))
            }
        })
    }
}
