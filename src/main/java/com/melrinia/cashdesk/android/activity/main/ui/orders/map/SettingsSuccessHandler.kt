/*
 * Wraps the optional callback as a success listener that ignores the settings response and calls
 * onSuccess only if a callback was given.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import com.google.android.gms.location.LocationSettingsResponse

class SettingsSuccessHandler(private val callback: LocationSettingsHelper.SettingsSuccessCallback?) :
    (LocationSettingsResponse) -> Unit {
    override fun invoke(settingsResponse: LocationSettingsResponse) {
        callback?.onSuccess()
    }
}
