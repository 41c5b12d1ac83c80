/*
 * Lists one organisation's trade objects through BelroRexViewModel; the organisation id comes from
 * the navigation arguments. A tapped trade object opens the edit screen with that organisation id
 * and the tapped object's id. The organisation loaded by the view model supplies the action bar
 * title, and errors show as snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.belroRex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentTradeObjectsManagementBindingImpl
import app.util.navigateSafely
import app.util.showErrorSnackbar
import belrorex.ActionBelroRexOrganizationFragmentToEditBelroRexFragment
import belrorex.BelroRexFragmentBase
import belrorex.BelroRexManagementFragmentArgs
import belrorex.BelroRexViewModel
import com.melrinia.cashdesk.android.activity.R

/** Trade objects of one organisation; a tap opens the trade object for editing. */
class BelroRexManagementFragment : BelroRexFragmentBase() {

    private val viewModel: BelroRexViewModel by viewModels()
    /**
     * navArgs reads the arguments lazily on first access, which here happens only when a trade
     * object is opened.
     */
    private val args: BelroRexManagementFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentTradeObjectsManagementBindingImpl>(inflater, R.layout.fragment_trade_objects_management, container, false)
        binding.setState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener { viewModel.loadData { binding.refreshLayout.isRefreshing = false } }
        viewModel.openTradeObjectEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafely(ActionBelroRexOrganizationFragmentToEditBelroRexFragment(args.orgId, it))
        })
        // The title is set only when the activity is an AppCompatActivity with a support action
        // bar; otherwise the event is ignored.
        viewModel._organizationResult.observe(viewLifecycleOwner, EventObserver {
            (activity as? AppCompatActivity)?.supportActionBar?.title = it.name
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        return binding.root
    }
}
