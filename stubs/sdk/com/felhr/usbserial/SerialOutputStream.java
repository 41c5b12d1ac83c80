// Stand-in for the felhr UsbSerial library's SerialOutputStream: writes through the device's sync write.
package com.felhr.usbserial;

import java.io.OutputStream;

public class SerialOutputStream extends OutputStream {
    private final UsbSerialDevice device;

    public SerialOutputStream(UsbSerialDevice device) { this.device = device; }

    @Override
    public void write(int b) { device.syncWrite(new byte[]{(byte) b}, 0); }
}
