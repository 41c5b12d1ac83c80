/*
 * Specializes the generic SelectionService for Bluetooth devices, handing the device list and the
 * name-address label converter straight to the parent constructor; the class adds no behaviour of
 * its own.
 */
package ru.fenvavo.cardreaderlib.readers.allreader.converter.device.search.service

import android.bluetooth.BluetoothDevice

import ru.fenvavo.cardreaderlib.readers.allreader.converter.SelectionService
import ru.fenvavo.cardreaderlib.readers.allreader.converter.device.search.selected.BluetoothDeviceStringConverter

class DeviceSelectionServiceBluetooth(
    deviceList: List<BluetoothDevice>,
    converter: BluetoothDeviceStringConverter
) : SelectionService<BluetoothDevice, List<BluetoothDevice>, BluetoothDeviceStringConverter>(deviceList, converter)
