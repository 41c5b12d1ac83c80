/*
 * Inflates the user profile layout with data binding and gives it this fragment's view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentUserProfileBinding
import com.melrinia.cashdesk.android.activity.R
import app.sydatix.HiltFragment
import app.sydatix.UserProfileViewModel

class UserProfileFragment: HiltFragment() {

    /**
     * viewModels() creates this lazily, scoped to this fragment, so it outlives configuration
     * changes.
     */
    private val viewModel: UserProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false so the view is not attached here, because the fragment adds the returned
        // root itself.
        return DataBindingUtil
            .inflate<FragmentUserProfileBinding>(inflater, R.layout.fragment_user_profile, container, false)
            .apply {
                viewModel = this@UserProfileFragment.viewModel
                // Ties the binding's observation to the view lifecycle, so updates stop when the
                // view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

}
