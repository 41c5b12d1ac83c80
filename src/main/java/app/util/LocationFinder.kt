/*
 * Asks the platform LocationManager for one location fix and passes it to the caller's callback
 * through LocationListenerAdapter on the main looper. A missing location permission surfaces as
 * SecurityException and is reported as a null location.
 */
package app.util

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.melrinia.cashdesk.android.activity.main.MainActivity

class LocationFinder(activity: MainActivity) {
    private val context: Context = activity

    fun requestLocation(onLocation: (location: Location?) -> Unit) {
        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // With enabledOnly set to false, a provider that is currently switched off can still
            // be chosen.
            val provider: String? = locationManager.getBestProvider(Criteria(), false)
            if (provider.isNullOrEmpty()) {
                return
            }
            locationManager.requestSingleUpdate(provider, LocationListenerAdapter(onLocation), Looper.getMainLooper())
            locationManager.getLastKnownLocation(provider)


        } catch (ex: SecurityException) {
            onLocation.invoke(null)
            return
        }

    }
}
