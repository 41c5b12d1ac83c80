/*
 * Connects to a Bluetooth device over an RFCOMM socket and bridges it to a DeviceDriver. open()
 * connects, builds the driver with a write callback on the socket's output stream, then starts a
 * thread that copies the input stream byte by byte into the bounded queue given to the driver as
 * input. close() interrupts that thread and closes the socket, which also ends a read blocked on
 * it.
 */
package com.melrinia.cashdesk.android.mercurius.beans

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.ParcelUuid
import android.util.Log
import com.facebook.imagepipeline.cache.HexUtils
import z9.DeviceDriver
import z9.Tracer
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

class MercuriusDeviceBluetoothConnection(
        val device: BluetoothDevice,
        val ffd12: Boolean
) : MercuriusDeviceConnection {
    private var thread: Thread? = null
    private var socket: BluetoothSocket? = null
    /**
     * Capacity 10000; the reader thread is its only producer here, and add() throws
     * IllegalStateException once it is full.
     */
    private val input: BlockingQueue<Byte?> = ArrayBlockingQueue(10000)
    private var deviceDriver: DeviceDriver? = null

    public override fun open() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        adapter.cancelDiscovery()
        // Standard Serial Port Profile service UUID, selecting the device's SPP serial service.
        val SPP_UUID: UUID = ParcelUuid.fromString("00001101-0000-1000-8000-00805f9b34fb").uuid
        socket = device.createRfcommSocketToServiceRecord(SPP_UUID)

        if (socket != null) {
            try {
                // Blocks until connected; on failure the socket is closed and the original
                // exception rethrown, with any close error only logged.
                socket!!.connect()
            } catch (exception: IOException) {
                try {
                    socket?.close()
                } catch (closeException: IOException) {
                    Log.w(TAG, "Ошибка при закрытии устройства", closeException)
                }
                throw exception
            }
            val inputStream = socket?.inputStream
            deviceDriver = DeviceDriver(
                    input,
                    { bytes ->
                        if (socket != null) {
                            val os = socket!!.outputStream
                            os?.write(bytes)
                        }
                    },
                    object : Tracer {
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
                    ffd12)
            thread = Thread {
                // The flag is only checked between reads; a blocked read ends when close() closes
                // the socket and read throws IOException.
                while (!Thread.interrupted()) {
                    try {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        val intBuffer = inputStream?.read()
                        // -1 means end of stream, so the thread stops.
                        if (intBuffer == -1) {
                            Log.d(TAG, "Входящий поток закрыт")
                            break
                        }
                        // read() yields 0..255 and toByte() makes it signed, e.g. 200 becomes -56.
                        input.add(intBuffer?.toByte())
                    } catch (exception: IOException) {
                        Log.w(TAG, "Поток прерван", exception)
                        break
                    }
                }
                Log.d(TAG, "Поток отсылки исходящих данных закрыт")
            }
            thread?.start()
        }
    }

    /**
     * Errors from closing the socket are logged rather than thrown.
     */
    public override fun close() {
        try {
            thread?.interrupt()
            if (deviceDriver != null) {
                deviceDriver!!
            }
            if (socket != null) {
                socket!!.close()
            }
        } catch (exception: IOException) {
            Log.e(TAG, "Ошибка при закрытии устройства", exception)
        }
    }

    companion object {
        private const val TAG = "KKT"
    }

}
