/*
 * Shows organization items from UsersViewModel with a name search, and reacts to results posted by
 * other screens. Each text change filters the view model's itemsView list and posts the outcome
 * through postItems, so the source list stays whole and can be filtered again.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.util.navigateSafely
import app.util.setAgreementText
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentUsersBinding
import app.selectorg.nav.OrganizationItemModel
import users.ViewBindingHiltFragment
import users.UsersViewModel

class UsersFragment : ViewBindingHiltFragment<FragmentUsersBinding>(
    FragmentUsersBinding::inflate,
    true
) {

    override val viewModel by viewModels<UsersViewModel>()

    override fun registerResultListener() {
        // Any result under this key opens the sync-user dialog, and its bundle is ignored.
        setFragmentResultListener("PinFragmentResult") { _, _ ->
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.to_syncUserDialog))
        }
        // A refresh result reloads the list through loadData.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.loadData()
        }
    }

    override fun setupViews() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting counts as handled and does nothing more, because filtering already
            // happens on every change.
            override fun onQueryTextSubmit(query: String?) = true

            override fun onQueryTextChange(query: String?): Boolean {
                query?.let {
                    // An empty query reposts the full itemsView list, which restores every entry.
                    if (query.isEmpty()) viewModel.postItems(viewModel.itemsView.value!!)
                    else {
                        val filteredModelList = ArrayList<OrganizationItemModel>()
                        (viewModel.itemsView.value as List<OrganizationItemModel>).forEach {
                            // The match is a case-insensitive substring test, so the query "AB"
                            // keeps a name such as "Cabin".
                            if (it.org.name.lowercase().contains(query.lowercase()))
                                filteredModelList.add(it)
                        }
                        viewModel.postItems(filteredModelList)
                    }
                }
                return true
            }
        })

        binding.emptyView.setAgreementText(requireActivity(), false)
    }
}
