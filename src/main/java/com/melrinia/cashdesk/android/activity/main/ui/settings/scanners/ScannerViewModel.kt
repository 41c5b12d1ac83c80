/*
 * Builds the state for the scanner settings screen. On creation it records the attached USB
 * devices, publishes their manufacturer names, and lists the names of loaded scanner drivers that
 * say they can connect. A coroutine then reads the organization's stored scanner settings and
 * matches them against the same driver loader and the usbDevices map. It picks a driver and a USB
 * device from those matches, and asks for USB permission only when a device matched.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import app.repository.DevicesRepository
import kotlinx.coroutines.launch
import r7.ScannerUiState
import app.common.log.FileLogger
import app.base.BaseViewModel
import app.base.Event
import java.util.ServiceLoader

class ScannerViewModel(
    val context: Context,
    val userContext: UserContext,
    private val devicesRepository: DevicesRepository,
    private val logger: FileLogger
) : BaseViewModel() {


    /**
     * The driver chosen from the stored setting. It is set later inside the coroutine that
     * fillDevices launches, so it can still be null right after construction.
     */
    private var selectedScanner: ScannerInterface? = null

    /**
     * The same loader is iterated in init to list driver names, and twice more in fillDevices,
     * once to match the stored artifactId and once to look up the resulting name.
     */
    private val scannerLoader: ServiceLoader<ScannerInterface> =
        ServiceLoader.load(ScannerInterface::class.java)


    val connectionState = MutableLiveData<Event<Boolean>>()

    val uiState = ScannerUiState()
    /**
     * Keyed the same way as UsbManager.deviceList. It is filled in fillDevices and searched when
     * the stored vendor and model are matched.
     */
    private val usbDevices = mutableMapOf<String, UsbDevice>()
    val deviceSettingState = MutableLiveData<Event<DeviceSetting?>>()


    init {
        // Any failure while listing USB devices or loading drivers is logged here, leaving
        // uiState with whatever it already held.
        try {
            // Runs first so deviceNames is published before the driver names. The coroutine it
            // launches can finish after init has returned.
            fillDevices()
            val scanners = scannerLoader.filterNotNull()
            // Drivers whose canConnect() is false, or whose name is null, are dropped. If none
            // remain, scannerNames keeps its earlier value instead of becoming empty.
            val scannersWithConnect = scanners.filter { it.canConnect() }
            val allScannerNames = scannersWithConnect.mapNotNull { it.driverInfo().name }.toList()
            if (allScannerNames.isNotEmpty()) {
                uiState.scannerNames = allScannerNames
            }
        } catch (e: Exception) {
            logger.write(e.stackTraceToString())
        }
    }

    /**
     * Called only after a device matched, because it passes uiState.selectedDevice directly. The
     * answer arrives through the PendingIntent built by UsbUtils.
     */
    private fun requestUsbPermission() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        usbManager.requestPermission(
            uiState.selectedDevice,
            UsbUtils.createPendingIntent(context)
        )
    }


    private fun fillDevices() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = usbManager.deviceList
        usbDevices.putAll(deviceList)
        // A device with no manufacturer name still gets an entry, so the list has one entry per
        // map entry, in the map's iteration order.
        uiState.deviceNames = usbDevices.map { it.value.manufacturerName ?: "" }
        // data binding id of deviceNames
        uiState.notifyPropertyChanged(228)
        viewModelScope.launch {
            val selectedScannersDevice =
                devicesRepository.scanners(userContext.requiredOrgId())
            if (selectedScannersDevice.isNotEmpty()) {
                // Only the first stored scanner setting is used. If no loaded driver matches its
                // artifactId, the name becomes null and selectedScanner stays null.
                selectedScanner =
                    scannerLoader.firstOrNull { it.driverInfo().artifactId == selectedScannersDevice[0].artifactId }
                        ?.driverInfo()?.name
                        ?.let { name ->
                            scannerLoader.firstOrNull { it.driverInfo().name == name }
                        }
                // A device is chosen only when its manufacturerName equals the stored vendor and
                // its deviceName equals the stored model. Otherwise this is null and no permission
                // request follows.
                uiState.selectedDevice =
                    usbDevices.values.find { it.manufacturerName == selectedScannersDevice[0].info.vendor && it.deviceName == selectedScannersDevice[0].info.model }
                // data binding id of selectedDevice
                uiState.notifyPropertyChanged(400)
                if (uiState.selectedDevice != null) {
                    requestUsbPermission()
                }
            }
        }
    }


}
