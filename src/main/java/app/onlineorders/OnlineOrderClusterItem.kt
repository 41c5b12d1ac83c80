/*
 * Wraps one online order and its coordinates as a map cluster item; the position is fixed at
 * construction, and title, snippet and z-index return null, so the item supplies none of its own.
 */
package app.onlineorders

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class OnlineOrderClusterItem(
    lat: Double,
    lng: Double,
    val container: OnlineOrderContainer
) : ClusterItem {

    private val _position = LatLng(lat, lng)

    override fun getPosition(): LatLng = _position

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

}
