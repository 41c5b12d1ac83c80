/*
 * Receives the result of an activity request made from AddKkmFragment and fills device lists into
 * the view model's params. In mode 0 the result is a permission map; once granted and the adapter
 * is on, bonded Bluetooth devices go to the BLUETOOTH-choice params. Any other mode lists attached
 * USB devices for the USB-choice params. Both branches change the entries of ParamInfo objects
 * already held in params, rather than posting a new list.
 */
package app.kkm.add

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.activity.result.ActivityResultCallback
import app.util.AppSettings
import app.params.BaseParamItem
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment
import com.melrinia.cashdesk.android.core.beans.ParamChooseType

class DeviceSearchCallback(
    val fragment: AddKkmFragment,
    val mode: Int,
) : ActivityResultCallback<Any> {
    @SuppressLint("MissingPermission")
    override fun onActivityResult(result: Any) {
        // 0 — Bluetooth, остальные значения — USB
        when(mode) {
            0 -> {
                // This branch expects the result to map permission names to whether each was
                // granted.
                val res = (result as Map<String, Boolean>)
                if (AppSettings.isBluetoothPermissionGranted(res)) {
                    val viewModel = fragment.viewModel
                    // A device with no Bluetooth adapter leaves the lists untouched.
                    val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
                    if (!mBluetoothAdapter.isEnabled) {
                        // When the adapter is off, enabling is requested and no entries are filled
                        // during this call.
                        mBluetoothAdapter.enable()
                    } else {
                        val result = mBluetoothAdapter.bondedDevices
                            .map {
                                // Each entry reads as device name, a dash, then the hardware
                                // address.
                                it.name.toString() + " - " + it.address
                            }
                        // The cast requires every item in params to be a BaseParamItem.
                        viewModel.params
                            .value
                            ?.filter {
                                (it as BaseParamItem).param.chooseType == ParamChooseType.BLUETOOTH
                            }?.forEach {
                                (it as BaseParamItem).param.entries = result
                            }
                    }
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val manager = viewModel.context.getSystemService(Context.USB_SERVICE) as UsbManager
                val devices = manager.getDeviceList()
                val deviceIterator = devices.entries.iterator()
                val result: MutableList<String> = ArrayList()
                while (deviceIterator.hasNext()) {
                    val device = deviceIterator.next().value as UsbDevice
                    // Vendor and product ids become four-digit uppercase hex; vendorId 4660 and
                    // productId 255 give "1234:00FF".
                    val deviceName = String.format(
                        "%04X:%04X",
                        device.vendorId,
                        device.productId,
                    )
                    result.add(deviceName)
                }
                viewModel.params
                    .value
                    ?.filter {
                        (it as BaseParamItem).param.chooseType == ParamChooseType.USB
                    }?.forEach {
                        (it as BaseParamItem).param.entries = result
                    }
            }
        }
    }
}
