/*
 * Implements BinaryTransport on top of BluetoothDriverBase for the device held in the device
 * field. open saves the device address and starts the first ConnectThread. write sends bytes
 * straight to the live ConnectedThread's output stream. readBytes runs a PayMeCallTask on the
 * single-thread executor with a 10 s limit. close clears running and tears down both threads so
 * that no reconnect follows, and setListener installs the adapter through which the driver threads
 * report state.
 */
package bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.pay_me.PayMeCallTask;

import com.dorrania.usbpos.State;
import com.payneteasy.tlv.HexUtil;

import app.lanmevex.PosController.PosControllerListener;

import logging.TreeLogger;

import transport.BinaryTransport;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@SuppressWarnings("Convert2Diamond")
public final class BluetoothLanmeVex extends BluetoothDriverBase implements BinaryTransport {

    /**
     * Must be set before open, which reads its address and connects to it.
     */
    public BluetoothDevice device;

    @Override
    public void write(@NonNull byte[] buffer) throws IOException {
        // Needs an established link: connectedThread is set only after a connect succeeds, and
        // close sets it back to null.
        ConnectedThread connectedThread = this.connectedThread;
        TreeLogger.tag("BluetoothDriver").warning("write out %s", HexUtil.toHexString(buffer));
        connectedThread.outputStream.write(buffer);
    }

    @Override
    @NonNull
    @SuppressWarnings("Convert2Lambda")
    public byte[] readBytes() throws IOException {
        // The task runs on the executor's single thread, so overlapping reads are handled one
        // after another.
        Future future = executor.submit(new PayMeCallTask(this, 1));
        byte[] bytes = null;

        try {
            // Waits at most 10000 ms. On a timeout, an interruption or a task failure, the task is
            // cancelled with interruption and bytes stays null.
            bytes = (byte[]) future.get(10000L, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            TreeLogger.tag("BluetoothDriver").failure(e);
            future.cancel(true);
        }

        // A null result, whether from the task or from the failure path, is reported as an
        // IOException with no message.
        if (bytes == null) {
            throw new IOException();
        } else {
            return bytes;
        }
    }

    @Override
    public void setListener(@Nullable PosControllerListener listener) {
        if (listener != null) {
            stateListener = new ConnectionStateAdapter(listener);
        } else {
            stateListener = null;
        }
    }


    public void close() {
        TreeLogger.tag("BluetoothDriver").info("stop");

        if (running) {
            // running is cleared before anything is closed, so the reader and connector threads
            // that fail as a result see it false and do not reconnect.
            running = false;

            if (connectedThread != null) {
                TreeLogger.tag("BluetoothDriver").info("cancel");

                SystemClock.sleep(1000);
                // Closing the streams and the socket makes the blocking read in ConnectedThread
                // throw, which ends its loop. Each close is attempted even if an earlier one
                // failed.
                try {
                    connectedThread.inputStream.close();
                } catch (IOException ignored) {
                    // if close failed
                }

                try {
                    connectedThread.outputStream.close();
                } catch (IOException ignored) {
                    // if close failed
                }

                try {
                    connectedThread.socket.close();
                } catch (IOException ignored) {
                    // if close failed
                }

                DriverStateListener listener = stateListener;
                if (listener != null) {
                    PosControllerListener controller = (PosControllerListener) ((ConnectionStateAdapter) listener).controller;
                    controller.getController().setState(State.STOPPED);
                }

                connectedThread = null;
            }

            if (connectThread != null) {
                // Closing the socket aborts a connect that is still blocking, and the thread is
                // then interrupted.
                try {
                    if (connectThread.socket != null)
                        connectThread.socket.close();
                } catch (IOException e) {
                    TreeLogger.tag("BluetoothDriver").errorWithMessage(e, "Could not close the client socket");
                }

                connectThread.interrupt();
                connectThread = null;
            }
        }
    }

    public void open() {
        BluetoothDevice device = this.device;

        TreeLogger.tag("BluetoothDriver").info("start");

        // A second call while running is ignored, so only one connection chain exists at a time.
        if (!running) {
            running = true;
            macAddress = device.getAddress();

            connectThread = new ConnectThread(device);
            connectThread.start();
        }
    }
}
