/*
 * Turns a Bluetooth device into a "name - address" label; a null device or name prints as "null",
 * and the reverse direction always yields null.
 */
package ru.fenvavo.cardreaderlib.readers.allreader.converter.device.search.selected

import android.bluetooth.BluetoothDevice

import com.google.common.base.Converter

class BluetoothDeviceStringConverter : Converter<BluetoothDevice, String>() {
    public override fun doForward(device: BluetoothDevice?): String = "${device?.name} - ${device?.address}"
    public override fun doBackward(s: String?): BluetoothDevice? = null
}
