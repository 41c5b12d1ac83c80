/*
 * Fills the bound receipt object with resource strings for the Bluetooth scanner replacement
 * screen. The saved-state "confirm" flag chooses between confirm and error texts, and events is
 * left for the screen to observe.
 */
package bluetoothscanner

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R

class BluetoothReplaceViewModel(
    val context: Context,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing key reads as false, so the error texts are shown by default.
     */
    val confirm = savedStateHandle.get<Boolean>("confirm") ?: false
    val receipt = BluetoothScannerDeviceInfo()
    val events = MutableLiveData<Event<Any>>()

    // 578 and 557 are the generated data-binding ids of the two bound properties
    init {
        // deviceAddress is set only in the error branch, so confirm mode leaves it unset here.
        if (confirm) {
            receipt.deviceName =
                context.getString(R.string.scanner_bluetooth_replace_value_confirm_title)
            receipt.notifyPropertyChanged(578)
        } else {
            receipt.deviceName =
                context.getString(R.string.scanner_bluetooth_replace_value_error_title)
            receipt.notifyPropertyChanged(578)
            receipt.deviceAddress =
                context.getString(R.string.scanner_bluetooth_replace_value_error_subtitle)
            receipt.notifyPropertyChanged(557)
        }
    }
}
