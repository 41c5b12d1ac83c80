/*
 * Observer whose casts of first, second and the value depend on kind. Kind 0 takes a ClusterResult
 * and, for tab position 0 or 1, adds markers or remainingMarkers and records initialTab. Every
 * kind-0 call re-clusters, and nothing happens when clusterManager is null. Other kinds forward
 * values to a wrapped observer.
 */
package app.onlineorders

import androidx.lifecycle.Observer
import app.base.SingleEventLiveData
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersMapViewModel
import com.google.android.material.tabs.TabLayout

class OrdersMapObserver(val kind: Int, val first: Any, val second: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
          when(kind) {
               0 -> {
                    val tab = first as TabLayout.Tab
                    val fragment = second as OnlineOrdersGoogleMapFragment
                    val result = value as OnlineOrdersMapViewModel.ClusterResult
                    if (tab.position == 0) {
                         fragment.clusterManager?.addItems(result.markers)
                         fragment.initialTab =  0
                    } else if (tab.position == 1){
                         fragment.clusterManager?.addItems(result.remainingMarkers)
                         fragment.initialTab =  1
                    }
                    fragment.clusterManager?.cluster()
               }
               else -> {
                    val liveData = first as SingleEventLiveData<*>
                    val observer = second as Observer<Any?>
                    // The atomic flip from true to false lets only one call per pending event
                    // reach the observer; later calls see false and drop the value.
                    if (liveData.pending.compareAndSet(true, false)) {
                         observer.onChanged(value)
                    }
               }
          }
    }
}
