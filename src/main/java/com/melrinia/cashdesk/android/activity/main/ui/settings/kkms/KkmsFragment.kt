/*
 * Inflates the register list, binds it to KkmsViewModel and wires three flows. The add button
 * navigates with -1 as the register id. A "RefreshResult" fragment result calls loadData. Each
 * message event from the view model launches connectDefaultKkmJob through the activity-scoped
 * MainViewModel.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.KkmsFragmentBinding
import app.main.MainViewModel
import app.main.connectDefaultKkmJob
import app.tallaro.HiltKkmsFragment
import app.tallaro.KkmsToAddKkmDirections
import app.tallaro.KkmsViewModel
import app.util.navigateSafely
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import kotlinx.coroutines.launch

/** Fiscal registers of the organisation; a tap edits one, the button adds one (kkmId -1); a saved one reloads the list; a new default is connected. */
class KkmsFragment : HiltKkmsFragment() {

    private val viewModel: KkmsViewModel by viewModels()
    /**
     * Activity-scoped, so the connect job runs in MainViewModel's viewModelScope rather than in
     * this fragment's lifetime. Closing this screen does not cancel it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<KkmsFragmentBinding>(inflater, R.layout.fragment_kkms, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener { findNavController().navigateSafely(KkmsToAddKkmDirections(-1L)) }
        // The key has to match the one the edit screen sets. The bundle is ignored, so any result
        // under this key reloads the whole list.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadData() }
        // The host must be MainActivity, because the cast is unconditional. The event's content is
        // ignored, and nothing is launched while kkmBound is false, since kkmService2 is only read
        // when it is true.
        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).takeIf { it.kkmBound }?.let { a -> mainViewModel.viewModelScope.launch { mainViewModel.connectDefaultKkmJob(a.kkmService2, true) } }
        })
        return binding.root
    }
}
