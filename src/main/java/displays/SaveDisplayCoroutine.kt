/*
 * Persists the selected driver and USB device for the user's organization and signals success
 * through saveResult.
 */
package displays

import androidx.lifecycle.viewModelScope
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import app.base.Event
import kotlinx.coroutines.launch
import java.util.Locale

fun DisplayViewModel.save() {
    viewModelScope.launch {
        val orgId = userContext.requiredOrgId()
        // Builds the device id from the USB vendor and product ids, so 1027 and 24577 give
        // "1027:24577". selectedDevice and selectedDriver must already be set, or the !! throws
        // inside the coroutine.
        val id = String.format(
            Locale.ROOT,
            "%d:%d",
            displayState.selectedDevice!!.vendorId,
            displayState.selectedDevice!!.productId
        )
        val ok = devicesRepository.saveDisplay(
            orgId,
            id,
            selectedDriver!!.driverInfo().artifactId,
            DeviceVendorInfo(
                displayState.selectedDevice?.manufacturerName ?: "",
                displayState.selectedDevice?.deviceName ?: "",
                ""
            )
        ) { error ->
            ProviderHelper.postMessage(error, errorMessage)
        }
        if (ok) {
            saveResult.postValue(Event(true))
        }
        // Cleared after either outcome, while a failed save reports only through errorMessage.
        displayState.busy = false
        displayState.notifyPropertyChanged(398)
    }
}
