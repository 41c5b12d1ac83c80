/*
 * Handles the USB link to one POS terminal. start registers for attach, detach and permission
 * broadcasts and asks for permission on the known device. Once permission is granted,
 * startConnection opens the device, picks a bulk IN/OUT interface and starts a worker thread.
 * writeBytes and readBytes do blocking bulk transfers through one shared buffer and require the
 * receiver to be started, connected and open. closeConnection and stop tear the link down and
 * report STOPPED to the driver's PosControllerListener.
 */
package app.usb;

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
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.interop.d_2;

import com.dorrania.usbpos.State;
import com.payneteasy.tlv.HexUtil;

import app.lanmevex.PosControllerListener;

import logging.TreeLogger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Класс, обрабатывающий подключение, получение данных с POS-терминала и отключение.
 */
public final class UsbReceiver extends BroadcastReceiver {

    /**
     * Ссылка на контекст приложения.
     */

    public final WeakReference<Context> contextRef;
    /**
     * Ссылка на {@link UsbManager}, для работы с USB-устройствами.
     */
    public final UsbManager usbManager;
    /**
     * Ссылка на {@link UsbDevice}, соответствующий подключеннному POS-терминалу.
     */
    @Nullable
    public UsbDevice device;
    /**
     * Конечная точка для обмена данными, по которой система может передавать запросы.
     */
    public UsbEndpoint outEndpoint;
    /**
     * Конечная точка для обмена данными, по которой система может принимать ответы.
     */
    public UsbEndpoint inEndpoint;
    /**
     * Действие для получения разрешения пользователя на взаимодействие с POS-терминалом.
     */
    public final String permissionAction = UsbReceiver.class.getName() + ".USB_PERMISSION";
    /**
     * Соединение с USB-устройством.
     */
    @Nullable
    public UsbDeviceConnection connection;
    /**
     * Выбранный USB-интерфейс устройства.
     */
    public UsbInterface usbInterface;
    /**
     * Поток, запускаемый после открытия соединения.
     */
    @Nullable
    public Thread connectionThread;
    /**
     * Признак остановки приёмника.
     */
    public volatile boolean stopped = true;
    /**
     * Признак готовности соединения.
     */
    public volatile boolean connected = false;
    /**
     * Объект-обработчик, через который производится опеовещение драйвера о состоянии POS-терминала.
     */
    @Nullable
    public ConnectionListener listener;

    /**
     * Конструктор получателя-обработчика состояний POS-терминала.
     *
     * @param context контекст приложения.
     */

    public UsbReceiver(Context context) {
        // The receiver keeps only a weak reference to the application context, so it does not keep
        // an activity alive, and stop can skip unregistering once that context is gone.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // Nothing is handled until a target device is set; broadcasts without a device extra are
        // dropped too.
        if (device == null || usbDevice == null) return;

        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {

            if (!stopped) {
                // The device is matched by vendor and product id because a reattached device
                // arrives as a new UsbDevice object; the new object replaces the stored one.
                if (usbDevice.getVendorId() == device.getVendorId() && usbDevice.getProductId() == device.getProductId()) {
                    TreeLogger.tag("UsbDriver").warning("device reconnected");
                    device = usbDevice;
                    requestPermissionOrConnect(context, usbDevice);
                }
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {

            if (!stopped) {
                if (usbDevice.getVendorId() == device.getVendorId() && usbDevice.getProductId() == device.getProductId()) {
                    TreeLogger.tag("UsbDriver").debug("device disconnected");
                    closeConnection();
                }
            }
        } else if (permissionAction.equals(intent.getAction())) {
            boolean permissionGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            // A permission result counts as denied when the receiver is stopped, permission was
            // refused, or the result is for a different device.
            if (stopped || !permissionGranted || !usbDevice.equals(device)) {
                TreeLogger.tag("UsbDriver").debug("USB permission denied for device: %s", usbDevice);
                connected = false;
                if (listener != null) {
                    // The listener must be a ConnectionListenerHolder, or this cast throws
                    // ClassCastException; the state is delivered to the holder's driver listener.
                    PosControllerListener posListener = (PosControllerListener) ((ConnectionListenerHolder) listener).driver.listener;
                    if (posListener != null)
                        posListener.onStateChange(State.PERMISSION_DENIED);
                }
            } else {
                TreeLogger.tag("UsbDriver").warning("USB permission granted for device: %s", usbDevice);
                startConnection(usbDevice);
            }
        }
    }

    public final void requestPermissionOrConnect(Context context, @NonNull UsbDevice usbDevice) {
        if (usbManager.hasPermission(usbDevice)) {
            startConnection(usbDevice);
        } else {
            TreeLogger.tag("UsbDriver").warning("permission needed");
            // From Android 12 a PendingIntent must declare mutability; it is mutable so the system
            // can add the device and permission extras. setPackage keeps the broadcast inside this
            // app.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(permissionAction).setPackage(context.getPackageName()), flags);
            usbManager.requestPermission(usbDevice, permissionIntent);
        }
    }

    /**
     * Открывает соединение с устройством.
     *
     * @param usbDevice объект USB устройства
     */
    public final void startConnection(@NonNull UsbDevice usbDevice) {

        TreeLogger.tag("UsbDriver").warning("startConnection");
        // openDevice may return null; that case is handled after the interface scan.
        connection = usbManager.openDevice(usbDevice);

        UsbInterface intf = null;
        // The first interface that has both a bulk OUT and a bulk IN endpoint wins. For example,
        // interface 0 with one interrupt endpoint is skipped by the count check, and interface 1
        // with bulk IN and OUT is chosen. If several bulk endpoints share a direction, the last
        // one is used.
        for (int interfaceIndex = 0; interfaceIndex < usbDevice.getInterfaceCount(); interfaceIndex++) {
            intf = usbDevice.getInterface(interfaceIndex);
            int endpointCount = intf.getEndpointCount();
            if (endpointCount < 2) {
                intf = null;
                continue;
            }
            UsbEndpoint outEndpoint = null;
            UsbEndpoint inEndpoint = null;
            for (int i = 0; i < endpointCount; i++) {
                UsbEndpoint endpoint = intf.getEndpoint(i);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        outEndpoint = endpoint;
                    } else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        inEndpoint = endpoint;
                    }
                }
            }
            if (outEndpoint != null && inEndpoint != null) {
                TreeLogger.tag("UsbDriver").warning("UsbInterface found: %s\nEndpoint OUT: %s\nEndpoint IN: %s", intf, outEndpoint, inEndpoint);
                this.outEndpoint = outEndpoint;
                this.inEndpoint = inEndpoint;
                break;
            } else {
                intf = null;
            }
        }
        if (intf == null) {
            TreeLogger.tag("UsbDriver").debug("No suitable interface found!");
        }
        usbInterface = intf;
        // On failure an opened connection is closed and the method returns without starting a
        // thread or notifying the listener.
        if (connection == null || usbInterface == null) {
            TreeLogger.tag("UsbDriver").debug("startConnection failed: no connection");
            if (connection != null) {
                connection.close();
                connection = null;
            }
            return;
        }

