/*
 * Checks that Google Play services are available and, only when they are, asks for fine and coarse
 * location through the activity's permission launcher. The invoke argument is never read.
 */
package app.main

import android.Manifest
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal class CheckPlayServicesLambda(private val activity: MainActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        activity.let {
            val googleApi = GoogleApiAvailability.getInstance()
            val result = googleApi.isGooglePlayServicesAvailable(it)
            if (result != ConnectionResult.SUCCESS) {
                // Any failed check ends the call with no permission request, whether or not the
                // error is resolvable.
                if (googleApi.isUserResolvableError(result)) {
                    // resolvable errors are left unhandled
                }

            } else {
                activity.permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
        return
    }
}
