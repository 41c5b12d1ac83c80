/*
 * Prepares the state for a USB scanner settings screen. It collects the attached USB devices and
 * the scanner drivers found through ServiceLoader, then restores the organisation's first saved
 * scanner setting. A setting is restored by matching its artifactId to a driver and its vendor and
 * model to a device. When a device matches, USB permission is requested for it. The `scanner`
 * field and `state.usbDevice` set here are the values the save step later reads.
 */
package app.scanner

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.repository.DevicesRepository
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.ServiceLoader

class ComScannerViewModel(
    val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository,
    val logger: FileLogger
) : BaseViewModel() {

    val settingLiveData = MutableLiveData<Event<DeviceSetting>>()

    val saveResult = MutableLiveData<Event<Boolean>>()

    val state = ComScannerState()

    var scanner: ScannerInterface? = null

    /**
     * This is walked several times: once when drivers are listed, and twice more when a saved
     * setting is restored.
     */
    val scanners = ServiceLoader.load(ScannerInterface::class.java)

    /**
     * Keys are device names from `UsbManager.deviceList`. Because `+=` overwrites equal keys,
     * calling `fillDevices` again refreshes entries instead of duplicating them.
     */
    val usbDevices = LinkedHashMap<String, UsbDevice>()

    init {
        try {
            // This call starts a coroutine, so the saved setting may be restored after `init` has
            // finished.
            fillDevices()

            // Only drivers whose canConnect() returns true are listed; any exception thrown here
            // is logged, so the screen still opens with an empty list.
            val possibleScanners = scanners.filterNotNull().filter { it.canConnect() }.toList()
            // A driver whose name is null is dropped rather than shown.
            val scannedResults = possibleScanners.mapNotNull { scannerInterface -> scannerInterface.driverInfo().name }.toList()

            // When nothing matches, `scannedCodes` keeps whatever value it already had.
            if (scannedResults.isNotEmpty()) {
                state.scannedCodes = scannedResults
            }
        } catch (e: Exception) {
            Log.e("ComScannerViewModel", "Failed to list scanners", e)
        }
    }

    fun fillDevices() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

        val deviceList: HashMap<String, UsbDevice> = usbManager.deviceList
        usbDevices += deviceList

        // A device with no manufacturer name shows as an empty entry. Entries follow the order of
        // `usbDevices.values`.
        state.availablePorts = usbDevices.values.map { it.manufacturerName ?: "" }
        state.notifyPropertyChanged(BR.availablePorts)

        // Restore the previously saved scanner and its USB device, if any
        viewModelScope.launch {
            val orgId = userContext.requiredOrgId()

            val allSettings = devicesRepository.scanners(orgId)

            if (allSettings.isNotEmpty()) {
                // Only the first saved setting is used. If no driver matches its artifactId,
                // onlyDriverName is null and no scanner is restored.
                val driverInfo = scanners
                    .firstOrNull { it.driverInfo().artifactId == allSettings[0].artifactId }
                    ?.driverInfo()
                val onlyDriverName = driverInfo?.name

                // The driver is looked up again by name, and the first driver with that name is
                // taken.
                scanner = onlyDriverName?.let { name ->
                    scanners.firstOrNull { it.driverInfo().name == name }
                }

                state.usbDevice = usbDevices.values
                    .firstOrNull {
                        // The saved vendor is compared with `manufacturerName` and the saved model
                        // with `deviceName`, the same fields the save step writes into
                        // `DeviceVendorInfo`.
                        it.manufacturerName == allSettings[0].info.vendor &&
                                it.deviceName == allSettings[0].info.model
                    }

                state.notifyPropertyChanged(BR.usbDevice)
                // The permission result arrives through the pending intent built by `UsbUtils`.
                if (state.usbDevice != null) {
                    val usbManager =
                        context.getSystemService(Context.USB_SERVICE) as UsbManager
                    usbManager.requestPermission(
                        state.usbDevice,
                        UsbUtils.createPendingIntent(context)
                    )
                }
            }
        }
    }
}
