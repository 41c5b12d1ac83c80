/*
 * Builds one request for high-accuracy location settings and asks the Play services settings
 * client whether the device meets it. The check runs asynchronously. On success the optional
 * SettingsSuccessCallback is called through SettingsSuccessHandler. On failure the exception goes
 * to a CallbackDispatcher built with this helper and 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import app.onlineorders.CallbackDispatcher

class LocationSettingsHelper(activity: FragmentActivity) {

    internal val context: Context = activity
    val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The request asks for high accuracy, with updates every 10_000 ms and at most every 2000 ms.
     * It is built once per helper and reused by every check.
     */
    val settingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder().run {
        addLocationRequest(LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 10_000
            fastestInterval = 2000
        })
        setAlwaysShow(true)
        build()
    }

    /** Checks the location settings: success goes to [callback], a failure to the settings-resolution handler. */
    fun setupLocationUpdate(callback: SettingsSuccessCallback?) {
        // Both listeners attach to the same task, so exactly one of them runs when the check
        // completes.
        settingsClient.checkLocationSettings(settingsRequest)
            .addOnSuccessListener(SettingsSuccessHandler(callback))
            .addOnFailureListener(CallbackDispatcher(this, 0))
    }

    fun interface SettingsSuccessCallback {
        fun onSuccess()
    }
}
