package util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.util.AppSettings
import com.google.android.gms.maps.model.LatLng

/** True for null or an empty text (as AppSettings.isEmptyValue). */
fun Any?.isEmptyValue(): Boolean = AppSettings.isEmptyValue(this)

/** The first geocoder match for this address; null for no address, no match or a geocoder failure. */
fun String?.getLocation(context: Context): LatLng? {
    if (this == null) return null
    return try {
        val address: List<Address> = Geocoder(context).getFromLocationName(this, 1) ?: emptyList()
        address.firstOrNull()?.let { LatLng(it.latitude, it.longitude) }
    } catch (ex: Exception) {
        null
    }
}
