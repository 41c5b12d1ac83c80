/*
 * Keeps one RFCOMM serial connection to a bonded Bluetooth device and retries it while the driver
 * is running. A ConnectThread opens the socket. On success it starts a ConnectedThread, which
 * appends every received chunk to the shared readBuffer under bufferLock. Each thread reports
 * READY or STOPPED to the controller it reaches through stateListener. When either thread ends
 * while running is still true, it sleeps 2 s and calls reconnect, which looks up macAddress among
 * the bonded devices and starts a fresh ConnectThread, so the connect, read and retry chain
 * repeats until running is cleared.
 */
package bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.usbpos.State;
import com.payneteasy.tlv.HexUtil;

import app.lanmevex.PosController.PosControllerListener;

import logging.TreeLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothDriverBase {

    /**
     * Used to list bonded devices and to stop discovery before each connect attempt.
     */
    public final BluetoothAdapter adapter;

    /**
     * A single worker thread, so tasks submitted to it run one at a time in submission order.
     */
    public final ExecutorService executor;

    /**
     * A 64 KiB receive buffer that ConnectedThread appends to at its current position;
     * ByteBuffer.put throws BufferOverflowException once fewer bytes remain than a chunk needs.
     */
    public final ByteBuffer readBuffer;

    /**
     * True between a start and a stop. Both worker threads read it to decide whether to retry,
     * which is why it is volatile.
     */
    public volatile boolean running;

    /**
     * Guards readBuffer, which the reader thread writes while other threads may use it.
     */
    public final Object bufferLock;

    /**
     * The address saved from the last start, so that reconnect can find the same device again
     * among the bonded devices.
     */
    public volatile String macAddress;

    /**
     * When null, state changes are not reported. Otherwise it must be a ConnectionStateAdapter,
     * because the threads cast it to one.
     */
    @Nullable
    public DriverStateListener stateListener;

    public ConnectedThread connectedThread;
    public ConnectThread connectThread;

    public BluetoothDriverBase() {
        this.executor = Executors.newSingleThreadExecutor();
        this.readBuffer = ByteBuffer.allocate(65536);
        this.running = false;
        this.bufferLock = new Object();
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Does nothing unless running. It scans the bonded devices for an address equal to macAddress
     * ignoring case, so upper- and lower-case forms match, and starts a new ConnectThread for the
     * first hit. If no device is bonded or no address matches, running is cleared, which ends the
     * retry chain.
     */
    public final void reconnect() {
        if (this.running) {
            TreeLogger.tag("BluetoothDriver").info("reconnectToBluetooth");
            String mac = this.macAddress;
            Set<BluetoothDevice> pairedDevices = this.adapter.getBondedDevices();

            BluetoothDevice hitDevice = null;

            TreeLogger.tag("BluetoothDriver").verbose(String.format("mac to be found: %s", mac));
            if (pairedDevices.size() > 0) {
                Iterator<BluetoothDevice> iterator = pairedDevices.iterator();

                while (iterator.hasNext()) {
                    BluetoothDevice device = iterator.next();
                    TreeLogger.tag("BluetoothDriver").verbose(String.format("device found %s %s", device.getName(), device.getAddress()));

                    if (mac.equalsIgnoreCase(device.getAddress())) {
                        hitDevice = device;

                        TreeLogger.tag("BluetoothDriver").verbose("MAC matches");
                        break;
                    }
                }
            }
            if (hitDevice != null) {
                this.connectThread = new ConnectThread(hitDevice);
                this.connectThread.start();
            } else {
                this.running = false;
            }
        }
    }

    /**
     * Owns a connected socket and its streams. run reads until the stream ends or fails, then
     * closes the socket, reports STOPPED and hands over to reconnect.
     */
    public final class ConnectedThread extends Thread {
        public final BluetoothSocket socket;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        /**
         * A stream that cannot be obtained is logged and left null rather than failing
         * construction.
         */
        public ConnectedThread(BluetoothSocket socket) {
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            this.socket = socket;

            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {
                TreeLogger.tag("BluetoothDriver").errorWithMessage(e, "Error occurred when creating input stream");
            }
            try {
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                TreeLogger.tag("BluetoothDriver").errorWithMessage(e, "Error occurred when creating output stream");
            }

            this.inputStream = tmpIn;
            this.outputStream = tmpOut;
        }


        public void run() {
            byte[] buffer = new byte[1024];

            int bytesRead;

            // The loop stops on interrupt (Thread.interrupted also clears the flag) or on a failed
            // read. A successful read continues the loop, and the catch falls through to the
            // break.
            while (!Thread.interrupted()) {
                try {
                    // At end of stream read returns -1, which ends the loop like a read failure.
                    bytesRead = this.inputStream.read(buffer);
                    if (bytesRead < 0) {
                        break;
                    }
                    // Only the bytes actually read are copied for the hex log, because the buffer
                    // may still hold older bytes beyond bytesRead.
                    byte[] readBytes = Arrays.copyOf(buffer, bytesRead);
                    TreeLogger.tag("BluetoothDriver").warning("read in %s", HexUtil.toHexString(readBytes));
                    // The lock keeps this append from interleaving with other code that locks
                    // bufferLock to use readBuffer.
                    synchronized (bufferLock) {
                        readBuffer.put(buffer, 0, bytesRead);
                    }
                    continue;
                } catch (IOException e) {
                    TreeLogger.tag("BluetoothDriver").ioWarning(e);
                }
                break;
            }

            try {
                this.socket.close();
            } catch (IOException e) {
                TreeLogger.tag("BluetoothDriver").errorWithMessage(e, "Could not close the client socket");
            }

            // The field is read once into a local, so it cannot turn null between the check and
            // the use.
            DriverStateListener listener = stateListener;
            if (listener != null) {
                PosControllerListener controller = (PosControllerListener) ((ConnectionStateAdapter) listener).controller;
                controller.getController().setState(com.dorrania.usbpos.State.STOPPED);
            }

            // close in BluetoothLanmeVex clears running before it closes the streams, so a stop
            // ends the read without a reconnect here. A dropped link while running is retried
            // after 2000 ms on this same thread.
            if (running) {
                SystemClock.sleep(2000L);
                reconnect();
            }
        }

    }

    /**
     * Creates an RFCOMM socket to the device's serial port service. On run it connects that socket
     * and then either starts a ConnectedThread or schedules another attempt.
     */
    public final class ConnectThread extends Thread {
        @Nullable
        public final BluetoothSocket socket;

        /**
         * If socket creation throws, the failure is logged and socket stays null instead of the
         * exception leaving the constructor.
         */
        public ConnectThread(@NonNull BluetoothDevice device) {
            BluetoothSocket tmp = null;

            BluetoothSocket socket;
            try {

                // those are standard serial port (SPP) UUID
                socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            } catch (IOException e) {
                TreeLogger.tag("BluetoothDriver").errorWithMessage(e, "create bluetoothSocket failed");
                socket = tmp;
            }

            this.socket = socket;

        }

        public void run() {
            // Discovery is cancelled first because an ongoing device scan slows down or disrupts a
            // connect attempt.
            adapter.cancelDiscovery();

            TreeLogger.tag("BluetoothDriver").warning("Connect thread run. trying to connect");

            try {
                // With a null socket nothing connects, so it is handled as a failed connect.
                if (this.socket == null)
                    throw new IOException("socket not created");
                // Blocks until the link is up or the attempt fails. close in BluetoothLanmeVex
                // closes this socket, which makes a pending connect throw.
                this.socket.connect();
            } catch (NullPointerException | IOException e) {
                TreeLogger.tag("BluetoothDriver").errorWithMessage(e, "Unable to connect");
                DriverStateListener listener = stateListener;
                if (listener != null) {
                    PosControllerListener controller = (PosControllerListener) ((ConnectionStateAdapter) listener).controller;
                    controller.getController().setState(com.dorrania.usbpos.State.STOPPED);
                }

                // The socket is closed before any retry, so each attempt uses a fresh socket from
                // a new ConnectThread.
                try {
                    if (this.socket != null)
                        this.socket.close();
                } catch (IOException closeException) {
                    TreeLogger.tag("BluetoothDriver").errorWithMessage(closeException, "Could not close the client socket");
                }

                // While still running, failed attempts repeat every 2000 ms through reconnect for
                // as long as the device stays bonded.
                if (running) {
                    SystemClock.sleep(2000L);
                    BluetoothDriverBase.this.reconnect();
                }
                // Returning here keeps the failure path from starting a ConnectedThread or
                // reporting READY.
                return;
            }

            // The reader starts before READY is reported, so data arriving right after the connect
            // is already buffered.
            connectedThread = new ConnectedThread(this.socket);
            connectedThread.start();

            TreeLogger.tag("BluetoothDriver").warning("connection established");

            DriverStateListener listener = stateListener;
            if (listener != null) {
                PosControllerListener controller = (PosControllerListener) ((ConnectionStateAdapter) listener).controller;
                controller.getController().setState(com.dorrania.usbpos.State.READY);
            }
        }
    }
}