        // A still-running worker from an earlier connection is interrupted before a new one
        // replaces it.
        if (connectionThread != null && connectionThread.isAlive()) {
            connectionThread.interrupt();
        }
        // The new worker receives this receiver and the argument 25.
        connectionThread = new Thread(new d_2(this, 25));
        connectionThread.start();
    }

    /**
     * Закрывает соединение с устройством и сообщает слушателю об остановке.
     */
    public final void closeConnection() {
        TreeLogger.tag("UsbDriver").warning("closeConnection");
        if (connection != null) {
            // The interface is released before the connection is closed.
            connection.releaseInterface(usbInterface);
            connection.close();
        }
        // Fields are reset and STOPPED is reported even when no connection was open.
        connection = null;
        outEndpoint = null;
        inEndpoint = null;

        connected = false;
        if (listener != null) {
            PosControllerListener posListener = (PosControllerListener) ((ConnectionListenerHolder) listener).driver.listener;
            if (posListener != null)
                posListener.onStateChange(State.STOPPED);
        }
    }

    /**
     * This buffer is shared by writeBytes and readBytes and is zeroed before each transfer.
     */
    public final byte[] buffer = new byte[16384];

    void writeBytes(byte[] transfer) throws IOException {

        // The precondition also requires connected, which is cleared by closeConnection and by a
        // denied permission.
        if (stopped || !connected || connection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        Arrays.fill(buffer, (byte) 0);
        TreeLogger.tag("UsbDriver").warning("writeBytes %s bytes", transfer.length);
        // A transfer longer than 16384 bytes makes arraycopy throw ArrayIndexOutOfBoundsException.
        System.arraycopy(transfer, 0, buffer, 0, transfer.length);
        TreeLogger.tag("UsbDriver").warning("write out %s", HexUtil.toHexString(transfer));
        // The wait is 10000 ms, and a short or negative count fails the write; for example,
        // sending 64 bytes with only 32 transferred throws IOException.
        int transferred = connection.bulkTransfer(outEndpoint, buffer, transfer.length, 10000);
        if (transferred < transfer.length) {
            TreeLogger.tag("UsbDriver").debug("writeBytes failed, transferred %s bytes of %s", transferred, transfer.length);
            throw new IOException("writeBytes failed");
        }
    }

    @NonNull
    byte[] readBytes() throws IOException {

        if (stopped || !connected || connection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        Arrays.fill(buffer, (byte) 0);
        // Reads up to 16384 bytes. A negative result means error or timeout; zero yields an empty
        // array.
        int receivedLength = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 10000);
        if (receivedLength < 0) {
            throw new IOException("Read error by timeout");
        }
        byte[] responseBytes = Arrays.copyOf(buffer, receivedLength);
        TreeLogger.tag("UsbDriver").warning("readBytes %s", HexUtil.toHexString(responseBytes));

        return responseBytes;
    }

    void stop() {
        TreeLogger.tag("UsbDriver").warning("stop");
        // stop is idempotent. stopped is set before closeConnection, so broadcasts that arrive
        // later are ignored.
        if (!stopped) {
            stopped = true;
            closeConnection();
            Context context = contextRef.get();
            if (context != null) {
                context.unregisterReceiver(this);
            }
        }
    }

    void start() {
        TreeLogger.tag("UsbDriver").warning("start");
        // Permission or connection for a known device is requested before the receiver is
        // registered; start does nothing if already running.
        if (stopped) {
            stopped = false;
            Context context = contextRef.get();
            if (context != null) {
                if (device != null) {
                    requestPermissionOrConnect(context, device);
                }
                IntentFilter filter = new IntentFilter(permissionAction);
                filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                context.registerReceiver(this, filter);
            }
        }
    }

    /**
     * Marker type with no methods; the receiver only works with ConnectionListenerHolder
     * instances.
     */
    public interface ConnectionListener { }
}
