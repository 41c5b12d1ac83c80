package displays

import android.hardware.usb.UsbDevice
import androidx.databinding.BaseObservable

/**
 * State of the customer-display screen as its binding reads it: drivers and USB devices offered,
 * the chosen ones, busy while connecting or saving, connectEnabled once the display answered.
 */
class DisplayState : BaseObservable() {
    var driverNames: List<String> = emptyList()
    var manufacturerNames: List<String> = emptyList()
    var selectedName: String? = null
    var selectedDevice: UsbDevice? = null
    var busy = false
    var connectEnabled = false
}
