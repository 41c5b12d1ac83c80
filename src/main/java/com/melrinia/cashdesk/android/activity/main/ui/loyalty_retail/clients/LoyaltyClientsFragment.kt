/*
 * Binds the clients list to LoyaltyClientsViewModel. Each query change from the base fragment
 * becomes a search coroutine in the view model's scope, with one search job referenced at a time.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.EventObserver
import app.binding2.FragmentLoyaltyClientsBindingImpl
import app.loyalty.clients.HiltLoyaltyClientsFragment
import app.loyalty.clients.LoyaltyClientsViewModel
import app.loyalty.clients.searchClients
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/** Loyalty clients found by the typed text (name, phone or card); a new search replaces the running one. */
class LoyaltyClientsFragment : HiltLoyaltyClientsFragment() {

    private val viewModel: LoyaltyClientsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentLoyaltyClientsBindingImpl = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_clients, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
    }

    override fun onQueryChanged(query: String) {
        // Cancelling is cooperative, so an older search stops only at a suspension point. On the
        // first query searchJob is null and nothing is cancelled.
        viewModel.searchJob?.cancel()
        // The job is kept on the view model, not the fragment, so the next query can cancel it
        // even after the view is recreated.
        viewModel.searchJob = viewModel.viewModelScope.launch { viewModel.searchClients(query) }
    }
}
