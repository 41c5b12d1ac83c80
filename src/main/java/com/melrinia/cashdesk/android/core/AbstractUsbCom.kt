/*
 * Connects a USB serial scale, customer display or scanner and exchanges raw bytes with it. Each
 * connect method finds the attached device whose vendor and product ids match its settings and
 * requests USB permission when it is missing. openConnect then opens the device and wraps it as a
 * serial port set to 9600 baud, 8 data bits, 1 stop bit, no parity and no flow control, with
 * MASSA_K scales altered. It starts reading through getCallBack. connectionDevice and serialPort
 * are shared by all three roles, so one instance drives one device at a time. handleCommand writes
 * to that port and close releases it.
 */
package com.melrinia.cashdesk.android.core

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.util.Log
import android.widget.Toast
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.display.DisplaySettings
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.core.scale.ScaleType
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface

abstract class AbstractUsbCom : ScaleInterface, DisplayInterface, ScannerInterface {
    /**
     * Set by openConnect and released and nulled by close; serialPort wraps this connection.
     */
    var connectionDevice: UsbDeviceConnection? = null
    var serialPort: UsbSerialDevice? = null

    /**
     * Stored by connectScales and connectScanner for subclasses; nothing in this class invokes
     * them.
     */
    var scaleResultCallback: ((String) -> Unit)? = null
    var scannerResultCallback: ((String) -> Unit)? = null
    /**
     * Set only by connectScales and not reset by close, so it keeps steering openConnect's line
     * settings on later connects.
     */
    var scaleSettings:ScaleSettings? = null

    override var settings:Map<String,String>? = null
    override var requestContext: RequestContext? = null
    override fun collectInfo(): DeviceVendorInfo {
        TODO("Not yet implemented")
    }

    override fun connectScales(
        context: Context?,
        setting: ScaleSettings,
        scaleResultCallback: ((String) -> Unit)?
    ) {
        if (context == null) return
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        var device: UsbDevice
        // A missing device returns from the whole method, so settings and callback are stored only
        // once a device is found.
        findDevice(usbManager, setting, ).let {
            device=it?:return
        }
        this.scaleSettings = setting
        this.scaleResultCallback=scaleResultCallback

        if (!UsbUtils.checkPermission(context,device)){
            // Permission comes back asynchronously; a refusal shows a Toast from inside the callback
            // rather than reaching this caller.
            UsbUtils.requestPermission(context,device){
                if (it) openConnect(usbManager,device)
                else Toast.makeText(
                    context,
                    "Нет разрешения у устройства весов",
                    Toast.LENGTH_LONG
                ).show()
            }
        }else openConnect(usbManager,device)
    }
    /**
     * Unlike the scale and scanner paths, this stores no settings or callback before opening.
     */
    override fun connectDisplay(context: Context?, setting: DisplaySettings) {
        if (context == null) return
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        var device: UsbDevice
        findDevice(usbManager, setting, ).let {
            device=it?:return
        }
        if (!UsbUtils.checkPermission(context,device)){
            UsbUtils.requestPermission(context,device){
                if (it) openConnect(usbManager,device)
                else Toast.makeText(
                    context,
                    "Нет разрешения у устройства",
                    Toast.LENGTH_LONG
                ).show()
            }
        }else openConnect(usbManager,device)

    }
    override fun connectScanner(
        context: Context?,
        setting: ScannerSettings,
        scannerResultCallback: ((String) -> Unit)?
    ) {
        if (context == null) return
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        var device: UsbDevice
        findDevice(usbManager, setting, ).let {
            device=it?:return
        }
        this.scannerResultCallback=scannerResultCallback
        if (!UsbUtils.checkPermission(context,device)){
            UsbUtils.requestPermission(context,device){
                if (it)openConnect(usbManager,device)
                else Toast.makeText(
                    context,
                    "Нет разрешения у устройства",
                    Toast.LENGTH_LONG
                ).show()
                return@requestPermission
            }
            return
        }
        openConnect(usbManager,device)
    }
    /**
     * Returns the first attached device whose vendor and product ids both equal the ids in the
     * settings. A setting of any other type never matches, so the result is null.
     */
    private fun findDevice(manager: UsbManager, setting: Any):UsbDevice?{
        for (it in manager.deviceList.values){
            when (setting){
                is ScaleSettings->if (it.vendorId==setting.vendorId && it.productId==setting.productId) return it
                is ScannerSettings->if (it.vendorId==setting.vendorId && it.productId==setting.productId) return it
                is DisplaySettings->if (it.vendorId==setting.getVendorId() && it.productId==setting.getProductId()) return it
            }

        }
        return null
    }
    /**
     * The default null leaves the opened port without a read listener; subclasses return their
     * reader here.
     */
    open fun getCallBack(): UsbSerialInterface.UsbReadCallback? =null
    private fun openConnect(connectionManager: UsbManager, usbDevice: UsbDevice) {
        connectionDevice = connectionManager.openDevice(usbDevice)
        // A failed open shows a Toast only when requestContext carries a context; either way no
        // serial port is created.
        if (connectionDevice == null) {
            requestContext?.context?.let {
                Toast.makeText(
                    requestContext?.context,
                    "Не удалось открыть соединение с устройством",
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            return
        }

        serialPort = UsbUtils.createUsbSerialDevice(usbDevice, connectionDevice!!)
        serialPort ?.let {
            // Configuration and reading are skipped when the port fails to open.
            if (!it.open()) return
            it.setBaudRate(9600)
            it.setDataBits(UsbSerialInterface.DATA_BITS_8)
            it.setStopBits(UsbSerialInterface.STOP_BITS_1)
            it.setParity(UsbSerialInterface.PARITY_NONE)
            it.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF)

            scaleSettings?.let {sett->
                if (sett.scaleType == ScaleType.MASSA_K) {
                    it.setBaudRate(if (usbDevice.vendorId ==1659) 4800 else 9600)
                    it.setParity(if (usbDevice.vendorId ==1659) UsbSerialInterface.PARITY_EVEN else UsbSerialInterface.PARITY_NONE)
                }
            }
            // Reading starts only after all line settings are applied.
            getCallBack()?.let { it1 -> it.read(it1) }

        }
    }

    /**
     * Closes the serial port before the underlying connection and nulls both, so a later connect
     * starts from scratch; both result callbacks are dropped too.
     */
    override fun close() {
        serialPort?.let {
            it.close()
            serialPort = null
        }
        connectionDevice?.let {
            it.close()
            connectionDevice = null
        }
        scannerResultCallback?.let { scannerResultCallback = null }
        scaleResultCallback?.let { scaleResultCallback = null }

    }
    /**
     * Display and feedback operations do nothing here; subclasses override the ones their device
     * supports.
     */
    override fun success() {}
    override fun fail() {}
    override fun showQr(data: String) {}
    override fun clear() {}
    /**
     * Synchronized per instance so calls don't run concurrently. It does nothing without a serial
     * port, and write errors are logged rather than thrown.
     */
    @Synchronized
     fun handleCommand(command: ByteArray) {
        serialPort?.let {
            try {
                it.write(command)
            } catch (e: Exception) {
                Log.e("QR DISPLAY", "Ошибка при подключении qr-дислпея ${e.message}")
            }
        }

    }

}
