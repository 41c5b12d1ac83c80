// Stand-in for the felhr UsbSerial library's async read request (the tree imports it as
// usbrequest.AsyncReadRequest): the IN-endpoint request a device's async mode reads through.
package usbrequest;

import android.hardware.usb.UsbRequest;

public class AsyncReadRequest extends UsbRequest {}
