/*
 * Finds attached USB devices the app supports, requests access to them and tracks attach, detach
 * and permission broadcasts. A device is supported when a device helper accepts its vendor and
 * product ids, or its product name or ids mark it as a scanner or scale. The accessible and
 * inaccessible lists split that set by current permission. Each receiver field holds at most one
 * receiver, so a register call does nothing until the matching unregister clears it.
 */
package com.melrinia.cashdesk.android.core.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.os.Build
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.AndroidCompatHelper
import com.melrinia.cashdesk.android.core.beans.devices.AlphaProjectHelper
import com.melrinia.cashdesk.android.core.beans.devices.AtolUsbDevice
import com.melrinia.cashdesk.android.core.beans.devices.IncotexHelper
import com.melrinia.cashdesk.android.core.beans.devices.MultisoftHelper
import com.melrinia.cashdesk.android.core.beans.devices.SberbankHelper
import com.melrinia.cashdesk.android.core.beans.devices.ScannerDevice
import com.melrinia.cashdesk.android.core.pl2303g_usb_driver.PL2303GIds
import com.melrinia.cashdesk.android.core.pl2303g_usb_driver.PL2303GSerialDevice
import com.felhr.usbserial.UsbSerialDevice
import java.util.Locale

object UsbUtils {
    /**
     * Must match the action PermissionResultReceiver checks, or results sent through
     * createPendingIntent never reach it.
     */
    private const val ACTION_USB_PERMISSION = "com.android.USB_PERMISSION"

    /**
     * A non-null value makes registerPermissionReceiver return early, keeping the first callback.
     */
    private var permissionReceiver: BroadcastReceiver? = null
    private var usbConnectionReceiver: BroadcastReceiver? = null

    private fun hasPermission(context: Context, device: UsbDevice): Boolean {
        return (context.getSystemService(Context.USB_SERVICE) as UsbManager).hasPermission(device)
    }
    /**
     * Compares product names case-insensitively against a fixed list; a null productName never
     * matches, so such devices depend on the id lookup alone.
     */
    private val UsbDevice.isScaleDevice get(): Boolean {
        return listOf("CAS", "SLIM WEIGHTSCALE CDC", "МАССА-К")
            .any { it.lowercase() == productName?.lowercase() } || ScannerDevice.isExist(vendorId, productId)
    }

    private val UsbDevice.isScannerDevice: Boolean
        get() {
            return listOf(
                "SCANNER", "Barcode Reader", "USB Scanner", "Handheld Scanner",
                "QR Code Scanner", "2D Barcode Scanner", "USB Barcode Reader",
                "Wireless Scanner", "Bluetooth Scanner", "GadGet Serial v2.4"
            ).any { it.lowercase() == productName?.lowercase() } || ScannerDevice.isExist(
                vendorId,
                productId
            )
        }

    /**
     * True when any helper accepts the ids; the Sberbank check gets only the vendor id, so there
     * the product id plays no part.
     */
    private fun isValidUsbDeviceAddress(vendorId: Int, productId: Int): Boolean {
        return MultisoftHelper.isValidUsbDeviceAddress(vendorId, productId)
                || AtolUsbDevice.isExist(vendorId, productId)
                || AlphaProjectHelper.isValidUsbDeviceAddress(vendorId, productId)
                || IncotexHelper.isValidUsbDeviceAddress(vendorId, productId)
                || SberbankHelper.isValidUsbDeviceAddress(vendorId)
    }

    fun checkPermission(
        context: Context,
        usbDevice: UsbDevice
    ): Boolean {
        return (context.getSystemService(Context.USB_SERVICE) as UsbManager).hasPermission(usbDevice)
    }

    /**
     * From Android S a PendingIntent must state its mutability: mutable, and addressed to this app, so
     * that the system can add the device and the permission result; request code 0 and UPDATE_CURRENT
     * make every call reuse one intent.
     */
    fun createPendingIntent(context: Context): PendingIntent {
        val flags: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(
            context, 0,
            Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
            flags
        )
    }

    fun createUsbSerialDevice(
        device: UsbDevice,
        connection: UsbDeviceConnection?
    ): UsbSerialDevice? {
        // The library driver is tried first; only when it yields no port and the ids are on the
        // PL2303G list is that driver used, otherwise null is returned.
        val serialPort = UsbSerialDevice.createUsbSerialDevice(device, connection)
        if (null == serialPort) {
            if (PL2303GIds.isDeviceSupported(device.vendorId, device.productId)) {
                return PL2303GSerialDevice(device, connection)
            }
        }
        return serialPort
    }

