/*
 * Drives a bulk serial link to a USB device chosen by vendor ID, product ID (0xFFFF matches any)
 * and starting interface number, all set through setSettings before open. open obtains permission
 * and a connection, picks the IN and OUT endpoints of a CDC data interface and claims it, then
 * starts a ReceiverThread and registers a detach receiver. The ReceiverThread keeps appending
 * incoming bytes to the shared data list under dataLock, and read takes bytes from its front, so
 * reading never touches the USB endpoint directly. write sends chunks straight to the OUT endpoint
 * and, when a transfer fails, repeatedly closes and reopens the port for up to ten seconds.
 * isOpened and isConnected track open state and link state separately: a detach or a receiver
 * error clears only isConnected, while close resets both.
 */
package ru.obvonex.drivers10.fptr.ports;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("all")
public class UsbPort {

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private static final String TAG = "Drivers10";

    private Context context = null;
    private int vendorID = 0;
    private int productID = 0;
    private int interfaceNumber = 0;
    /**
     * Read wait in milliseconds, which read uses as its deadline; it stays 0 until setWaitTimeout
     * is called.
     */
    private int timeout;
    /**
     * isOpened is set only at the end of a successful open and cleared by close. isConnected also
     * drops on detach or a receiver failure, which makes read and write throw while the port still
     * counts as open.
     */
    private boolean isOpened = false;
    private boolean isConnected = false;
    private UsbDevice device = null;
    private UsbDeviceConnection connection = null;
    private final Object connectLock = new Object();
    private final Object dataLock = new Object();
    private UsbEndpoint epIn = null;
    private UsbEndpoint epOut = null;
    private ReceiverThread receiverThread = null;
    /**
     * Receive buffer in arrival order; every access goes through dataLock, because the
     * ReceiverThread appends while callers of read remove.
     */
    private List<Byte> data = new ArrayList<>();

    /**
     * Same permission handshake as in open: it stores device and connection, then notifies
     * connectLock so the blocked open can continue.
     */
    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                try {
                    // Если пользователь нажал ОК
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // When permission is refused, device is still set and this receiver leaves
                    // connection untouched, so open can pass its device check and then fail on a
                    // null connection.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && device != null) {
                        // Получаем реализацию класса UsbManager по соответствующему Context
                        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

                        connection = usbManager.openDevice(device);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    connection = null;
                }

