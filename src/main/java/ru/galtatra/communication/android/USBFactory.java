/*
 * Recognises payment-terminal USB devices by vendor and product ID and builds the matching
 * ICommunication wrapper for them. Vendor IDs are private constants, and the accepted product IDs
 * live in the PaxPID and VerifonePID enums, whose contains methods do a linear lookup.
 * getCommunication either classifies a given UsbDevice directly or scans the UsbManager device
 * list, choosing USBPax or USBDeviceComm by vendor and product ID, and falls back to a generic
 * USBDeviceComm. checkIfPOSConnectedToUsbDevice and findAnyUsbDevice apply a narrower test that
 * accepts only verifoneVID and paxVID devices.
 */
package ru.galtatra.communication.android;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.util.HashMap;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.utils.Utils;

public class USBFactory {

    private static String logName = "USBFactory ";

    public enum TerminalType{
        TYPE_UNKNOWN,
        TYPE_PAX,
        TYPE_PAX_ANDROID,
        TYPE_VERIFONE
    }

    /**
     * Product IDs accepted with paxVID or paxVIDExt; under paxAndroidVID, getCommunication
     * consults only PAX_D230_CDC from this list.
     */
    public enum PaxPID {
        PAX_TRADITIONAL_1(257),
        PAX_TRADITIONAL_2(258),
        PAX_TRADITIONAL_3(259),
        PAX_TRADITIONAL_4(260),
        PAX_TRADITIONAL_5(261),
        PAX_TRADITIONAL_6(262),

        PAX_TRADITIONAL_7 (263),
        PAX_TRADITIONAL_8(264),
        PAX_TRADITIONAL_9(265),
        PAX_TRADITIONAL_EXT_1(37387),
        PAX_TRADITIONAL_EXT_2(37389),
        PAX_TRADITIONAL_EXT_3(37391),
        PAX_D230(4353),  // PAX D230
        PAX_D230_CDC (4354),  // PAX D230 CDC mode
        /**
         * 8614 is 0x21A6, so a device with this product ID under paxAndroidVID has top nibble 0x2
         * and gets the generic USBDeviceComm branch rather than USBPax.
         */
        ALL_PAX_ANDROID(8614);

        private final int value;

        PaxPID(int value) {
            this.value = value;
        }


