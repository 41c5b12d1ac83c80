/*
 * Connects a QPOS reader over Bluetooth through the parent QPOSHandler, or over USB through the
 * inner USBClass, with the mode fixed at construction. In USB mode connect starts a worker thread
 * that finds a matching attached device and asks the user for permission if needed. It waits for
 * the answer, opens the device on the QPOSService and registers a detach receiver. Unplugging that
 * device, or an explicit disconnect, closes USB and unregisters the receiver.
 */
package ibox.pro.sdk.external.hardware.reader.qpos;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.a_2;
import com.gardazo.xpos.QPOSService;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;

import java.util.HashMap;

public class QPOSMiniHandler extends QPOSHandler {

    private static final String ACTION_USB_PERMISSION = "com.devreactor.ibox.pro.USB_PERMISSION";

    private final boolean usbMode;
    private final USBClass usbClass;

    public QPOSMiniHandler(Context mContext, String btAddress, ReaderListener listener, boolean usbMode) {
        this.usbMode = usbMode;
        // usbMode must be assigned before this call, because getService picks the communication
        // mode from it.
        this.usbClass = new USBClass(getService());
        this.pos = getService();
        this.pos.setContext(mContext);
        this.btAddress = btAddress;
        this.mContext = mContext;
        final HandlerThread thread = new HandlerThread("ServiceStartArguments");
        thread.start();
        handler = new Handler(thread.getLooper());
        setListener(listener);
    }

    @Override
    public void connect() {
        if (usbMode)
            usbClass.connect(getContext());
        else
            super.connect();
    }

    @Override
    public void disconnect() {
        if (usbMode) {
            // The service's USB link is closed here; USBClass.disconnect only drops its own
            // receiver and device state.
            pos.closeUsb();
            usbClass.disconnect();
        } else super.disconnect();
    }

    @Override
    public boolean isConnected() {
        return usbMode ? usbClass.isConnected() && super.isConnected() : super.isConnected();
    }

    @Override
    public QPOSService getService() {
        return QPOSService.getInstance(usbMode ? QPOSService.CommunicationMode.USB_OTG_CDC_ACM : QPOSService.CommunicationMode.BLUETOOTH);
    }

    @Override
    public boolean isMultiInputSupported() {
        return true;
    }

    @Override
    public boolean isNFCSupported() {
        return true;
    }

    @Override
    public boolean isPinInputSupported() {
        return true;
    }

    @Override
    public boolean isUSBSupported() {
        return true;
    }

    @Override
    public boolean requestSignForEMV() {
        return true;
    }

    public class USBClass {

        /**
         * Lets the connect thread sleep until the permission broadcast arrives; the wake-up
         * carries no result, so the thread rereads the permission itself.
         */
        private final Object permissionMonitor = new Object();

        private final QPOSService service;

        /**
         * Set only after openUsb and cleared by disconnect; besides feeding the detach check and
         * isConnected, it tells disconnect whether the detach receiver is registered.
         */
        private UsbDevice lastDevice;

        /**
         * Set inside the synchronized connect but cleared on the worker thread, hence volatile; a
         * connect call made while an attempt runs returns at once.
         */
        private volatile boolean connectionInProgress;

        public USBClass(QPOSService service) {
            this.service = service;
        }

