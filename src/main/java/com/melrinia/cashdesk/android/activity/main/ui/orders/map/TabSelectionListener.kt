package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import com.melrinia.cashdesk.android.utils.observeLiveData
import com.google.android.material.tabs.TabLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.onlineorders.OrdersMapObserver

/**
 * When a tab is selected, clears the map state and subscribes to cluster results again for the new
 * tab.
 */
class TabSelectionListener(private val fragment: OnlineOrdersGoogleMapFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Without a map nothing happens, and this check is what makes the later !! calls safe.
        if (fragment.googleMap == null) return

        fragment.binding.run {
            // An open panel is hidden and the map padding is reset, because the panel no longer
            // belongs to any selected marker.
            if (slidingPanel.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED ||
                slidingPanel.panelState == SlidingUpPanelLayout.PanelState.ANCHORED
            ) {
                slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                fragment.googleMap!!.setPadding(0, 0, 0, 0)
            }
        }
        fragment.viewModel.selectedItem = null
        fragment.locationMarker = null
        // postValue delivers the null later on the main thread, not during this call.
        fragment.viewModel.selectedContainer.postValue(null)

        fragment.googleMap!!.clear()
        fragment.clusterManager?.clearItems()
        fragment.refreshLastLocation()

        // A new observer is added on every selection; it is bound to the activity's lifecycle, not
        // to the fragment's.
        @Suppress("UNCHECKED_CAST")
        (fragment.viewModel.clusterResults as androidx.lifecycle.MutableLiveData<Any?>).observeLiveData(
            fragment.requireActivity(),
            OrdersMapObserver(0, tab, fragment)
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
