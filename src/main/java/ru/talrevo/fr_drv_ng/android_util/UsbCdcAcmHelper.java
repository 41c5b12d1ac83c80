/*
 * Keeps at most one open USB connection to a device that passes isShtrihDevice, and exposes its
 * file descriptor through the static getFd. The constructor saves the system UsbManager in a
 * static field, creates the permission PendingIntent and registers mUsbReceiver. The receiver
 * opens the device when permission is granted or when an already permitted device is attached, and
 * closes the connection on detach. updateFd rescans on demand. The connection, the descriptor and
 * the manager are static, so every instance and the static methods share them, and updateFd does
 * nothing until one instance has been constructed.
 */
package ru.talrevo.fr_drv_ng.android_util;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.AndroidCompatHelper;

import java.util.Iterator;
import java.util.Map;

public class UsbCdcAcmHelper {

    /**
     * The context used for both registerReceiver and unregisterReceiver, so both calls happen on
     * the same context.
     */
    private Context m_context = null;

    /**
     * Set again by each constructor. The receiver and updateFd use whichever manager was stored
     * last.
     */
    private static UsbManager mUsbManager;
    /**
     * The single shared open connection; it is null when no device is open.
     */
    private static UsbDeviceConnection g_connection = null;

    /**
     * Kept in step with g_connection: it holds that connection's descriptor, or -1 when nothing is
     * open.
     */
    private static int g_fd = -1;

    /**
     * The same action string goes into the PendingIntent and the filter, so permission replies
     * reach mUsbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "ru.talrevo.fr_drv_ng.USB_PERMISSION";
    private PendingIntent mPermissionIntent = null;
    /**
     * Lets register and unregister be called repeatedly without registering twice or unregistering
     * an unregistered receiver.
     */
    private boolean m_registered = false;

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            //
            // Permission received
            //
            if (ACTION_USB_PERMISSION.equals(action))
            {
                synchronized (this)
                {
                    UsbDevice device = null;

                    // A missing extra defaults to false and is treated as a denial.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                    {
                        Log.d("USB_BroadcastReceiver", "Permission granted");
                        device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (device != null)
                        {
                            if (!isShtrihDevice(device))
                            {
                                Log.d("USB_BroadcastReceiver", "unknown device, skipping");
                                return;
                            }

                            // Opening the device replaces the shared connection. If openDevice
                            // returns null, g_fd becomes -1.
                            g_connection = mUsbManager.openDevice(device);
                            g_fd = (g_connection != null) ? g_connection.getFileDescriptor() : -1;
                        }
                    }
                    else
                    {
                        Log.d("USB_BroadcastReceiver", "permission denied for device ");
                    }
                    return;
                }
            }

            // Without permission already held, an attach event opens nothing here.
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action))
            {
                Log.d("USB_BroadcastReceiver", "USB Connected");
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                if (device == null)
                    return;

                // %04X prints each id as four uppercase hex digits; for example, vendor id 1234
                // becomes 04D2.
                Log.d("USB_BroadcastReceiver", String.format("attached device=%04X:%04X",
                        device.getVendorId(),
                        device.getProductId()));

                if (!isShtrihDevice(device))
                {
                    Log.d("USB_BroadcastReceiver", "unknown device, skipping");
                    return;
                }

                if (mUsbManager.hasPermission(device))
                {
                    g_connection = mUsbManager.openDevice(device);
                    g_fd = (g_connection != null) ? g_connection.getFileDescriptor() : -1;
                }
                return;
            }

            // Detach of a matching device closes the connection and clears the statics.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action))
            {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A detach of any matching device clears the shared connection, whichever device
                // that connection was opened on.
                if (device == null || !isShtrihDevice(device))
                    return;
                if (g_connection != null)
                    g_connection.close();
                g_connection = null;
                g_fd = -1;
                Log.d("USB_BroadcastReceiver", "USB Disconnected");
            }
        }
    };

    /**
     * Matches either of two vendor and product id pairs, and each pair also requires device class
     * 239.
     */
    public static boolean isShtrihDevice(UsbDevice device)
    {
        return (device.getVendorId() == 0x1fc9) && (device.getProductId() == 0x0083) && (device.getDeviceClass() == 239) ||
                (device.getVendorId() == 0x04d9) && (device.getProductId() == 0xB534) && (device.getDeviceClass() == 239);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void registerReceiverNew(final IntentFilter filter)
    {
        // Reached only from API 26, when register selects the branch for that level.
        AndroidCompatHelper.registerReceiver(m_context, mUsbReceiver, filter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void registerReceiverOld(final IntentFilter filter)
    {
        // Passes no receiver flags, and is used only below API 26.
        m_context.registerReceiver(mUsbReceiver, filter);
    }

    public UsbCdcAcmHelper(Context context)
    {
        m_context = context;
        // Assigning this static field is what allows updateFd and the receiver to work; until an
        // instance is constructed, updateFd returns immediately.
        mUsbManager = (UsbManager) m_context.getSystemService(Context.USB_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            mPermissionIntent = PendingIntent.getBroadcast(m_context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
        else
            mPermissionIntent = PendingIntent.getBroadcast(m_context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);

        // The receiver is active from construction until unregister is called.
        register();
    }

    /**
     * Closes any current connection, then rescans attached devices; with several permitted
     * matches, the last one iterated wins and earlier ones are closed.
     */
    public static void updateFd()
    {
        // With no instance constructed, the method returns and leaves the connection and
        // descriptor untouched.
        if (mUsbManager == null)
            return;

        Map<String,  UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

        UsbDevice device = null;

        if (g_connection != null)
        {
            g_connection.close();
            g_connection = null;
        }

        // Reset before the scan, so the value stays -1 when no permitted matching device opens.
        g_fd = -1;

        while (deviceIterator.hasNext())
        {
            // Получить устройство
            device = deviceIterator.next();
            // Есть ли у нас разрешение?
            if (mUsbManager.hasPermission(device) && isShtrihDevice(device))
            {
                UsbDeviceConnection connection = mUsbManager.openDevice(device);
                if (connection == null)
                    continue;
                if (g_connection != null)
                    g_connection.close();
                g_connection = connection;
                g_fd = connection.getFileDescriptor();
            }
        }
    }

    /**
     * Synchronized on the instance, so concurrent register and unregister calls cannot both change
     * m_registered.
     */
    synchronized public void register()
    {
        if (m_registered)
            return;

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        // From API 26 registration goes through AndroidCompatHelper; older levels use the plain context
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiverNew(filter);
        else
            registerReceiverOld(filter);

        m_registered = true;
    }

    synchronized public void unregister() {

        if (!m_registered)
            return;

        // Uses the same m_context that register used.
        m_context.unregisterReceiver(mUsbReceiver);
        m_registered = false;
    }

    public static int getFd()
    {
        // Returns -1 when nothing is open, and this is also the value before any scan or attach
        // event.
        return g_fd;
    }

    public static void setFd(int fd)
    {
        // Changes only the descriptor and leaves g_connection as it is; the next updateFd or
        // matching detach overwrites the value.
        g_fd = fd;
    }
}
