/*
 * Sends the device info through the view model's profileApi and suspends until await returns the
 * call's result.
 */
package app.nav.organization

import com.melrinia.cashdesk.android.core.beans.DeviceInfo

class RegisterDeviceCoroutine(val viewModel: CreateOrganizationViewModel, val deviceInfo: DeviceInfo) {

    suspend fun register() = viewModel.profileApi.registerDevice(deviceInfo).await()
}
