/*
 * Hands each non-null location to the view model as a LatLng for distance calculation; null
 * updates are dropped.
 */
package app.main

import android.location.Location
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.google.android.gms.maps.model.LatLng

internal class LocationUpdateHandler(private val activity: MainActivity) : (Location?) -> Unit {

    override fun invoke(p1: Location?) {
        p1?.let {
            activity.mainViewModel.calcDistance(LatLng(p1.latitude, p1.longitude))
        }
    }
}
