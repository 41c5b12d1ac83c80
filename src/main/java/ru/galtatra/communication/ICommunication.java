/*
 * Declares the byte-transport contract that the Bluetooth, TCP and USB classes here implement:
 * init loads settings and must come before open, read and write move raw bytes, destroy releases
 * the link, and getError and getErrorDescription report the last status.
 */
package ru.galtatra.communication;

public interface ICommunication
{
    public enum ErrorCommunication {
        OK,
        NO_INIT,
        ERR_INIT_PARAMS,
        NO_OPEN,
        ERR_OPEN,
        ERR_READ,
        ERR_WRITE,
        ERR_CLOSE,
    }
    public enum DeviceType {
        NONETYPE,
        USBTYPE,
        TCPIPTYPE,
        BLUETOOTHTYPE,
    }

    public boolean open();

    public int write(byte[] ib);

    public int read(byte[] ob);

    public boolean close();

    public boolean isSupport();

    public DeviceType getDeviceType();
    public ErrorCommunication getError();

    public String getErrorDescription();

    public boolean init();
    
    public boolean isInit();
	
    public void destroy();

    public void isSupport(boolean isSupport);

    public boolean isOpen();
}
