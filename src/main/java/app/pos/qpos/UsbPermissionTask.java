/*
 * Runs on the thread started by QposConnector.connect to find and open a USB reader. It walks the
 * attached devices, skips other vendors, and requests permission when needed. It then blocks on
 * the connection lock until the permission receiver replies or 30 seconds pass. The first
 * permitted device is opened in CDC-ACM mode and watched for detach; if none is opened, the
 * connector is told no reader was found. In every case the permission receiver is unregistered and
 * attached is cleared, so connect can run again.
 */
package app.pos.qpos;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.gardazo.xpos.QPOSService;
import com.galvevik.sdk.PaymentController;

import compat.ReceiverCompat;

public final class UsbPermissionTask implements Runnable {
    public final QposConnector.UsbConnection connection;
    public final UsbManager usbManager;
    public final PendingIntent permissionIntent;
    public final Context context;

    public UsbPermissionTask(QposConnector.UsbConnection connection, UsbManager usbManager,
                             PendingIntent permissionIntent, Context context) {
        this.connection = connection;
        this.usbManager = usbManager;
        this.permissionIntent = permissionIntent;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            for (UsbDevice device : this.usbManager.getDeviceList().values()) {
                // Only readers from the two supported USB vendors are used.
                if (device.getVendorId() != 2965 && device.getVendorId() != 1003) {
                    continue;
                }

                if (!this.usbManager.hasPermission(device)) {
                    this.usbManager.requestPermission(device, this.permissionIntent);
                    synchronized (this.connection.lock) {
                        try {
                            // The wait is bounded so a lost reply cannot hang the thread;
                            // permission is checked again afterwards instead of relying on the
                            // wake-up.
                            this.connection.lock.wait(30000L);
                        } catch (InterruptedException ex) {
                            PaymentController paymentController = PaymentController.instance;
                            ex.printStackTrace();
                        }
                    }

                    if (!this.usbManager.hasPermission(device)) {
                        // A refused or timed-out device ends the scan, so later matching devices
                        // are not tried and the no-reader callback is made.
                        break;
                    }
                }

                this.connection.service.setUsbSerialDriver(QPOSService.UsbOTGDriver.CDCACM);
                this.connection.service.openUsb(device);
                // Recorded only after openUsb returns, so isConnected and disconnect see the
                // device only once it is open.
                this.connection.usbDevice = device;

                IntentFilter filter = new IntentFilter("android.hardware.usb.action.USB_DEVICE_DETACHED");
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverCompat.registerReceiverApi33(this.context, this.connection.detachReceiver, filter);
                } else {
                    context.registerReceiver(this.connection.detachReceiver, filter);
                }
                // Returning skips the no-reader callback, but the finally block still runs.
                return;
            }

            QposConnector connector = this.connection.outer();
            connector.onRequestNoQposDetected();
        } finally {
            // Undoes the registration that connect() made before starting this task.
            this.context.unregisterReceiver(this.connection.permissionReceiver);
            this.connection.attached = false;
        }

    }
}
