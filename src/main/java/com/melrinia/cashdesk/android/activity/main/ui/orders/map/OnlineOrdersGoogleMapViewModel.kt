/*
 * Backs a map of online orders: it loads orders on creation, and buildClusters geocodes each
 * order's address into an OrderMarker, spreading orders with identical coordinates apart in
 * longitude. Marker groups and the selected order are published as LiveData, and toggleContent
 * flips a panel's visibility with a matching rotation animation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.google.android.gms.maps.model.LatLng
import app.repository.OnlineOrdersRepository
import j9.DimensionUtils
import r4.OrderMarker

class OnlineOrdersGoogleMapViewModel(
  private val context: Context,
  val userContext: UserContext,
  val onlineOrdersRepository: OnlineOrdersRepository,
) : BaseViewModel() {

  var selectedCluster: OrderMarker? = null
  val messages = MutableLiveData<Event<String>>()

  private val clusterState = MutableLiveData<MarkerGroups>()
  /**
   * This is the same object as clusterState, so a value set through either name reaches observers
   * of both.
   */
  val visibleClusters: MutableLiveData<MarkerGroups> = clusterState

  val selectedOrder = MutableLiveData<OnlineOrderContainer>()
  val selectedOrderState: MutableLiveData<OnlineOrderContainer> = selectedOrder

  init {
    // viewModelScope cancels this load when the view model is cleared.
    viewModelScope.launch { loadOnlineOrders(forceRefresh = true) }
  }

  fun toggleContent(
    imageSwitcher: ImageSwitcher,
    content: View,
  ) {
    // Both animations are loaded fresh on each call, so the choice below follows the content's
    // current visibility; the null check decides the first switch.
    val rotateOpen: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)

    val rotateClose: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)

    if ((imageSwitcher.inAnimation == null)
      || (content.visibility == View.GONE)
    ) {
      imageSwitcher.inAnimation = rotateOpen
    } else {
      imageSwitcher.inAnimation = rotateClose
    }

    imageSwitcher.showNext()

    // This must follow the animation choice, which reads the visibility before it is toggled: GONE
    // picks rotateOpen and then becomes VISIBLE.
    if (content.visibility == View.GONE) {
      content.visibility = View.VISIBLE
    } else {
      content.visibility = View.GONE
    }
  }

  public class MarkerGroups(
    clusters: ArrayList<OrderMarker>,
    singles: ArrayList<OrderMarker>,
  ) {
    val clusters: List<OrderMarker> = clusters
    val singles: List<OrderMarker> = singles
  }

  companion object {

    /**
     * Declared in the companion as an extension so it can reach the private context; call it with
     * a view model as the receiver.
     */
    @JvmStatic
    fun OnlineOrdersGoogleMapViewModel.buildClusters(orders: List<OnlineOrderContainer>):
      ArrayList<OrderMarker> {
      val result = arrayListOf<OrderMarker>()
      val latlngs = hashMapOf<OnlineOrderContainer, LatLng>()

      // Получаем картеж (Маркер, Координаты)
      orders.forEach {
        // Uses the client's address when DimensionUtils.isBlank reports the order's own address
        // blank; a null client leaves no address.
        val addr = if (!DimensionUtils.isBlank(it.onlineOrder.address)) {
          it.onlineOrder.address
        } else {
          it.client?.address
        }

        var lat: LatLng? = null
        if (addr != null) {
          val geocoder = Geocoder(context)
          // Orders with no address, no match or a thrown exception get no entry, and so no marker.
          try {
            val address: List<Address> =
              geocoder.getFromLocationName(addr, 1) ?: emptyList()
            if (address.isNotEmpty()) {
              lat = LatLng(address[0].latitude, address[0].longitude)
            }
          } catch (ex: Exception) {
          }
        }
        if (lat != null) latlngs[it] = lat
      }

      // Follows HashMap order, not input order; each pass removes one entry plus every entry with
      // identical coordinates, then restarts until the map is empty.
      var iter = latlngs.iterator()
      while (iter.hasNext()) {
        val current = iter.next()
        var lat = current.value.latitude
        var lng = current.value.longitude
        iter.remove()
        result += OrderMarker(lat, lng, current.key)

        while (iter.hasNext()) {
          val next = iter.next()

          if (next.value.latitude == current.value.latitude && next.value.longitude == current.value.longitude) {
            // Three orders at (10.0, 20.0) become markers at lng 20.0, 20.0001 and 20.0002, all at
            // lat 10.0.
            lng += 0.0001

            result += OrderMarker(lat, lng, next.key)
            iter.remove()
          }
        }
        // перезапускаем обход с начала
        iter = latlngs.iterator()
      }

      return result
    }
  }
}
