/*
 * Wraps one attached terminal in the PAX GL comm helper's USB host so it can be driven through the
 * USBCommunication interface. The constructor binds the helper to the UsbDevice; open connects it
 * with 100 ms send and receive timeouts once the inherited init flag is set and USB permission is
 * granted. read and write hand byte arrays to recv and send, and destroy disconnects and drops the
 * helper, after which read and write report -1 for non-empty arrays.
 */
package ru.galtatra.communication.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pax.gl.commhelper.IComm;
import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.exception.CommException;
import com.pax.gl.commhelper.impl.PaxGLComm;

import org.spongycastle.asn1.cmc.a_2;

import ru.galtatra.connector.utils.Utils;

/**
 * Work with USB devices type PAX
 */
public class USBPax extends USBCommunication {
    /**
     * Helper handle, set in the constructor and nulled by destroy; nothing in this class sets it
     * again.
     */
    private IComm device = null;

    public USBPax(Context _context, UsbDevice _usbDevice) {
        super("USB Pax ");
        mDeviceType = DeviceType.USBTYPE;
        mUsbDevice = _usbDevice;
        mUsbManager = (UsbManager) _context.getSystemService(Context.USB_SERVICE);
        PendingIntent.getBroadcast(_context, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
        // Bound to the device here but not connected; the connection is made in open.
        ICommUsbHost usbHost = PaxGLComm.getInstance(_context).createUsbHost();
        usbHost.setUsbDevice(mUsbDevice, null, 0);
        this.device = usbHost;
        Utils.d(logName + "Create USB " + usbHost);
    }

    @Override
    public boolean close() {
        // Only logs and reports success; the helper stays connected until destroy.
        a_2.v(new StringBuilder(), logName,"close");
        return true;
    }

    @Override
    public void destroy() {
        a_2.v(new StringBuilder(), logName,"destroy");

        if(device != null) {
            try {
                device.disconnect();
                Utils.d(logName + "disconnected");
            } catch (CommException e) {
                Utils.d(logName + "disconnect: " + e.getMessage());
            }
            finally {
                // Cleared in finally so that a failed disconnect still drops the handle.
                device = null;
            }
        }
        mOutEndpoint = null;
        mInEndpoint = null;
        mUsbManager = null;
        open = false;
    }

    @Override
    public boolean open() {
        a_2.v(new StringBuilder(), logName,"open");

        ErrorCommunication error = ErrorCommunication.ERR_OPEN;

        if (!init) {
            error = ErrorCommunication.NO_INIT;
        } else if (open) {
            a_2.v(new StringBuilder(), logName,"already open");
            error = ErrorCommunication.OK;
        } else if (mUsbManager.hasPermission(mUsbDevice) && !open) {
            try {
                device.setRecvTimeout(100);
                device.setSendTimeout(100);
                device.connect();
                open = true;
                error = ErrorCommunication.OK;
            } catch (CommException e) {
                Utils.e(e.getMessage());
            }
        }
        if (error != ErrorCommunication.OK) {
            a_2.v(new StringBuilder(), logName,"open error");
        }

        return open;
    }

    /**
     *
     * @param inArray
     * @return -1 error, 0 no data available or byte array length
     */
    @Override
    public int read(byte[] inArray) {
        int bytesRead = 0;
        if ((inArray != null) && (inArray.length > 0)) {
            try {
                // Asks for at most inArray.length bytes and copies whatever arrives to the start
                // of inArray; null or empty data leaves the count at 0.
                byte[] data = device.recv(inArray.length);
                if (data != null && data.length > 0) {
                    System.arraycopy(data, 0, inArray, 0, data.length);
                    bytesRead = data.length;
                }
            } catch (Exception e) {
                bytesRead = -1;
                error = ErrorCommunication.ERR_READ;
            }
        }
        return bytesRead;
    }

    /**
     *
     * @param outArray
     * @return number of written data, 0 no data available, -1 error
     */
    @Override
    public int write(byte[] outArray) {
        int bytesWritten = 0;
        if ((outArray != null) && (outArray.length > 0)) {
            try {
                device.send(outArray);
                // The full length is reported once send returns without throwing.
                bytesWritten = outArray.length;
            } catch (Exception e) {
                bytesWritten = -1;
                error = ErrorCommunication.ERR_WRITE;
            }
        }
        return bytesWritten;
    }
}