        /**
         * Linear scan over all constants, e.g. contains(4354) is true through PAX_D230_CDC and
         * contains(0) is false.
         */
        public static boolean contains(int PID){
            for (PaxPID errorPax : PaxPID.values()) {
                if (errorPax.getValue() == PID)
                    return true;
            }
            return false;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Product IDs accepted with verifoneVID; the list has gaps, so for example contains(0x0224)
     * returns false.
     */
    public enum VerifonePID {//VID = 4554
        VxUART_680(0x0217),
        VxUART_520(0x0218),
        VxUART_820(0x0219),

        VxUART_805(0x0220),
        VxUART_825(0x0221),
        VxUART_52G(0x0222),
        VxUART_68C(0x0223),

        VxUART_68B(0x0225),
        VxUART_68W(0x0226),

        VxUART_52S(0x0227),
        VxUART_820D(0x0228),
        VxUART_805D(0x0229),
        VxUART_675(0x022A),
        VxUART_68G(0x022B),
        VxUART_67G(0x022C),
        VxUART_6903G(0x022D),
        VxUART_685(0x022E),

        /**
         * 0xAAAA is the one product ID for which getCommunication calls isSupport(false) on the
         * created USBDeviceComm.
         */
        VxUART_V200t_Composite(0xAAAA),
        VxUART_V200t_Serial(0x0300);



        private final int value;

        VerifonePID(int value) {
            this.value = value;
        }
        public static boolean contains(int PID){
            for (VerifonePID verifonePID : VerifonePID.values()) {
                if (verifonePID.getValue() == PID)
                    return true;
            }
            return false;
        }

        public int getValue() {
            return value;
        }
    }



    /**
     * Vendor IDs compared against UsbDevice.getVendorId(); each device is classified by vendor
     * first, then by product ID.
     */
    private static final int verifoneVID = 0x11ca;
    private static final int paxVID = 0x1234; //PAX device vendor id
    private static final int paxVIDExt = 0x0327; //PAX device vendor id
    private static final int paxAndroidVID = 0x2FB8; //PAX device vendor id
    private static final int paxAndroidVIDExt = 0x0866;
    private static final int paxAndroidVIDExt1 = 0x3890;
    private static final int paxAndroidVIDExt2 = 0x9908;


    /**
     * private constructor
     *
     */
    private USBFactory() {

    }

    /**
     * Returns true only for verifoneVID with a VerifonePID product or paxVID with a PaxPID
     * product; devices under paxVIDExt or paxAndroidVID return false here although
     * getCommunication builds wrappers for them. usbDevice must be non-null.
     */
    public static boolean checkIfPOSConnectedToUsbDevice(UsbDevice usbDevice) {
        // Check VID and PID Here
        int productId = usbDevice.getProductId();
        int vendorId = usbDevice.getVendorId();

        if (verifoneVID ==vendorId && VerifonePID.contains(productId)){
            Utils.d(logName + "Find USB VeriFone adapter " + vendorId + " " + productId);
            return true;
        } else if (paxVID == vendorId && PaxPID.contains(productId)){
            Utils.d(logName + "Find USB PAX adapter " + vendorId + " " + productId);
            return true;
        }
        return false;
    }

    /**
     * Returns the first attached device that passes checkIfPOSConnectedToUsbDevice, or null if
     * none does; with several matches the result depends on HashMap iteration order.
     */
    public static UsbDevice findAnyUsbDevice(UsbManager usbManager) {
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();

        for (String devicePort: usbDevices.keySet()) {
            UsbDevice usbDevice = usbDevices.get(devicePort);
            if (checkIfPOSConnectedToUsbDevice(usbDevice)){
                return usbDevice;
            }
        }

        return null;
    }

    /**
     * Looks the device up by its key in getDeviceList, the device name, and returns null when
     * nothing is attached under that name.
     */
    public static UsbDevice findUsbPortByName(UsbManager usbManager, String usbPort) {
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        return usbDevices.get(usbPort);
    }

    /**
     * Return communication for the given USB device, or for any connected one if it is null
     *
     * @param context -
     *            layer defending the resources
     * @return ICommunication
     */
    public static ICommunication getCommunication(Context context, UsbDevice mUsbDevice) {
        // Stays null only when no device is passed and the device list is empty at the fallback
        // check.
        ICommunication communication  = null;

        // With no device given, scan the attached devices; the first recognised one is wrapped and
        // breaks the loop.
        if (mUsbDevice == null) {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

            Utils.d("count USB device = " + usbManager.getDeviceList().size());
            // try to find any device already attached
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                Utils.e(usbDevice.toString());
                Utils.e("vid = " + usbDevice.getVendorId() + "; pid = " + usbDevice.getProductId());
                if (verifoneVID == usbDevice.getVendorId() && VerifonePID.contains(usbDevice.getProductId())) {
                    // Opening is only a probe: a null connection, for instance without USB
                    // permission, skips this device, and a successful one is closed at once before
                    // the wrapper is built.
                    UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(usbDevice);
                    if (usbDeviceConnection == null) {
                        Utils.d("usbDeviceConnection = null");
                        continue;
                    }
                    usbDeviceConnection.close();
                    communication = new USBDeviceComm("USB Verifone ", context, usbDevice);
                    if (usbDevice.getProductId() == VerifonePID.VxUART_V200t_Composite.getValue()) {
                        communication.isSupport(false);
                    }
                    Utils.d("Find USB VeriFone adapter " + usbDevice.getVendorId() + " " + usbDevice.getProductId());
                    break;
                } else if ((paxVID == usbDevice.getVendorId() || paxVIDExt == usbDevice.getVendorId())
                        && PaxPID.contains(usbDevice.getProductId())) {
                    // paxVID and paxVIDExt share the PaxPID list, so vendor 0x0327 with product
                    // 258 gets a USBPax just like vendor 0x1234 does.
                    communication = new USBPax(context, usbDevice);
                    Utils.d("Find USB PAX adapter " + usbDevice.getVendorId() + " " + usbDevice.getProductId());
                    break;
                } else if (paxAndroidVID == usbDevice.getVendorId()) {
                    // For paxAndroidVID any product ID is accepted and the top nibble decides:
                    // 0x0xxx or 0x1xxx gives USBPax except PAX_D230_CDC, e.g. 4353 (0x1101) gives
                    // USBPax, 4354 (0x1102) gives USBDeviceComm, and 8614 (0x21A6) takes the else
                    // branch.
                    if ((usbDevice.getProductId() & 0xF000) == (0x1000) || (usbDevice.getProductId() & 0xF000) == (0x0000)) {
                        if (PaxPID.PAX_D230_CDC.getValue() == usbDevice.getProductId()) {
                            communication = new USBDeviceComm("USB PAX D230 CDC ", context, usbDevice);
                            Utils.d("Find USB PAX D230 CDC adapter " + usbDevice.getVendorId() + " " + usbDevice.getProductId());
                        } else {
                            communication = new USBPax(context, usbDevice);
                            Utils.d("Find USB PAX adapter " + usbDevice.getVendorId() + " " + usbDevice.getProductId());
                        }
                    } else {
                        communication = new USBDeviceComm("USB PAX Android ", context, usbDevice);
                        Utils.d("Find USB PAX Android adapter " + usbDevice.getVendorId() + " " + usbDevice.getProductId());
                    }
                    break;
                } else {
                    // An unrecognised device is wrapped only when it is the sole attached device;
                    // there is no break, but with one device the loop ends anyway.
                    if (usbManager.getDeviceList().size() == 1) {
                        Utils.d("Unknown device. Create CDC connection");
                        communication = new USBDeviceComm("USB Device ", context, usbDevice);
                    } else {
                        Utils.d("Unknown device.");
                    }
                }
            }

            // If nothing matched, wrap the first device the map yields, recognised or not,
            // including a VerifonePID device whose probe open returned null.
            if (communication == null && usbManager.getDeviceList().size() > 0) {
                //try to create composite connection
                for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                    Utils.d("Unknown device. Create CDC connection");
                    communication = new USBDeviceComm("USB Device ", context, usbDevice);
                    break;
                }
            }
        }
        else{
            // With a device given there is no open probe and every branch builds a wrapper, so
            // this path never returns null.
            int productId = mUsbDevice.getProductId();
            int vendorId = mUsbDevice.getVendorId();

            if (verifoneVID ==vendorId && VerifonePID.contains(productId)){
                Utils.d(logName + "Find USB VeriFone adapter " + vendorId + " " + productId);
                communication = new USBDeviceComm("USB Verifone ", context, mUsbDevice);
                if (productId == VerifonePID.VxUART_V200t_Composite.getValue()){
                    communication.isSupport(false);
                }
            } else if ((paxVID == vendorId || paxVIDExt == vendorId) && PaxPID.contains(productId)){
                Utils.d(logName + "Find USB PAX adapter " + vendorId + " " + productId);
                communication = new USBPax(context, mUsbDevice);
            } else if (paxAndroidVID == vendorId){
                if ((mUsbDevice.getProductId() & 0xF000) == (0x1000) || (mUsbDevice.getProductId() & 0xF000) == (0x0000)) {
                    if (PaxPID.PAX_D230_CDC.getValue() == mUsbDevice.getProductId()) {
                        Utils.d( "Find USB PAX D230 CDC adapter " + vendorId + " " + productId);
                        communication = new USBDeviceComm("USB PAX Android ", context, mUsbDevice);
                    } else {
                        Utils.d(logName + "Find USB PAX adapter " + vendorId + " " + productId);
                        communication = new USBPax(context, mUsbDevice);
                    }
                } else {
                    Utils.d( "Find USB PAX Android adapter " + vendorId + " " + productId);
                    communication = new USBDeviceComm("USB PAX Android ", context, mUsbDevice);
                }

            }else {
                Utils.d("Unknown device. Create CDC connection");
                communication = new USBDeviceComm("USB Device ", context, mUsbDevice);
            }
        }
        return communication;
    }



}
