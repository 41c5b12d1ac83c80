package r7

import android.hardware.usb.UsbDevice
import androidx.databinding.BaseObservable

/** State of the USB scanner settings screen: driver names, attached USB devices and the chosen one. */
class ScannerUiState : BaseObservable() {
    var scannerNames: List<String> = emptyList()
    var deviceNames: List<String> = emptyList()
    var selectedDevice: UsbDevice? = null
}
