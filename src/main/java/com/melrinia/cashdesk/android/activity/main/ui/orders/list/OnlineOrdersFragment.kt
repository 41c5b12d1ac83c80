package com.melrinia.cashdesk.android.activity.main.ui.orders.list

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding2.FragmentOnlineOrdersBindingImpl
import app.hilt.base.FinishedOrdersFragment
import app.hilt.fragment3.UnassignedOrdersFragment
import app.orders.my.OrderListFragment
import app.ui.orders.OnlineOrdersComponent
import app.ui.orders.OnlineOrdersTabsHandler
import app.ui.orders.OnlineOrdersViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.melrinia.cashdesk.android.activity.R
import onlineorder.nav.HiltOnlineOrderFragment

/**
 * Online orders in three tabs (my, new, finished); the menu opens the search and, once location
 * is allowed, the map on the current tab.
 */
class OnlineOrdersFragment : HiltOnlineOrderFragment() {

    lateinit var binding: FragmentOnlineOrdersBindingImpl
    private val viewModel: OnlineOrdersViewModel by viewModels()
    private val tabsHandler = OnlineOrdersTabsHandler(this)
    private val locationRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), tabsHandler)

    override fun inject(component: Any) = (component as OnlineOrdersComponent).inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_orders, container, false)
        binding.setVariable(617, viewModel)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> OrderListFragment()
                1 -> UnassignedOrdersFragment()
                else -> FinishedOrdersFragment()
            }
        }
        // The three tabs stay attached while the user moves between them. A tab page the pager dropped from the window in the middle of
        // its layout pass (as it does while scrolling over to a tab) had its pull-to-refresh layout ask for a layout as it detached, which
        // the window discards for a detached view, clearing the pending layout of the page's root but not of its list: the finished
        // orders that arrived just before stayed unlaid (no rows) once the page came back.
        binding.pager.offscreenPageLimit = 2
        TabLayoutMediator(binding.tabs, binding.pager, tabsHandler).attach()
        // The order's screens and dialogs (release, cancel, payment) ask the tabs to reload after a change.
        setFragmentResultListener("OrdersListRefreshResult") { _, _ ->
            childFragmentManager.fragments.forEach { (it as? OrderListFragment)?.viewModel?.refresh(); (it as? UnassignedOrdersFragment)?.viewModel?.reset(); (it as? FinishedOrdersFragment)?.finishedOrdersViewModel?.sync() }
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(0, R.id.searchOrdersFragment, 0, R.string.search)
        menu.add(0, R.id.onlineOrdersGoogleMapFragment, 1, R.string.map)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.searchOrdersFragment -> findNavController().navigate(R.id.action_onlineOrdersFragment_to_searchOrdersFragment)
            R.id.onlineOrdersGoogleMapFragment -> locationRequest.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
