/*
 * Sends the courier's location. It throws if the device token or organization is null.
 */
package app.main

import com.google.android.gms.maps.model.LatLng

suspend fun MainViewModel.sendLocationCourier(location: LatLng) {
    receiptsRepository.sendCourierLocation(
        deviceToken = userContext.deviceToken!!,
        organization = userContext.currentOrganization!!,
        location = location,
    )
}
