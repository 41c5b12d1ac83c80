// Stand-in for the felhr UsbSerial library's SerialInputStream: reads through the device's sync read.
package com.felhr.usbserial;

import java.io.InputStream;

public class SerialInputStream extends InputStream {
    private final UsbSerialDevice device;

    public SerialInputStream(UsbSerialDevice device) { this.device = device; }

    @Override
    public int read() {
        byte[] one = new byte[1];
        return device.syncRead(one, 0) > 0 ? one[0] & 0xFF : -1;
    }
}
