package com.melrinia.cashdesk.android.activity.enter.ui.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.BoolPref
import migration.DatabaseFileFilter
import splash.HiltSplashFragment
import splash.SplashToLoginAction
import splash.SplashViewModel

/**
 * First screen of enter_nav_graph: migrates legacy data first when there is any, then waits for the stored
 * users and routes to the login screen when there are none, to the user list otherwise.
 */
class SplashFragment : HiltSplashFragment(R.layout.fragment_splash) {

    /** Filled by the fragment component (injectSplashFragment). */
    @JvmField
    var prefs: AppPreferences? = null

    val viewModel: SplashViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Legacy databases (the *.db files the migration reads) go into Room once, through the migration dialog; the
        // view model, whose start reads the stored users, is made only after its result.
        if (prefs!!.getBool(BoolPref.NEED_MIGRATION) &&
            requireContext().getDatabasePath("legacy").parentFile?.listFiles(DatabaseFileFilter())?.isNotEmpty() == true
        ) {
            setFragmentResultListener("MigrateResult") { _, _ ->
                prefs!!.setBool(BoolPref.NEED_MIGRATION, false)
                routeByUsers()
            }
            findNavController().navigate(R.id.action_splashFragment_to_migrateDialog)
        } else routeByUsers()
    }

    private fun routeByUsers() {
        viewModel.userListEvents.observe(viewLifecycleOwner, EventObserver { noUsers ->
            if (noUsers) {
                findNavController().navigate(SplashToLoginAction())
            } else {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_select_user_graph))
            }
        })
    }
}
