/*
 * Base class for the USB transports, holding the state that a subclass's open, read and write
 * share: the Android USB manager, the device, the open connection, the claimed interface with its
 * bulk endpoints, and the init, open and error flags. It implements the settings and status half
 * of the contract. A subclass supplies open, read, write, close and destroy and must set
 * mDeviceType.
 */
package ru.galtatra.communication.android;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import org.spongycastle.asn1.cmc.a_2;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.lib.Config;
import ru.galtatra.connector.lib.PosExchange;

public abstract class USBCommunication implements ICommunication
{
    /**
     * Null until a subclass constructor sets it; getDeviceType returns it as is.
     */
    protected DeviceType mDeviceType;

    protected ErrorCommunication error = ErrorCommunication.NO_INIT;
	protected String addErrDescription = "";

    protected boolean init = false;
	protected boolean open = false;
    protected boolean support = true;

    protected UsbDevice mUsbDevice;
    protected UsbManager mUsbManager = null;
    protected UsbEndpoint mOutEndpoint = null;
    protected UsbEndpoint mInEndpoint = null;
    protected UsbDeviceConnection mUSBConnection = null;
    protected UsbInterface mInterface = null;

    protected int connectTimeOut = 30;
    protected int receiveTimeOut = 30;
    protected final String logName;

    public USBCommunication(String logName) {
        this.logName = logName;
    }

    @Override
    public boolean init() {
        a_2.v(new StringBuilder(), logName, "init");
        // Runs once: the first call takes the timeouts from Config and makes error OK, and later
        // calls only return true.
        if (!init) {
            connectTimeOut = Config.GetParameter(PosExchange.ParameterId.CONNECT_TIMEOUT);
            receiveTimeOut = Config.GetParameter(PosExchange.ParameterId.RECEIVE_TIMEOUT);

            init = true;
            error = ErrorCommunication.OK;
        }
        return init;
    }

    @Override
    public void isSupport(boolean isSuport) {
        this.support = isSuport;
    }

    public boolean isSupport() {
		return support;
	}

    public DeviceType getDeviceType() { return mDeviceType; }

    public ErrorCommunication getError()
    {
        return error;
    }

    public String getErrorDescription()
    {
        return addErrDescription;
    }

    public boolean isInit()
    {
    	return init;
    }

	public boolean isOpen() {
		return open;
	}
}
