// Stand-in for the felhr UsbSerial library's UsbSerialDevice base (no registry serves the library):
// the members the tree's PL2303G driver and its callers use. Transfers go straight through the
// UsbDeviceConnection; the library's own chip drivers are absent, so createUsbSerialDevice finds none.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

public abstract class UsbSerialDevice implements UsbSerialInterface {
    protected final UsbDevice device;
    protected final UsbDeviceConnection connection;
    protected boolean isOpen;
    protected boolean asyncMode;
    protected SerialInputStream inputStream;
    protected SerialOutputStream outputStream;
    private UsbEndpoint inEndpoint, outEndpoint;
    private volatile UsbReadCallback readCallback;
    private Thread worker;

    public UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        return null;
    }

    public abstract boolean open();
    public abstract boolean syncOpen();
    public abstract void close();
    public abstract void syncClose();
    public abstract void setBaudRate(int baudRate);
    public abstract void setDataBits(int dataBits);
    public abstract void setStopBits(int stopBits);
    public abstract void setParity(int parity);
    public abstract void setFlowControl(int flowControl);
    public abstract void setBreak(boolean state);
    public abstract void setRTS(boolean state);
    public abstract void setDTR(boolean state);
    public abstract void getCTS(UsbCTSCallback ctsCallback);
    public abstract void getDSR(UsbDSRCallback dsrCallback);
    public abstract void getBreak(UsbBreakCallback breakCallback);
    public abstract void getFrame(UsbFrameCallback frameCallback);
    public abstract void getOverrun(UsbOverrunCallback overrunCallback);
    public abstract void getParity(UsbParityCallback parityCallback);

    /**
     * Sends the bytes at once with a bulk transfer that waits with no timeout, unlike the
     * UsbSerial library, whose write only queues them for its write thread to send.
     */
    public void write(byte[] buffer) {
        if (outEndpoint != null) connection.bulkTransfer(outEndpoint, buffer, buffer.length, 0);
    }

    public int syncWrite(byte[] buffer, int timeout) {
        return outEndpoint == null ? -1 : connection.bulkTransfer(outEndpoint, buffer, buffer.length, timeout);
    }

    public int syncRead(byte[] buffer, int timeout) {
        return inEndpoint == null ? -1 : connection.bulkTransfer(inEndpoint, buffer, buffer.length, timeout);
    }

    /** Delivers what the IN endpoint receives to the callback, from a reading thread. */
    public boolean read(UsbReadCallback callback) {
        readCallback = callback;
        return asyncMode;
    }

    public boolean isOpen() { return isOpen; }

    protected void setSyncParams(UsbEndpoint in, UsbEndpoint out) {
        inEndpoint = in;
        outEndpoint = out;
    }

    protected void setThreadsParams(UsbRequest request, UsbEndpoint out) {
        inEndpoint = request.getEndpoint();
        outEndpoint = out;
    }

    protected void restartWorkingThread() {
        killWorkingThread();
        worker = new Thread(() -> {
            byte[] buffer = new byte[64];
            while (!Thread.currentThread().isInterrupted()) {
                int n = syncRead(buffer, 100);
                UsbReadCallback callback = readCallback;
                if (n > 0 && callback != null) callback.onReceivedData(java.util.Arrays.copyOf(buffer, n));
            }
        }, "UsbSerialRead");
        worker.setDaemon(true);
        worker.start();
    }

    protected void killWorkingThread() {
        if (worker != null) worker.interrupt();
        worker = null;
    }

    /**
     * Starts no thread in this stub, unlike the library, which starts the thread that sends the
     * queued writes.
     */
    protected void restartWriteThread() {}

    protected void killWriteThread() {}
}