                synchronized (connectLock) {
                    connectLock.notify();
                }
                // Unregisters itself so the next permission request can register it again.
                context.unregisterReceiver(this);
            }
        }
    };

    /**
     * Reacts only to the configured device. It stops the ReceiverThread but leaves isOpened set,
     * so a later close still releases the connection and unregisters this receiver.
     */
    private BroadcastReceiver usbDetachReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED))
            {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if ((device.getVendorId() == vendorID) &&
                        (productID == 0xFFFF || device.getProductId() == productID))
                {
                    Log.d(TAG, "ACTION_USB_DEVICE_DETACHED");
                    isConnected = false;
                    ReceiverThread rt = receiverThread;
                    if (rt != null)
                    {
                        rt.cancel();
                        try
                        {
                            // Waits for the thread to leave its loop, which takes at most about
                            // one 100 ms receive timeout after cancel.
                            rt.join();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        receiverThread = null;
                    }
                }
            }
        }
    };

    public UsbPort(Context context) {
        this.context = context;
    }

    private void addData(byte[] arr) {
        synchronized(dataLock) {

            for (byte b : arr)
            {
                data.add(b);
            }
        }
    }

    private void clearData() {
        synchronized(dataLock) {
            data.clear();
        }
    }

    /**
     * Returns exactly len bytes taken from the front of the buffer, or null while fewer are
     * stored, leaving a partial message in place; for example, with 3 bytes stored getData(5)
     * returns null and keeps all 3.
     */
    private byte[] getData(int len) {
        synchronized(dataLock) {
            if (data.size() >= len) {
                byte[] arr = new byte[len];

                for (int i = 0; i < len; i++) {
                    arr[i] = data.remove(0);
                }
                return arr;
            } else {
                return null;
            }
        }
    }

    /**
     * Repeats close and open until ten seconds from the start have passed, sleeping one second
     * before each open; for example, if the device comes back after 2.5 s, the third attempt
     * succeeds. Exceptions from open only lead to another attempt.
     */
    private boolean reconnect() {
        long t = SystemClock.elapsedRealtime() + 10 * 1000;

        while (SystemClock.elapsedRealtime() <= t) {
            close();
            sleep(1000);
            try {
                open();
                if (isOpened()) {
                    return true;
                }
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    private void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Used only on open failure paths after a connection exists; device stays set and isOpened
     * stays false.
     */
    private void releaseConnection() {
        connection.close();
        connection = null;
    }

    /**
     * Does nothing unless open completed. A failed open releases its own partially opened
     * connection.
     */
    public void close() {
        if (!isOpened()) {
            return;
        }

        if (connection != null) {
            connection.close();
        }

        // Joined before connection is nulled, because the thread reads the connection field on
        // every pass of its loop.
        ReceiverThread rt = receiverThread;
        if (rt != null)
        {
            rt.cancel();
            try
            {
                rt.join();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            receiverThread = null;
        }

        connection = null;
        device = null;
        isOpened = false;
        isConnected = false;
        // Drops any bytes still buffered, so data from this session cannot be returned by a read
        // after the next open.
        purge();

        // Matches the registration made at the end of a successful open.
        context.unregisterReceiver(usbDetachReceiver);
    }

    /**
     * Returns -1 when the port is not open; otherwise the whole buffer length is transferred, so
     * buffer must not be null.
     */
    public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int timeout) {
        if (!isOpened()) {
            return -1;
        }

        return connection.controlTransfer(requestType, request, value, index, buffer, buffer.length, timeout);
    }

    /**
     * Valid only after a successful open has chosen the endpoints.
     */
    public int getEpIn() {
        return epIn.getAddress();
    }

    public int getEpOut() {
        return epOut.getAddress();
    }

    public void open() throws IOException {
        // Попытка открыть
        if (isOpened) {
            return;
        }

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
                // Without permission, open blocks until the permission broadcast arrives; the
                // request itself is sent from a separate thread after 300 ms.
                if (!hasPermission) {
                    final IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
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
                            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0,
                                    new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()),
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                            usbManager.requestPermission(d, permissionIntent);
                        }
                    }).start();

                    synchronized (connectLock) {
                        try {
                            connectLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    device = usdDevice;
                    connection = usbManager.openDevice(usdDevice);
                }
                // Only the first matching device is used, in the map's iteration order.
                break;
            }
        }
        // A null device means that neither a direct open nor a permission answer has set it.
        if (device == null) {
            throw new IOException(String.format("Устройство %04X:%04X не найдено", vendorID, productID));
        }

        if (connection == null) {
            throw new IOException("Не удалось выполнить подключение");
        }

        // For example, a device with two interfaces accepts interfaceNumber 0 or 1.
        if ((interfaceNumber < 0) || (interfaceNumber > (device.getInterfaceCount() - 1))) {
            releaseConnection();
            throw new IOException("Неверное количество интерфейсов устройства");
        }

        UsbInterface intf = null;
        epIn = null;
        epOut = null;

        // Scans from interfaceNumber upward and stops as soon as both endpoints are known. Only
        // CDC data class interfaces contribute, any endpoint that is not IN is taken as OUT, and a
        // later endpoint of the same direction replaces an earlier one.
        for (int i = interfaceNumber; i < device.getInterfaceCount() && (epIn == null || epOut == null); i++) {
            intf = device.getInterface(i);
            if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                for (int j = 0; j < intf.getEndpointCount(); j++) {
                    UsbEndpoint endPoint = intf.getEndpoint(j);
                    if (endPoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        epIn = endPoint;
                    } else {
                        epOut = endPoint;
                    }
                }
            }
        }

        if (epIn == null || epOut == null) {
            releaseConnection();
            throw new IOException("Не удалось найти endpoint-ы");
        }

        // intf is the last interface examined, the one that completed the endpoint pair; force
        // true asks the system to detach a kernel driver bound to it.
        if (!connection.claimInterface(intf, true)) {
            releaseConnection();
            throw new IOException("Не удалось захватить интерфейс");
        }

        // The receiver thread and the detach receiver start only after every check has passed, so
        // a failed open leaves neither running.
        receiverThread = new ReceiverThread();
        receiverThread.start();

        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(usbDetachReceiver, filter);

        // Flags are set last, so if anything above throws, isOpened stays false and close does
        // nothing.
        isOpened = true;
        isConnected = true;
    }

    public void purge() {
        clearData();
    }

    /**
     * Returns null when the port is closed, when len is not positive, or when fewer than len bytes
     * arrive before the timeout; the buffer is polled every 5 ms.
     */
    public byte[] read(int len) throws IOException {
        byte[] result = null;
        if (!isOpened()) {
            return result;
        }

        if (len <= 0) {
            return result;
        }

        if (!isConnected()) {
            throw new IOException("Соединение потеряно");
        }

        // With the default timeout of 0, the buffer is checked about once.
        long t = SystemClock.elapsedRealtime() + timeout;

        while (SystemClock.elapsedRealtime() <= t) {
            result = getData(len);
            if (result != null) {
                break;
            } else {
                sleep(5);
            }
        }

        return result;
    }

    /**
     * Returns the number of bytes sent, -1 when not open and 0 for null data. It also returns 0
     * when a failed transfer cannot be recovered by reconnect, even if earlier chunks were sent.
     */
    public int write(byte[] data) throws IOException {

        int result = -1;

        if (!isOpened()) {
            return result;
        }

        if (data == null) {
            return 0;
        }

        if (!isConnected()) {
            throw new IOException("Соединение потеряно");
        }

        int pos = 0;

        while (pos < data.length) {

            int Len = data.length - pos;

            // Chunks are at most 1024 bytes; for 2500 bytes the transfers are 1024, 1024 and 452,
            // and pos ends at 2500.
            byte[] buffer = new byte[1024];
            Len = Math.min(Len, buffer.length);

            if (pos == 0) {
                // The first chunk is sent straight from data, since bulkTransfer sends only its
                // first Len bytes.
                buffer = data;
            } else {
                System.arraycopy(data, pos, buffer, 0, Len);
            }

            // Each chunk waits up to 1000 ms, and a short transfer just advances pos by the count
            // actually sent.
            int l = connection.bulkTransfer(epOut, buffer, Len, 1000);

            if (l <= 0) {
                // After a successful reconnect, the same chunk is sent again from the unchanged
                // pos.
                if (reconnect()) {
                    continue;
                } else {
                    return 0;
                }
            }
            pos += l;
        }

        return pos;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setSettings(int vendorID, int productID, int interfaceNumber) {
        this.vendorID = vendorID;
        this.productID = productID;
        this.interfaceNumber = interfaceNumber;
    }

    public void setWaitTimeout(int timeout) {
        // 0xFFFFFFFF is the int -1, and that value leaves the previous timeout in place.
        if (timeout != 0xFFFFFFFF) {
            this.timeout = timeout;
        }
    }

    /**
     * Polls the IN endpoint while the port is open and appends each received chunk to the shared
     * buffer; the 100 ms transfer timeout bounds how long cancel takes to be noticed.
     */
    public class ReceiverThread extends Thread {

        /**
         * volatile so that a cancel from another thread is seen by the loop.
         */
        private volatile boolean canceled = false;

        @Override
        public void run() {

            byte[] arr = new byte[256];
            try
            {

                while (!canceled)
                {
                    int len = 0;
                    len = connection.bulkTransfer(epIn, arr, arr.length, 100);

                    // Zero or negative results, such as a timeout with no data, are skipped and
                    // polling continues.
                    if (len > 0)
                    {
                        byte[] tmp = new byte[len];
                        System.arraycopy(arr, 0, tmp, 0, len);
                        addData(tmp);
                    }

                }

            }
            catch (Throwable e)
            {
                // Any throwable ends the thread and marks the link lost, so later read and write
                // calls throw IOException.
                Log.d(TAG, "Connection lost " + e.getMessage());
                isConnected = false;
            }
        }

        public void cancel() {
            canceled = true;
        }
    }

}
