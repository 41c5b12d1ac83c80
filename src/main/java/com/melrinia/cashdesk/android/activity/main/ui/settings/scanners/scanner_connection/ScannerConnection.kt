package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.activity.R

/** Ways a barcode scanner is connected: each names its title and the screen that sets it up. */
enum class ScannerConnection(val textId: Int, val direction: NavDirections) {
    COM(R.string.scanner_com_connection, ActionOnlyNavDirections(R.id.action_scannerConnectionFragment_to_comScannerFragment)),
    BLUETOOTH(R.string.scanner_bluetooth_connection, ActionOnlyNavDirections(R.id.action_scannerConnectionFragment_to_bluetoothScannerFragment))
}
