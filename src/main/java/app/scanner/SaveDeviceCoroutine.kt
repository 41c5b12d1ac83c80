/*
 * Saves the selected USB device and scanner driver as the organisation's scanner setting. On
 * success it posts an event, and it then clears the scanning flag. Both `state.usbDevice` and
 * `scanner` must be non-null, or the `!!` operators throw before anything is saved.
 */
package app.scanner

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import java.util.Locale

class SaveDeviceCoroutine(private val viewModel: ComScannerViewModel) {

    /**
     * Passes each message it receives to the view model's `errorMessage` through `ProviderHelper`.
     */
    class SaveResultHandler(private val viewModel: ComScannerViewModel): (String) -> Unit {
        override fun invoke(msg: String) {
            ProviderHelper.postMessage(msg, viewModel.errorMessage)
        }

    }

    suspend operator fun invoke() {
        // The device id is written as decimal "vendorId:productId"; for example, vendor 1234 and
        // product 5678 give "1234:5678".
        viewModel.devicesRepository.saveScanner(viewModel.userContext.requiredOrgId(),
            String.format(Locale.ROOT, "%d:%d", viewModel.state.usbDevice!!.vendorId, viewModel.state.usbDevice!!.productId),
            viewModel.scanner!!.driverInfo().artifactId, DeviceVendorInfo(viewModel.state.usbDevice?.manufacturerName?:"", viewModel.state.usbDevice?.deviceName?:"", ""),
            SaveResultHandler(viewModel))
            .also {
                // When the save returns false, no result event is posted.
                if (it) {
                    viewModel.saveResult.postValue(Event(true))
                }
            }
        // This runs whatever the save returned, but not when an exception is thrown.
        viewModel.state.isScanning = false
        viewModel.state.notifyPropertyChanged(BR.scanning)
    }

}
