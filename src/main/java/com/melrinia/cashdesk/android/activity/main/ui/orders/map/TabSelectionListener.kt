/*
 * Resets the orders map each time a tab is selected. It hides a collapsed or anchored sliding
 * panel and clears the map padding, drops the selected item, container and location marker, clears
 * the map and cluster items, and refreshes the last location. It then registers a new
 * self-removing observer on clusterResults that hands the result to OrdersMapObserver for the
 * selected tab.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import app.util.RemoveAfterChangeObserver
import com.google.android.material.tabs.TabLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.onlineorders.OrdersMapObserver

class TabSelectionListener(private val fragment: OnlineOrdersGoogleMapFragment) :
    TabLayout.OnTabSelectedListener {
    private var lastObserver: RemoveAfterChangeObserver? = null

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Until the map exists, a tab change resets nothing and registers no observer.
        if (fragment.googleMap == null) return

        fragment.binding.run {
            if (slidingPanel.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED ||
                slidingPanel.panelState == SlidingUpPanelLayout.PanelState.ANCHORED
            ) {
                slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                fragment.googleMap!!.setPadding(0, 0, 0, 0)
            }
        }
        fragment.viewModel.selectedItem = null
        fragment.locationMarker = null
        // postValue means observers of selectedContainer see null asynchronously, not during this
        // call.
        fragment.viewModel.selectedContainer.postValue(null)

        fragment.googleMap!!.clear()
        fragment.clusterManager?.clearItems()
        fragment.refreshLastLocation()

        // The previous observer is removed before a new one is added; it is bound to the
        // fragment's view lifecycle.
        @Suppress("UNCHECKED_CAST")
        val clusterResults = fragment.viewModel.clusterResults as androidx.lifecycle.MutableLiveData<Any?>
        lastObserver?.let { clusterResults.removeObserver(it) }
        // As before, the observer sees one change and then removes itself.
        val observer = RemoveAfterChangeObserver(clusterResults, OrdersMapObserver(0, tab, fragment))
        // Keeping the reference lets the next selection remove this observer if it has not fired
        // yet.
        lastObserver = observer
        clusterResults.observe(
            fragment.viewLifecycleOwner,
            observer
        )
    }

    /**
     * Unselecting and reselecting do nothing, so tapping the current tab does not reset the map.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
