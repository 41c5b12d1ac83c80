/*
 * Gives the base fragment the inflate lambda for the Bluetooth scanner screen and a
 * fragment-scoped BluetoothScannerViewModel. The false flag is passed through unchanged.
 * Everything else this screen does comes from the base class and the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding2.FragmentBluetoothScannerBindingImpl
import app.scanner.bluetooth.BluetoothScannerBaseFragment
import app.scanner.bluetooth.BluetoothScannerViewModel
import com.melrinia.cashdesk.android.activity.R

/** Choice of the Bluetooth scanner's vendor; "next" opens the pairing steps for that scanner. */
class BluetoothScannerFragment : BluetoothScannerBaseFragment<FragmentBluetoothScannerBindingImpl>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_scanner, container, attach) },
    false
) {
    override val viewModel: BluetoothScannerViewModel by viewModels()

}
