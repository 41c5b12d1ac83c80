/*
 * Saves the chosen scale setup for the current organization, combining the selected driver's
 * artifactId, the USB device's names and the settings from buildScaleSettings.
 */
package app.hilt.viewbinding

import androidx.lifecycle.viewModelScope
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import kotlinx.coroutines.launch

fun ScalesViewModel.save() {
    viewModelScope.launch {
        val orgId = userContext.requiredOrgId()
        // driver must already be set, or the !! throws before anything is saved.
        val artifactId = driver!!.driverInfo().artifactId
        // Without a selected USB device, vendor and model are stored as empty strings. These are
        // the same fields the view model compares with on restore.
        val vendorInfo = DeviceVendorInfo(form.usbDevice?.manufacturerName ?: "", form.usbDevice?.deviceName ?: "", "")
        val settings = buildScaleSettings()
        // The success event is posted only when saveScale returns true; failure messages go
        // through errorMessage.
        if (devicesRepository.saveScale(
                orgId,
                artifactId,
                vendorInfo,
                settings
            ) { postMessage(it, errorMessage) }
        ) saveResult.postValue(Event(true))
        // connected is cleared after every save attempt, whether it succeeded or failed.
        form.connected = false
    }
}
