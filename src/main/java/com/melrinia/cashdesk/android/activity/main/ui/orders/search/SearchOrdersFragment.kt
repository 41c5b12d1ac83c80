/*
 * Search screen bound to SearchOrdersViewModel. The base class hands submitted queries to
 * onQuerySubmitted, which starts a SearchOrdersLoader in the view model's scope. Errors from the
 * view model appear as a snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.EventObserver
import app.binding2.FragmentSearchOrdersBindingImpl
import app.nav.searchorders.HiltSearchOrdersFragment
import app.nav.searchorders.SearchOrdersLoader
import app.nav.searchorders.SearchOrdersViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/** Finds online orders by number or barcode; a found order opens its card. */
class SearchOrdersFragment : HiltSearchOrdersFragment() {

    private val viewModel: SearchOrdersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSearchOrdersBindingImpl = DataBindingUtil.inflate(inflater, R.layout.fragment_search_orders, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The binding's lifecycleOwner lets the layout's LiveData show results as they arrive.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors only show a snackbar; the screen and query stay as they are.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
    }

    override fun onQuerySubmitted(query: String) {
        // viewModelScope keeps the load running across a view recreation and cancels it when the
        // view model is cleared. Each submit starts its own loader.
        viewModel.viewModelScope.launch { SearchOrdersLoader(viewModel, query).load() }
    }
}
