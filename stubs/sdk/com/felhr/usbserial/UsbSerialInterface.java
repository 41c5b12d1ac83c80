// Stand-in for the felhr UsbSerial library's UsbSerialInterface (no registry serves the library): the
// line constants and callback types the tree's USB drivers name.
package com.felhr.usbserial;

public interface UsbSerialInterface {
    int DATA_BITS_5 = 5, DATA_BITS_6 = 6, DATA_BITS_7 = 7, DATA_BITS_8 = 8;
    int STOP_BITS_1 = 1, STOP_BITS_15 = 3, STOP_BITS_2 = 2;
    int PARITY_NONE = 0, PARITY_ODD = 1, PARITY_EVEN = 2, PARITY_MARK = 3, PARITY_SPACE = 4;
    int FLOW_CONTROL_OFF = 0;

    interface UsbReadCallback { void onReceivedData(byte[] data); }
    interface UsbCTSCallback { void onCTSChanged(boolean state); }
    interface UsbDSRCallback { void onDSRChanged(boolean state); }
    interface UsbBreakCallback { void onBreakInterrupt(); }
    interface UsbFrameCallback { void onFramingError(); }
    interface UsbOverrunCallback { void onOverrunError(); }
    interface UsbParityCallback { void onParityError(); }
}
