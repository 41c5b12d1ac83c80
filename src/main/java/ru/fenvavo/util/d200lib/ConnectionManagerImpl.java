/*
 * Manages one Bluetooth RFCOMM link to a device. Both connect and disconnect run on a new
 * background thread, return at once and report results through the external callback receiver. The
 * connect attempt and the disconnect teardown both hold connectionLock, so socket setup and
 * teardown never overlap. The atomic flags let disconnect cancel a connect that is still running
 * without waiting for the lock. On success the socket streams are wrapped in a WorkingThread that
 * uses the controller's message handler, and the controller is given that thread.
 */
package ru.fenvavo.util.d200lib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectionManagerImpl implements ConnectionManager {

    private final D200Controller controller;
    private final ExternalD200CallbackReceiver callbackReceiver;
    /**
     * Held by the connect thread for its whole attempt and by the disconnect teardown, so btSocket
     * and workingThread are only written or read under it.
     */
    private final Object connectionLock = new Object();
    /**
     * Cancel request: disconnect sets it while a connect is running, and the connect loop also
     * sets it after reporting an error so that the loop ends on its next check.
     */
    private final AtomicBoolean interrupted = new AtomicBoolean(false);
    // Флаг состояния пытается ли приложение установить связь с устройством
    private final AtomicBoolean connecting = new AtomicBoolean(false);
    private final AtomicBoolean disconnecting = new AtomicBoolean(false);
    // Флаг фактического состояния устройства
    private final AtomicBoolean connected = new AtomicBoolean(false);
    private BluetoothSocket btSocket;
    private WorkingThread workingThread;

    public ConnectionManagerImpl(D200Controller controller, ExternalD200CallbackReceiver receiver) {
        this.controller = controller;
        callbackReceiver = receiver;
    }

    @Override
    public void connect(final BluetoothDevice device) {
        // Each call starts its own thread; a second connect waits on connectionLock until the
        // first attempt returns.
        new Thread() {
            @Override
            public void run() {
                synchronized (connectionLock) {
                    connecting.set(true);
                    // Cleared here so that a cancel left over from an earlier attempt does not
                    // stop this one.
                    interrupted.set(false);

                    // An ongoing discovery scan slows Bluetooth connection attempts, so it is
                    // stopped first.
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    // If the device is already connected the loop is skipped. Otherwise every pass
                    // returns, sets connected or sets interrupted, so the body runs once.
                    while (!connected.get()) {
                        if (interrupted.get()) {
                            return;
                        }

                        try {
                            // insecure RFCOMM socket is created via reflection
                            Method m;
                            try {
                                // Looks up createInsecureRfcommSocket(int) by reflection and opens
                                // it on RFCOMM channel 1. Any reflection failure is rewrapped as
                                // an IOException so it takes the same error path as a failed
                                // connect.
                                m = device.getClass().getMethod("createInsecureRfcommSocket", int.class);
                                btSocket = (BluetoothSocket) m.invoke(device, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw new IOException(e);
                            }

                            // A cancel that arrived while the socket was being created is honoured
                            // before the blocking connect.
                            if (interrupted.get()) {
                                connecting.set(false);
                                btSocket.close();
                                callbackReceiver.onConnectionProcessInterrupted();
                                return;
                            }

                            // Blocks until the link is up or fails; a cancel made during this call
                            // is only seen after it returns.
                            btSocket.connect();
                            if (interrupted.get()) {
                                connecting.set(false);
                                btSocket.close();
                                callbackReceiver.onConnectionProcessInterrupted();
                                return;
                            }

                            // The flags are set before the working thread starts, so isConnected
                            // is already true when onConnected fires.
                            connecting.set(false);
                            connected.set(true);
                            workingThread = new WorkingThread(btSocket.getInputStream(), btSocket.getOutputStream(),
                                    controller.getMessageHandler());
                            workingThread.start();
                            // Hands the thread to the controller, which passes it on to its
                            // message consumer.
                            controller.onWorkingThreadCreated(workingThread);

                            callbackReceiver.onConnected();

                            // A cancel that came in after the flags were set becomes a normal
                            // disconnect. That disconnect thread waits for connectionLock until
                            // this thread returns.
                            if (interrupted.get()) {
                                disconnect();
                                return;
                            }
                        } catch (IOException e) {
                            // The socket is closed whichever step failed, and a failure to close
                            // is only logged.
                            if (btSocket != null) {
                                try {
                                    btSocket.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                            // A failure caused by a cancel is not reported. Otherwise interrupted
                            // is set so the loop returns instead of trying again.
                            if (!interrupted.get()) {
                                e.printStackTrace();
                                interrupted.set(true);
                                callbackReceiver.onConnectionError(e.getMessage());
                            }
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    public void disconnect() {
        // Runs on its own thread, so this method returns before the teardown finishes.
        new Thread() {
            @Override
            public void run() {
                // While a connect is in progress, only the cancel flag is raised. The connect
                // thread checks it at its checkpoints and reports onConnectionProcessInterrupted
                // itself.
                if (connecting.get()) {
                    interrupted.set(true);
                    disconnecting.set(false);
                } else {
                    synchronized (connectionLock) {
                        // getAndSet lets only one of several concurrent disconnects do the
                        // teardown; later ones find connected already false.
                        if (connected.getAndSet(false)) {
                            if (workingThread != null)
                                workingThread.closeConnection();
                            // Clears the invoker's executing mark so that a command cut off by the
                            // dropped link does not block later commands.
                            controller.clearExecutionMark();

                            try {
                                if (btSocket != null)
                                    btSocket.close();

                                // onDisconnected is reported only if closing the socket did not
                                // throw.
                                callbackReceiver.onDisconnected();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            disconnecting.set(false);
                        } else {
                            disconnecting.set(false);
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    public boolean isConnected() {
        // Read without the lock, so the value reflects the moment of the call and may change right
        // after.
        return connected.get();
    }
}
