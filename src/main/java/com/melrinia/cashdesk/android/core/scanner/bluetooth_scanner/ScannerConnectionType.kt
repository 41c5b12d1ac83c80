/*
 * The ways a scanner can attach: serial port, USB or Bluetooth.
 */
package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

enum class ScannerConnectionType {
	COM_PORT, USB, BLUETOOTH
}
