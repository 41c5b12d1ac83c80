/*
 * Shows the organisation form bound to CreateOrganizationViewModel and turns the view model's
 * events into screen actions. The action bar title follows the organisation name, and errors
 * appear as a snackbar. A back event opens a dialog instead of leaving. Leaving happens through
 * two events, and only the created organisation id also posts an empty "RefreshResult" first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentCreateOrganizationBinding
import app.nav.organization.CreateOrganizationViewModel
import app.util.navigateSafely
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import organizations.EditOrganizationHiltFragment

/** Requisites of an organisation (org_id), saved through the create/edit form. */
class EditOrganizationFragment : EditOrganizationHiltFragment() {

    private val viewModel: CreateOrganizationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentCreateOrganizationBinding>(inflater, R.layout.fragment_create_organization, container, false)
        binding.setState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Set on every view creation, so a recreated view finds the form active again.
        viewModel.formState.active = true
        // The title goes through a safe cast, so an activity that is not an AppCompatActivity, or
        // has no action bar, leaves the title as it is.
        viewModel.organizationNameEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? AppCompatActivity)?.supportActionBar?.title = it
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.backEvent.observe(viewLifecycleOwner, EventObserver {
            // This does not leave the screen. Only createdOrgIdEvent and resultLiveData navigate
            // up.
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_editOrganizationFragment_to_melviTorDialog))
        })
        viewModel.createdOrgIdEvent.observe(viewLifecycleOwner, EventObserver {
            // The result is posted while this fragment is still on top. The bundle is empty, so a
            // listener can react only to the key.
            setFragmentResult("RefreshResult", bundleOf())
            findNavController().navigateUp()
        })
        // Unlike createdOrgIdEvent, this path goes up without posting "RefreshResult".
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        return binding.root
    }
}