    /**
     * Each call reads the device list again and queries permission per device;
     * filterUnaccessibleDevices returns the complement of the same set.
     */
    fun filterAccessibleDevices(context: Context): List<UsbDevice> {
        return filterDevices(context).filter { hasPermission(context, it) }
    }

    /**
     * The if/else chain adds each device at most once, even when it fits several categories.
     */
    fun filterDevices(context: Context): List<UsbDevice> {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val devices = mutableListOf<UsbDevice>()
        usbManager.deviceList.values.forEach { device ->
            if (isValidUsbDeviceAddress(device.vendorId, device.productId)) {
                devices += device
            } else if (device.isScannerDevice) {
                devices += device
            } else if (device.isScaleDevice) {
                devices += device
            }
        }
        return devices
    }

    fun filterUnaccessibleDevices(context: Context): List<UsbDevice> {
        return filterDevices(context).filter { !hasPermission(context, it) }
    }

    fun handleUsbDeviceAttached(
        context: Context,
        scanners: List<String>,
        scales: List<String>? = null,
        onScannerDetected: () -> Unit,
        onScaleDetected: (() -> Unit)? = null
    ) {
        // On devices whose manufacturer name starts with "multipos", nothing here runs: no
        // callbacks and no permission requests.
        if (android.os.Build.MANUFACTURER.lowercase(Locale.getDefault()).startsWith("multipos")) {
            return
        }
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val devices = filterUnaccessibleDevices(context)
        devices.forEach { device ->
            val devIdString = "${device.vendorId}:${device.productId}"
            // Only devices still lacking permission get here. Scanner ids are checked before scale
            // ids, and each device in neither list gets its own permission request.
            when {
                scanners.contains(devIdString) -> {
                    onScannerDetected()
                }

                scales != null && scales.contains(devIdString) -> {
                    onScaleDetected?.invoke()
                }

                else -> {
                    usbManager.requestPermission(device, createPendingIntent(context))
                }
            }
        }
    }

    /**
     * Uses the same key as handleUsbDeviceAttached, so one list serves both.
     */
    fun isDeviceScale(device: UsbDevice, scales: List<String>): Boolean {
        return scales.contains("${device.vendorId}:${device.productId}")
    }

    fun isDeviceScanner(device: UsbDevice, scanners: List<String>): Boolean {
        return scanners.contains("${device.vendorId}:${device.productId}")
    }

    fun registerUsbConnectionReceiver(
        context: Context,
        onAttached: (UsbDevice) -> Unit,
        onDetached: (UsbDevice) -> Unit
    ) {
        // A second call keeps the first callbacks; call unregisterUsbConnectionReceiver first to
        // replace them.
        if (usbConnectionReceiver != null) return
        usbConnectionReceiver = UsbConnectionReceiver(
            onAttached = onAttached,
            onDetached = onDetached
        ).also {
            val filter = IntentFilter().apply {
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AndroidCompatHelper.registerReceiver(context, it, filter)
            } else {
                context.registerReceiver(it, filter)
            }
        }
    }

    fun requestPermission(
        context: Context,
        usbDevice: UsbDevice,
        accepted: (Boolean) -> Unit
    ) {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        // When permission is already granted, accepted(true) runs at once and no receiver is
        // registered.
        if (usbManager.hasPermission(usbDevice)) {
            return accepted(true)
        }
        // The receiver is registered before the request so it is listening when the result
        // broadcast arrives; if one is already registered, the result goes to its callback and
        // accepted is not called.
        registerPermissionReceiver(context, accepted)
        usbManager.requestPermission(usbDevice, createPendingIntent(context))
    }

    private fun registerPermissionReceiver(context: Context, onResult: (Boolean) -> Unit) {
        if (permissionReceiver != null) return
        PermissionResultReceiver(onResult = onResult).also {
            val filter = IntentFilter(ACTION_USB_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AndroidCompatHelper.registerUsbPermissionReceiver(context, it, filter)
            } else {
                context.registerReceiver(it, filter)
            }
            permissionReceiver = it
        }
    }

    fun unregisterPermissionReceiver(context: Context) {
        // Unregistration is per context, so pass the context used when registering; a mismatch
        // ends in the caught exception.
        try {
            permissionReceiver?.let {
                context.unregisterReceiver(it)
                permissionReceiver = null
            }
        } catch (e: IllegalArgumentException) {
            // receiver was not registered
        }
    }

    fun unregisterUsbConnectionReceiver(context: Context) {
        // No exception is caught here, so the context must be the one given to
        // registerUsbConnectionReceiver.
        usbConnectionReceiver?.let {
            context.unregisterReceiver(it)
            usbConnectionReceiver = null
        }
    }
}