        /**
         * Registered at the start of each connect and unregistered in the worker's finally block,
         * so it listens during one attempt only.
         */
        private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (granted) onGranted(usbDevice);
                    else onDenied(usbDevice);
                }
            }
        };

        private final BroadcastReceiver mDisconnectedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the device this class opened counts, matched by device name, so unplugging
                // other USB devices is ignored.
                if (lastDevice != null && UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice != null && usbDevice.getDeviceName().equals(lastDevice.getDeviceName())){
                        Log.i("QPOS", "usb unplugged " + intent);
                        QPOSMiniHandler.this.disconnect();
                    }
                }
            }
        };

        private void onDenied(UsbDevice usbDevice) {
            Log.i("QPOS", "usb permission denied for device " + usbDevice);
            synchronized (permissionMonitor) {
                permissionMonitor.notifyAll();
            }
        }

        /**
         * A grant broadcast with no device wakes nobody, so the waiting thread sleeps until its
         * timeout before rechecking.
         */
        private void onGranted(UsbDevice usbDevice) {
            if (usbDevice != null) {
                Log.i("QPOS", "usb permission granted for device " + usbDevice);
                synchronized (permissionMonitor) {
                    permissionMonitor.notifyAll();
                }
            }
        }

        @SuppressLint("NewApi")
        public synchronized void connect(final Context context) {
            if (connectionInProgress) return;
            connectionInProgress = true;
            final UsbManager mManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            final PendingIntent mPermissionIntent;
            // The intent is limited to this app's package and, on newer versions, marked mutable
            // so the system can add the device and granted extras the receiver reads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
            else
                mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), 0);
            final IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                a_2.y(context, mUsbReceiver, filter);
            else a_2.y(context, mUsbReceiver, filter);
            // Runs on its own thread because it may block up to 30 seconds on the permission
            // dialog.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, UsbDevice> deviceList = mManager.getDeviceList();
                        for (UsbDevice d : deviceList.values()) {
                            // only readers of the supported vendors are considered
                            if (d.getVendorId() == 0xB95 || d.getVendorId() == 0x3EB) {
                                if (!mManager.hasPermission(d)) mManager.requestPermission(d, mPermissionIntent);
                                else {
                                    service.setUsbSerialDriver(QPOSService.UsbOTGDriver.CDCACM);
                                    service.openUsb(d);
                                    lastDevice = d;
                                    final IntentFilter detachFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                        a_2.y(context, mDisconnectedReceiver, detachFilter);
                                    else context.registerReceiver(mDisconnectedReceiver, detachFilter);
                                    // Returning skips the no-reader callback, while finally still
                                    // unregisters the permission receiver and clears the
                                    // in-progress flag.
                                    return;
                                }
                                // wait for the user's answer to the permission request
                                synchronized (permissionMonitor) {
                                    try {
                                        permissionMonitor.wait(30000);
                                    } catch (InterruptedException e) {
                                        if (PaymentController.DEBUG) e.printStackTrace();
                                    }
                                }
                                // Denial and timeout look the same after the wait, so permission
                                // is checked again; without it the loop stops, later devices are
                                // not tried, and the no-reader callback below fires.
                                if (!mManager.hasPermission(d)) break;
                                service.setUsbSerialDriver(QPOSService.UsbOTGDriver.CDCACM);
                                service.openUsb(d);
                                lastDevice = d;
                                final IntentFilter detachFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                    a_2.y(context, mDisconnectedReceiver, detachFilter);
                                else context.registerReceiver(mDisconnectedReceiver, detachFilter);
                                return;
                            }
                        }
                        onRequestNoQposDetected();
                    } finally {
                        context.unregisterReceiver(mUsbReceiver);
                        connectionInProgress = false;
                    }
                }
            }, "QposUsbConnectThread").start();
        }

        public synchronized void disconnect() {
            // lastDevice is set in the same step that registers the detach receiver, so null means
            // there is nothing to unregister and a repeated call does nothing.
            if (lastDevice != null) {
                getContext().unregisterReceiver(mDisconnectedReceiver);
                lastDevice = null;
            }
        }

        public boolean isConnected() {
            // Prefers the service's device and falls back to lastDevice; an unplugged reader is no
            // longer in the manager's device list, so this returns false even before the detach
            // broadcast is handled.
            UsbDevice usbDevice = service.getUsbDevice();
            if (usbDevice == null) usbDevice = lastDevice;
            if (usbDevice != null) {
                final UsbManager usbManager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
                HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                return deviceList != null && deviceList.containsKey(usbDevice.getDeviceName());
            }
            return false;
        }
    }
}
