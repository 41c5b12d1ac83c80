/*
 * Implements a fallback USB serial scanner: each chunk read from the port is decoded to text and
 * passed to the scanner result callback, with no framing or device checks.
 */
package com.melrinia.cashdesk.android.default_scanner

import com.melrinia.cashdesk.android.core.AbstractUsbCom
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.utils.ByteUtil
import com.felhr.usbserial.UsbSerialInterface

/**
 * Сканер по умолчанию: полученные байты передаются дальше как строка.
 */
class DefaultScannerProtocol : AbstractUsbCom() {

    override fun getCallBack(): UsbSerialInterface.UsbReadCallback {
        return UsbSerialInterface.UsbReadCallback { bs ->
            if (bs != null && bs.isNotEmpty()) {
                val decoded = ByteUtil.byteArrayToString(bs)
                // If no callback is registered, the decoded text is discarded.
                scannerResultCallback?.invoke(decoded)
            }
        }
    }

    /**
     * Reports a connection without querying the device.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Примерсофт", "По умолчанию", "-")
    }

}
