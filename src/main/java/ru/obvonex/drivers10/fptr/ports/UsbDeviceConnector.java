/*
 * Finds an attached USB device by vendor ID and product ID, where a product ID of 0xFFFF matches
 * any product, and reports its device path or permission state, or opens a connection to it.
 * getConnection opens the first match at once when permission is already granted. Otherwise it
 * registers usbPermissionReceiver, asks the system for permission from a short-lived thread, and
 * blocks on connectLock until the receiver has stored the device and connection and called notify.
 * Every connection opened, by either path, is also stored in the static _UsbconnectionClose, which
 * closeConnection closes. getFD obtains a new connection through getConnection and returns its
 * file descriptor, and getDevice reports the device last stored.
 */
package ru.obvonex.drivers10.fptr.ports;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.util.HashMap;
import java.util.Iterator;

@SuppressWarnings("all")
public class UsbDeviceConnector {

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    /**
     * Monitor shared by getConnection, which waits on it, and the permission receiver, which
     * notifies it once the permission answer has been handled.
     */
    private final Object connectLock = new Object();
    /**
     * Result of the current getConnection call; reset to null at its start and filled either
     * directly or by the permission receiver before it notifies.
     */
    private UsbDeviceConnection connection = null;
    private UsbDevice device = null;
    /**
     * Handles the permission answer broadcast; it must store device and connection before
     * notifying, because getConnection returns connection as soon as its wait ends.
     */
    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                try {
                    // Если пользователь нажал ОК
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The device is stored even when permission is refused; in that case
                    // connection keeps the null that getConnection set.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && device != null) {
                        // Получаем реализацию класса UsbManager по соответствующему Context
                        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

                        _UsbconnectionClose = connection = usbManager.openDevice(device);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while opening leaves no connection, so the waiting caller
                    // receives null.
                    connection = null;
                }

                synchronized (connectLock) {
                    connectLock.notify();
                }
                // The receiver removes itself after each answer, and getConnection registers it
                // again before each request.
                context.unregisterReceiver(this);
            }
        }
    };

    /**
     * Возвращает путь к USB-устройству с заданными идентификаторами
     */
    public static String getFilePath(Context context, int vendorID, int productID) {
        // Any exception while querying the USB service is swallowed, which gives the same
        // empty-string result as when no device matches.
        try {
            // Получаем реализацию класса UsbManager по соответствующему Context
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

            // Получаем все подключенные в данный момент к Android-устройству USB-устройства
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

           // Map iteration order decides which device is chosen when several match, for example
           // two units with the same vendor ID and product ID 0xFFFF.
           for( UsbDevice usdDevice : deviceList.values() ) {
                if ((usdDevice.getVendorId() == vendorID) &&
                        (productID == 0xFFFF || usdDevice.getProductId() == productID)) {
                    return usdDevice.getDeviceName();
                }
            }
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Reports the permission of the first matching device, and false when nothing matches or the
     * USB service throws.
     */
    public static boolean hasPermission(Context context, int vendorID, int productID) {
        try {
            // Получаем реализацию класса UsbManager по соответствующему Context
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

            // Получаем все подключенные в данный момент к Android-устройству USB-устройства
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

            while (deviceIterator.hasNext()) {
                UsbDevice usdDevice = deviceIterator.next();
                if ((usdDevice.getVendorId() == vendorID) &&
                        (productID == 0xFFFF || usdDevice.getProductId() == productID)) {

                    return usbManager.hasPermission(usdDevice);
                }
            }
        } catch (Exception e) {
        }

       return false;
    }

    /**
     * Static, so it is shared by every instance. It holds the last connection opened.
     */
    public static UsbDeviceConnection _UsbconnectionClose = null;
    /**
     * Closes and clears only the static last-opened connection; the instance field connection
     * keeps its reference.
     */
    public void closeConnection(){
         if(_UsbconnectionClose != null){
             _UsbconnectionClose.close();
         }
        _UsbconnectionClose = null;
    }

    /**
     * Returns the opened connection for the first matching device, or null when nothing matches,
     * permission is refused or opening fails. Without permission the call blocks the calling
     * thread until the permission broadcast arrives.
     */
    public UsbDeviceConnection getConnection(final Context context, int vendorID, int productID) {
        connection = null;

        // Получаем реализацию класса UsbManager по соответствующему Context
        final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        // Получаем все подключенные в данный момент к Android-устройству USB-устройства
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice usdDevice = deviceIterator.next();
            if ((usdDevice.getVendorId() == vendorID) &&
                    (productID == 0xFFFF || usdDevice.getProductId() == productID)) {

                boolean hasPermission = usbManager.hasPermission(usdDevice);
                final UsbDevice d = usdDevice;
                if (!hasPermission) {

                    final IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
                    // Registered before the request is sent, so the answer broadcast cannot arrive
                    // while no receiver is listening.
                    context.registerReceiver(usbPermissionReceiver, filter);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Небольшая задержка перед запросом разрешения
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // FLAG_MUTABLE lets the system add the device and permission-granted
                            // extras that the receiver reads, and setPackage keeps the broadcast
                            // inside this application.
                            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0,
                                    new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()),
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                            usbManager.requestPermission(d, permissionIntent);
                        }
                    }).start();

                    synchronized (connectLock) {
                        try {
                            // Released by the notify in usbPermissionReceiver; on return,
                            // connection holds whatever the receiver stored.
                            connectLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    device = usdDevice;
                    _UsbconnectionClose = connection = usbManager.openDevice(usdDevice);
                }
                return connection;
            }
        }
        return connection;
    }

    /**
     * Returns the native file descriptor of a newly obtained connection, or -1 when getConnection
     * yields null.
     */
    public int getFD(Context context, int vendorID, int productID) {
        UsbDeviceConnection connection = getConnection(context, vendorID, productID);
        if (connection == null) {
            return -1;
        } else {
            return connection.getFileDescriptor();
        }
    }

    /**
     * Device stored by the last direct open or permission broadcast; null until one of these has
     * happened.
     */
    public UsbDevice getDevice(){
        return device;
    }
}
