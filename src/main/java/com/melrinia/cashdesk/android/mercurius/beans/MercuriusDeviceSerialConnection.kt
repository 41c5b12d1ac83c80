/*
 * Bridges a USB serial device, chosen by vendor and product id, to a DeviceDriver. Construction
 * finds the matching device, opens the port and builds the driver around a shared byte queue;
 * open() then configures the already open port, routes incoming chunks into that queue and starts
 * the driver; close() closes the port.
 */
package com.melrinia.cashdesk.android.mercurius.beans

import android.content.Context
import android.hardware.usb.UsbManager
import android.util.Log
import com.facebook.imagepipeline.cache.HexUtils
import ic.UsbSerialDevice
import z9.DeviceDriver
import z9.Tracer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

class MercuriusDeviceSerialConnection(
        val vendorId: Int,
        val productId: Int,
        val model: String,
        val ffd12: Boolean,
        val context: Context
) : MercuriusDeviceConnection {
    var deviceDriver: DeviceDriver? = null
    private var serialPort: UsbSerialDevice? = null
    private val input: BlockingQueue<Byte?> = ArrayBlockingQueue(10000)


    /**
     * Closes any previously held port before replacing it, so with several matching devices only
     * the last one stays held and open.
     */
    private fun init(serialPort: UsbSerialDevice, ffd12: Boolean) {
        this.serialPort?.close()
        this.serialPort = serialPort
        serialPort.open()
        deviceDriver = DeviceDriver(
                input = input,
                output = { bytes -> serialPort.write(bytes) },
                tracer = object : Tracer {
                    override fun trace(s: String) {
                        Log.d(TAG, s)
                    }

                    override fun traceInput(bytes: ByteArray) {
                        Log.d(TAG, "<< ${HexUtils.toHex(bytes)}")
                    }

                    override fun traceOutput(bytes: ByteArray) {
                        Log.d(TAG, ">> ${HexUtils.toHex(bytes)}")
                    }
                },
                ffd12 = ffd12
        )

    }

    override fun close() {
        deviceDriver!!
        serialPort!!.close()
    }

    override fun open() {
        // Requires a port found and opened during construction; otherwise, as when no device
        // matched, this throws.
        if (serialPort != null && serialPort!!.isOpen) {
            serialPort!!.setBaudRate(115200)
            serialPort!!.setDataBits()
            serialPort!!.setStopBits()
            serialPort!!.setParity()
            serialPort!!.setFlowControl()
            // Each chunk is copied byte by byte into the queue passed to the driver as input;
            // add() throws IllegalStateException once its 10000 slots are full.
            serialPort!!.setReadCallback { chunk ->
                for (b in chunk) {
                    input.add(b)
                }
            }
            deviceDriver!!.start()
        } else {
            throw Exception("Невозможно установить соединение")
        }
    }

    /**
     * Runs after the property initializers above, so input already exists when init() builds the
     * driver.
     */
    init {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val usbDevices = usbManager.deviceList
        for ((_, device) in usbDevices) {
            if (device.vendorId == vendorId && device.productId == productId) {
                val usbConnection = usbManager.openDevice(device)
                val serialPort = UsbSerialDevice.createUsbSerialDevice(device, usbConnection)
                init(serialPort, ffd12)
            }
        }
    }

    companion object {
        private const val TAG = "KKT"
    }
}
