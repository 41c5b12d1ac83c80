/*
 * Talks to a USB device through Android's host API, using a CDC data interface that has bulk IN
 * and bulk OUT endpoints. The constructor asks the system for permission to use the device, and
 * init from the base class loads settings. open checks that permission, opens the device and
 * claims the first suitable interface. read and write then move bytes over its endpoints. destroy
 * releases the connection, while close only logs.
 */
package ru.galtatra.communication.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import org.spongycastle.asn1.cmc.a_2;

import ru.galtatra.connector.utils.Utils;

public class USBDeviceComm extends USBCommunication
{
    public USBDeviceComm(String logName, Context actContext, UsbDevice usbDevice)
    {
        super(logName);
        mDeviceType = DeviceType.USBTYPE;
        this.mUsbDevice = usbDevice;
        mUsbManager = (UsbManager) actContext.getSystemService(Context.USB_SERVICE);
        // The permission request is asynchronous and its answer is not awaited here; open checks
        // hasPermission when it runs, so open fails until access has been granted.
        PendingIntent pendCheck = PendingIntent.getBroadcast(actContext, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
        mUsbManager.requestPermission(this.mUsbDevice, pendCheck);
        a_2.v(new StringBuilder(), this.logName, "Create");
    }

    @Override
    public boolean close()
    {
        a_2.v(new StringBuilder(), logName, "close");
        // Leaves the connection and the claimed interface in place and returns true; only destroy
        // releases them.
        return true;
    }

    @Override
    public void destroy()
    {
        if( mUSBConnection != null)
        {
            mUSBConnection.close();
            mUSBConnection = null;
        }
        mInterface = null;
        mOutEndpoint = null;
        mInEndpoint = null;
        // Clears the manager as well, and open dereferences it before anything else, so open must
        // not follow destroy.
        mUsbManager = null;
        open = false;
    }

    @Override
    public boolean open()
    {
        a_2.v(new StringBuilder(), logName, "open");
        // open never writes the error field: failure shows only in the false result and the log,
        // while getError keeps its earlier value.
        ErrorCommunication err = ErrorCommunication.ERR_OPEN;
        boolean hasPermission = mUsbManager.hasPermission( mUsbDevice );
        Utils.logDebug("hasPermission = " + hasPermission );
        if( !init ) {
            err = ErrorCommunication.NO_INIT;
        } else if( hasPermission && !open ) {
            mUSBConnection = mUsbManager.openDevice(mUsbDevice);
            if (mUSBConnection != null) {
                // look for a CDC data interface with one bulk OUT and one bulk IN endpoint
                for (int InterfaceIndex = 0; InterfaceIndex < mUsbDevice.getInterfaceCount(); InterfaceIndex++) {
                    UsbInterface RUSBInterface = mUsbDevice.getInterface(InterfaceIndex);
                    // Endpoints found in an interface are kept only if that same interface
                    // supplies both directions; otherwise all three fields are reset and the next
                    // interface is tried, so the first complete interface wins, using its first
                    // bulk OUT and first bulk IN endpoint.
                    if (RUSBInterface.getInterfaceClass() == 10
                            && RUSBInterface.getInterfaceSubclass() == 0
                            && RUSBInterface.getInterfaceProtocol() == 0) {
                        for (int EndpointIndex = 0; EndpointIndex < RUSBInterface.getEndpointCount(); EndpointIndex++) {
                            UsbEndpoint RUSBEndpoint = RUSBInterface.getEndpoint(EndpointIndex);
                            if (RUSBEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                if (mOutEndpoint == null && RUSBEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                                    mOutEndpoint = RUSBEndpoint;
                                } else {
                                    if (mInEndpoint == null && RUSBEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                                        mInEndpoint = RUSBEndpoint;
                                    }
                                }
                                // Remembers the current interface. It is cleared below if its own
                                // endpoints are not enough. The claim below uses that interface.
                                if (mInterface == null) {
                                    mInterface = RUSBInterface;
                                }
                            }
                        }
                        if (mOutEndpoint != null && mInEndpoint != null) {
                            break;
                        }
                        mOutEndpoint = null;
                        mInEndpoint = null;
                        mInterface = null;
                    }
                }
                if (mOutEndpoint != null && mInEndpoint != null) {
                    // Passing true lets the claim take the interface even if a kernel driver is
                    // bound to it.
                    if (mUSBConnection.claimInterface(mInterface, true)) {
                        err = ErrorCommunication.OK;
                        open = true;
                    } else {
                        // A failed claim undoes everything open set, so a later open starts again
                        // from null fields.
                        mUSBConnection.releaseInterface( mInterface );
                        mUSBConnection.close();
                        mUSBConnection = null;
                        mInEndpoint = null;
                        mOutEndpoint = null;
                        mInterface = null;
                    }
                } else {
                    // No suitable interface was found, so the connection is closed and open stays
                    // false.
                    mUSBConnection.close();
                    mUSBConnection = null;
                }
            } else
                Utils.logDebug("mUsbManager.openDevice(mUsbDevice) is null");
        } else if( open ) {
            // An already open device is left as it is and counts as success.
            a_2.v(new StringBuilder(), logName, "already open");
            err = ErrorCommunication.OK;
        }
        if ( err != ErrorCommunication.OK ) a_2.v(new StringBuilder(), logName, "open error");
        return open;
    }

    @Override
    public int read(byte[] ob)
    {
        int r = 0;
        if( ob != null && ob.length > 0 ) {
            try {

                // Asks for at most one packet: with a 1024-byte buffer and a 64-byte max packet
                // size, up to 64 bytes come back within the 100 ms timeout; a negative
                // bulkTransfer result means failure and is returned as is, without setting error.
                int len = Math.min(ob.length, mInEndpoint.getMaxPacketSize());
                r = mUSBConnection.bulkTransfer(mInEndpoint, ob, len, 100);
            } catch (Exception e) {
                // Exceptions, such as the null endpoint before open, give -1 and ERR_READ.
                error = ErrorCommunication.ERR_READ;
                r = -1;
            }
        }
        return r;
    }

    @Override
    public int write(byte[] ib)
    {
        int r = 0;
        if( ib != null && ib.length > 0 ) {
            try {
                // The data goes out in packet-sized chunks, each copied to its own array because
                // this bulkTransfer overload sends from the start of the buffer; with 150 bytes
                // and a 64-byte max packet size the chunks are 64, 64 and 22.
                int maxPacketSize = mOutEndpoint.getMaxPacketSize();
                int srcPos = 0;
                while(srcPos < ib.length) {
                    int len = Math.min(ib.length - srcPos, maxPacketSize );

                    byte[] data = new byte[len];
                    System.arraycopy(ib, srcPos, data, 0, len);

                    int rez = mUSBConnection.bulkTransfer(mOutEndpoint, data, len, 50);
                    // a zero result still advances by the whole chunk
                    if (rez != 0) len = rez;
                    // A short transfer advances by the count sent, so the rest goes out in the
                    // next chunk. A negative count stops with ERR_WRITE and returns that count if
                    // nothing was sent yet, otherwise the bytes sent so far, for example 128 if
                    // the third chunk fails.
                    if (len < 0) {
                        error = ErrorCommunication.ERR_WRITE;
                        return srcPos == 0 ? len : srcPos;
                    }
                    srcPos += len;
                }
                r = srcPos;
            } catch (Exception e) {
                r = -1;
                error = ErrorCommunication.ERR_WRITE;
            }
        }
        return r;
    }
}
