/*
 * Lists organisations through OrganizationsManagementViewModel and turns its two request events
 * into navigation. editRequest opens the requisites form and detailRequest the trade objects
 * screen, each with the event's value as argument. The list reloads on pull to refresh and on a
 * "RefreshResult" from screens above it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentOrganizationManagementBindingImpl
import app.management.organizations.BelroRexOrganizationDirections
import app.management.organizations.EditOrganizationDirections
import app.management.organizations.OrganizationsManagementBaseFragment
import app.management.organizations.OrganizationsManagementViewModel
import app.util.navigateSafely
import com.melrinia.cashdesk.android.activity.R

/** The user's organisations: a tap opens its trade objects, the edit action its requisites; saved requisites reload the list. */
class OrganizationsManagementFragment : OrganizationsManagementBaseFragment() {

    private val viewModel: OrganizationsManagementViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOrganizationManagementBindingImpl>(inflater, R.layout.fragment_organization_management, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The callback passed to loadOrganizations stops the refresh spinner; the result listener
        // below passes an empty callback and leaves the spinner alone.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadOrganizations { binding.refreshLayout.isRefreshing = false } }
        // Registered in onCreateView, so a recreated view registers again; a new listener for the
        // same key replaces the old one.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadOrganizations {} }
        viewModel.editRequest.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafely(EditOrganizationDirections(it))
        })
        viewModel.detailRequest.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafely(BelroRexOrganizationDirections(it))
        })
        return binding.root
    }
}
