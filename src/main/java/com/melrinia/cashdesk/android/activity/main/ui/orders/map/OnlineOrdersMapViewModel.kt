/*
 * Loads the user's own online orders and the available ones, turns their addresses into map
 * cluster items on the IO dispatcher, and posts both lists together as one ClusterResult. Loading
 * starts in init, and reloadData can be called again to refresh. The loading flag brackets each
 * run. The class also holds selection state that the map UI reads and writes (selectedItem,
 * selectedContainer, isMine). It also toggles a collapsible view with an icon rotation that
 * alternates direction on each call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.database.migrations.ProviderHelper.postMessage
import app.onlineorders.OnlineOrderClusterItem
import app.repository.OnlineOrdersRepository
import util.getLocation
import util.isEmptyValue

class OnlineOrdersMapViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {
    private val _errorMessage = MutableLiveData<Event<String>>()
    private val _clusterResults = MutableLiveData<ClusterResult>()
    val clusterResults = _clusterResults
    var selectedItem: OnlineOrderClusterItem? = null
    private val _selectedContainer = MutableLiveData<OnlineOrderContainer>()
    val selectedContainer = _selectedContainer
    /** Phone numbers to dial, posted by the call button. */
    val errorMessage3 = MutableLiveData<Event<String>>()
    /** True while the "my orders" tab is selected. */
    var isMine = false
    /**
     * The two rotations take turns as the switcher's in-animation in toggleContent.
     */
    private val rotate1 = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
    private val rotate2 = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)

    init {
        viewModelScope.launch {
            reloadData()
        }
    }

    /**
     * Loads the user's own orders and the available ones, and posts the markers of both together.
     */
    suspend fun reloadData() {
        loading.set(true)
        val orgId = userContext.requiredOrgId()
        // Repository errors and info texts are forwarded to errorMessage and infoMessage instead
        // of being thrown.
        val mine = onlineOrdersRepository.loadOnlineOrders(orgId, null, null, { postMessage(it, errorMessage) }, { postMessage(it, infoMessage) }, userContext.login).items
        val all = onlineOrdersRepository.loadAvailable(orgId, 1, 150L, { postMessage(it, errorMessage) }, { postMessage(it, infoMessage) }).items
        // Geocoding runs off the main thread, and postValue delivers both lists in one update. Own
        // orders become markers and available orders become remainingMarkers.
        _clusterResults.postValue(withContext(Dispatchers.IO) { ClusterResult(buildClusterItems(mine), buildClusterItems(all)) })
        loading.set(false)
    }

    /**
     * Переключает видимость [content] и меняет иконку в [imageSwitcher].
     */
    fun toggleContent(imageSwitcher: ImageSwitcher, content: View) {
        //Установка анимации переключения View
        when (imageSwitcher.inAnimation) {
            // The first call finds no animation and uses rotate1. After that the calls alternate:
            // rotate1 leads to rotate2, and rotate2 leads back to rotate1.
            null -> imageSwitcher.inAnimation = rotate1
            rotate2 -> imageSwitcher.inAnimation = rotate1
            else -> {
                imageSwitcher.inAnimation = rotate2
            }
        }
        imageSwitcher.showNext()
        //Переключение видимости View
        when (content.visibility) {
            // Anything not GONE, including INVISIBLE, becomes GONE.
            View.GONE -> content.visibility = View.VISIBLE
            else -> {
                content.visibility = View.GONE
            }
        }
    }

    /**
     * Exposes the built ArrayLists only as read-only List views.
     */
    class ClusterResult(
        markers: ArrayList<OnlineOrderClusterItem>,
        remainingMarkers: ArrayList<OnlineOrderClusterItem>
    ) {
        val markers: List<OnlineOrderClusterItem> = markers
        val remainingMarkers: List<OnlineOrderClusterItem> = remainingMarkers
    }

    /**
     * Создает маркеры заказов по их адресам. Использует геокодер, поэтому не должен
     * вызываться на главном потоке.
     */
    private fun buildClusterItems(containers: List<OnlineOrderContainer>): ArrayList<OnlineOrderClusterItem> {
        val list = ArrayList<OnlineOrderClusterItem>()

        // Keyed by container, so containers that are equal map to one entry. HashMap order is
        // unspecified, so it is not fixed which order in a group keeps the original longitude.
        val containersWithMarkers = HashMap<OnlineOrderContainer, LatLng>()

        for (container in containers) {
            // Uses the client's address when the order's address is empty. The client may be null,
            // so the address may be null.
            val address =
                if (!container.onlineOrder.address.isEmptyValue()) container.onlineOrder.address
                else container.client?.address

            val latLng = address.getLocation(context)
            // Orders whose address gives no location get no marker.
            if (latLng != null) {
                containersWithMarkers[container] = latLng
            }

        }

        // Each pass takes one entry, removes it and scans the rest for exactly equal coordinates.
        // Each match is placed 0.0001 further east and removed. For example, three orders at
        // (55.0, 37.0) get longitudes 37.0, 37.0001 and 37.0002. Removal goes through the iterator
        // so the map can change during iteration.
        var iterator = containersWithMarkers.entries.iterator()
        while (iterator.hasNext()) {
            val mapEntry = iterator.next()
            val markerLat = mapEntry.value.latitude
            var markerLng = mapEntry.value.longitude
            iterator.remove()
            list.add(
                OnlineOrderClusterItem(
                    markerLat,
                    markerLng,
                    mapEntry.key
                )
            )
            // Заказы с теми же координатами сдвигаются по долготе, чтобы маркеры не перекрывались
            while (iterator.hasNext()) {
                val secondEntry = iterator.next()
                // The comparison uses exact double equality, so points that are close but not
                // identical are not shifted.
                if (secondEntry.value.latitude == mapEntry.value.latitude
                    && secondEntry.value.longitude == mapEntry.value.longitude
                ) {
                    markerLng += 0.0001
                    list.add(
                        OnlineOrderClusterItem(
                            markerLat,
                            markerLng,
                            secondEntry.key
                        )
                    )
                    iterator.remove()
                }
            }
            // The inner loop has used up the old iterator, so a fresh one restarts from the
            // remaining entries. The loop ends when the map is empty.
            iterator = containersWithMarkers.entries.iterator()
        }

        return list
    }
}
