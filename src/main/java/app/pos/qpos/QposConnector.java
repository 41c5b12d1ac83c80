/*
 * Drives a card reader over USB (CDC-ACM) or Bluetooth, chosen once by usbMode. In USB mode,
 * connect() registers a permission receiver and starts UsbPermissionTask on its own thread; that
 * task asks for permission, opens the device and registers the detach receiver. disconnect()
 * closes USB and unregisters the detach receiver. In Bluetooth mode, connect is left to the base
 * handler, and disconnect holds connectLock for two seconds through PauseTask. The inner
 * UsbConnection holds the shared USB state: the attached flag, the opened device, the wait lock
 * and both receivers.
 */
package app.pos.qpos;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Tip;
import com.galvevik.sdk.PaymentController;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

import compat.ReceiverCompat;

public final class QposConnector extends QposReaderHandler {
    /**
     * Built from its own QPOSService.getInstance call; the task opens USB through this service,
     * while the connector's other calls go through qposService.
     */
    public final UsbConnection usbConnection;
    /**
     * Fixed per instance; it selects the USB or Bluetooth branch in connect, disconnect and
     * isConnected.
     */
    public final boolean usbMode;

    // Switches on the two static flags of the SDK's Tip class.
    static {
        PaymentController paymentController = PaymentController.instance;
        // A reflection failure is caught and printed, so the class still loads and the flags stay
        // as they were.
        try {
            Field field = Tip.class.getDeclaredField("a");
            field.setAccessible(true);
            field.set(null, true);
            field = Tip.class.getDeclaredField("b");
            field.setAccessible(true);
            field.set(null, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public QposConnector(Context context, String deviceAddress, PaymentController.ReaderListener readerListener,
                         boolean usbMode) {
        this.context = context;
        this.usbMode = usbMode;

        // The connection and qposService both request a service in the same mode: USB_OTG_CDC_ACM
        // when usbMode is set, otherwise Bluetooth.
        usbConnection = new UsbConnection(QPOSService.getInstance(context, usbMode
                ? QPOSService.CommunicationMode.USB_OTG_CDC_ACM : QPOSService.CommunicationMode.BLUETOOTH));

        qposService = QPOSService.getInstance(context, usbMode
                ? QPOSService.CommunicationMode.USB_OTG_CDC_ACM : QPOSService.CommunicationMode.BLUETOOTH);

        qposService.setContext(context);

        this.deviceAddress = deviceAddress;
        this.readerListener = readerListener;
    }

    @Override
    public final void connect() {
        if (this.usbMode) {
            UsbConnection connection = this.usbConnection;
            Context appContext = this.context;
            synchronized (connection) {
                // The attached flag makes a second connect do nothing while a permission task is
                // pending; the task clears the flag in its finally block.
                if (!connection.attached) {
                    connection.attached = true;
                    UsbManager usbManager = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
                    PendingIntent permissionIntent;
                    // On API 23 and later the PendingIntent is explicitly mutable so the system
                    // can fill in the device and permission extras the receiver reads; the intent
                    // is limited to this app's package.
                    if (Build.VERSION.SDK_INT >= 23) {
                        permissionIntent = PendingIntent.getBroadcast(appContext, 0,
                                new Intent("com.galvevik.sdk.USB_PERMISSION").setPackage(appContext.getPackageName()),
                                PendingIntent.FLAG_MUTABLE);
                    } else {
                        permissionIntent = PendingIntent.getBroadcast(appContext, 0,
                                new Intent("com.galvevik.sdk.USB_PERMISSION").setPackage(appContext.getPackageName()), 0);
                    }

                    // The receiver is registered before the task starts, so a permission reply
                    // cannot arrive unheard; the task unregisters it when it ends.
                    IntentFilter permissionFilter = new IntentFilter("com.galvevik.sdk.USB_PERMISSION");
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverCompat.registerReceiverCompat(appContext, connection.permissionReceiver,
                                permissionFilter);
                    } else {
                        ReceiverCompat.registerReceiverCompat(appContext, connection.permissionReceiver,
                                permissionFilter);
                    }

                    // The permission wait and the device opening run off the caller's thread
                    // because the task may block for up to 30 seconds per device.
                    Thread connectThread = new Thread(new UsbPermissionTask(connection, usbManager,
                            permissionIntent, appContext), "QposUsbConnectThread");
                    connectThread.start();
                }
            }
        } else {
            super.connect();
        }
    }

    @Override
    public final void disconnect() {
        // Closes USB first. Then, if a device was opened, it drops the detach receiver and forgets
        // the device, so a later connect starts fresh.
        if (this.usbMode) {
            QPOSService qposService = this.qposService;
            qposService.closeUsb();
            UsbConnection connection = this.usbConnection;
            synchronized (connection) {
                if (connection.usbDevice != null) {
                    connection.outer().context.unregisterReceiver(connection.detachReceiver);
                    connection.usbDevice = null;
                }
            }
        } else if (StringUtils.isNotEmpty(this.deviceAddress)) {
            QPOSService qposService = this.qposService;
            qposService.disconnectBT();
            Thread pauseThread = new Thread(new PauseTask(this));
            pauseThread.start();
        } else if (this.readerListener != null) {
            PaymentController.ReaderListener readerListener = (PaymentController.ReaderListener) this.readerListener;
            readerListener.setConnected(false);
        }

    }

    @Override
    public final boolean isConnected() {
        boolean connected;
        // In USB mode, the opened device must still appear in the USB manager's device list. For
        // example, a reader unplugged before the detach broadcast arrives is missing from the
        // list, so the result is false.
        if (this.usbMode) {
            UsbConnection connection = this.usbConnection;
            if (connection.usbDevice == null) {
                return false;
            }

            UsbManager usbManager = (UsbManager) connection.outer().context.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            if (deviceList == null || !deviceList.containsKey(connection.usbDevice.getDeviceName())) {
                return false;
            }
            // closing is raised by ResetTask, so the reader counts as connected while a reset is
            // in progress; otherwise the service is asked whether the reader is present.
            connected = this.closing || this.qposService.isQposPresent();
        } else {
            connected = this.closing || this.qposService.isQposPresent();
        }

        return connected;
    }

    /**
     * Shared USB state for one connector. The task and the permission receiver hand off through
     * lock, and the detach receiver ends the session when the opened device is unplugged.
     */
    public final class UsbConnection {
        /**
         * Volatile because connect() sets it under the connection's monitor, while the task thread
         * clears it without that monitor.
         */
        public volatile boolean attached;
        /**
         * Set by the task after openUsb returns and cleared by disconnect; null means no USB
         * session is open.
         */
        public UsbDevice usbDevice;
        /**
         * Monitor the task waits on for the permission reply; the permission receiver notifies it
         * on a grant or a denial.
         */
        public final Object lock = new Object();
        public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if ("com.galvevik.sdk.USB_PERMISSION".equals(intent.getAction())) {
                    UsbDevice device = intent.getParcelableExtra("device");
                    // A grant that carries no device extra notifies nobody, so the task then waits
                    // out its full timeout.
                    if (intent.getBooleanExtra("permission", false)) {
                        UsbConnection connection = UsbConnection.this;
                        if (device != null) {
                            Log.i("QPOS", "usb permission granted for device " + device);
                            synchronized (connection.lock) {
                                connection.lock.notifyAll();
                            }
                        }
                    } else {
                        // A denial also wakes the waiting task, which then sees no permission and
                        // stops scanning.
                        UsbConnection.onPermissionDenied(UsbConnection.this, device);
                    }
                }

            }
        };
        public final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Ignores detaches while no device is open, and ignores other devices by comparing
                // device names.
                if (UsbConnection.this.usbDevice != null
                        && "android.hardware.usb.action.USB_DEVICE_DETACHED".equals(intent.getAction())) {
                    UsbDevice device = intent.getParcelableExtra("device");
                    if (device != null && device.getDeviceName().equals(UsbConnection.this.usbDevice.getDeviceName())) {
                        Log.i("QPOS", "usb unplugged " + intent);
                        // Runs the full USB disconnect, which also unregisters this receiver.
                        UsbConnection.this.outer().disconnect();
                    }
                }

            }
        };
        public final QPOSService service;

        public UsbConnection(QPOSService service) {
            this.service = service;
        }

        /**
         * Logs the denial and wakes the waiting task the same way a grant does.
         */
        public static void onPermissionDenied(UsbConnection connection, UsbDevice device) {
            Log.i("QPOS", "usb permission denied for device " + device);
            synchronized (connection.lock) {
                connection.lock.notifyAll();
            }
        }

        /**
         * Gives the task and the receivers access to the enclosing connector's context and
         * callbacks.
         */
        final QposConnector outer() {
            return QposConnector.this;
        }
    }
}
