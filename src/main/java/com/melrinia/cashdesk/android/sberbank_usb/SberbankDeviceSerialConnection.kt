/*
 * Finds a USB device by vendor and product id, wraps it as a serial port, and connects it to a
 * protocol driver. The constructor scans the attached devices. It calls init for each matching
 * device that yields a serial device, so the last match owns the port. init builds an output
 * listener that logs outgoing bytes in hex and writes them to the port. It passes that listener
 * and the shared input queue to the driver. open configures the port and feeds received bytes into
 * the queue before starting the driver, and close shuts the driver first, then the port.
 */
package com.melrinia.cashdesk.android.sberbank_usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.OutputListener
import com.melrinia.cashdesk.android.sberbank_usb.beans.SberbankMsbProtocol
import com.felhr.usbserial.UsbSerialDevice
import java.util.Date
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

public class SberbankDeviceSerialConnection : SberbankDeviceConnection {
    /**
     * Receives bytes from the port's read callback, and the driver reads them from here. add
     * throws IllegalStateException once 10000 unread bytes are held.
     */
    private val input: BlockingQueue<Byte> = ArrayBlockingQueue(10000)
    private var serialPort: UsbSerialDevice? = null
    private var broadcastReceiver: BroadcastReceiver? = null

    internal var deviceDriver: SberbankMsbProtocol? = null

    public var requestContext: RequestContext? = null

    val context: Context

    /**
     * If no device matches, serialPort and deviceDriver stay null, so open returns at once and
     * close does nothing.
     */
    constructor(vendorId: Int, productId: Int, requestContext: RequestContext?, context: Context) {
        this.context = context
        this.requestContext = requestContext

        val usbManager: UsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val hashMap : HashMap<String, UsbDevice> = usbManager.getDeviceList()
        try {
            run {
                var openedConnection: UsbDeviceConnection? = null
                for ((_, value) in hashMap) {
                    val device: UsbDevice = value
                    val pendingIntent: PendingIntent = UsbUtils.createPendingIntent(this.context)

                    // Permission is requested for every attached device, not only the matching
                    // one.
                    if (!usbManager.hasPermission(device)) {
                        usbManager.requestPermission(device, pendingIntent)
                    }

                    if (device.vendorId == vendorId && device.productId == productId) {
                        val connection: UsbDeviceConnection = usbManager.openDevice(device)

                        val serialDevice: UsbSerialDevice? = UsbUtils.createUsbSerialDevice(device, connection)
                        if (serialDevice != null) {
                            // When a second matching device is found, the connection opened for
                            // the earlier one is closed, so only the newest stays open.
                            openedConnection?.close()
                            openedConnection = connection
                            init(serialDevice)
                            // Scanning continues after a match, so a later matching device
                            // replaces this one.
                            continue
                        } else {
                            connection.close()
                            continue
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed scan is rethrown wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }

    /**
     * Stores the port and builds a new driver each time it is called. requestContext must be
     * non-null by this point.
     */
    private fun init(serialPort: UsbSerialDevice) : SberbankMsbProtocol {
        this.serialPort = serialPort
        val context: RequestContext = requestContext!!
        val deviceDriver : SberbankMsbProtocol
        val outputListener: OutputListener = object: OutputListener {
            // Writes go to the port passed to init. Each byte is prefixed with a timestamped hex
            // log line on standard output, and any write failure is rethrown unchecked.
            override fun write(b: Byte) {
                try {
                    val date: Date = Date()
                    val hex: String = ByteUtils.bytesToHexStringPrepared(byteArrayOf(b))
                    println("$date: PORT >> $hex")
                    serialPort?.write(byteArrayOf(b))
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }

            override fun write(data: ByteArray) {
                try {
                    val date: Date = Date()
                    val hex: String = ByteUtils.bytesToHexStringPrepared(data)
                    println("$date: PORT >> $hex")
                    serialPort?.write(data)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
        // The driver gets the same input queue that open's read callback fills.
        deviceDriver = SberbankMsbProtocol(context, outputListener, input)
        this.deviceDriver = deviceDriver

        return deviceDriver
    }

    public override fun close() {
        deviceDriver?.close()
        serialPort?.close()
    }

    /**
     * Throws if the port cannot be opened, before any settings are applied.
     */
    public override fun open() {
        val port: UsbSerialDevice = serialPort ?: return
        if (!(port.open())) {
            throw Exception("Невозможно установить соединение")
        }
        // Sets 115200 baud, 8 data bits, 1 stop bit, no parity and no flow control.
        port.setBaudRate(115200)
        port.setDataBits(8)
        port.setStopBits(1)
        port.setParity(0)
        port.setFlowControl(0)
        // The callback is registered before the driver's init, so every byte that arrives from
        // then on lands in the queue the driver reads.
        port.read({ raw -> for (b in raw) { input.add(b) } })
        deviceDriver?.init()
    }
}
