/*
 * Adapts a Kotlin callback to LocationListener: each location change is forwarded to it, and
 * status and provider enable or disable events are ignored.
 */
package app.util

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

class LocationListenerAdapter(private val onLocation: (location: Location?) -> Unit) : LocationListener {
    override fun onLocationChanged(location: Location) {
        onLocation.invoke(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

}
