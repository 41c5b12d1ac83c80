/*
 * Reads identity and version strings from the remote device-info interface and hands them to
 * SmartQPOSService as string maps. The interface is obtained once in the constructor. Each public
 * method first calls ensureConnected and then returns early if the interface is still null.
 * reportDeviceIds and reportVersions push their maps through notify callbacks, while getDeviceIds
 * returns the identity map directly. Null strings from the device are stored as empty strings.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.os.RemoteException;

import com.gardazo.sdkdevservice.aidl.deviceInfo.SDKDeviceInfo;
import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Tip;

import java.util.Hashtable;

public class DeviceInfoReader {
    private SmartQPOSService service;
    private SDKDeviceInfo deviceInfo;
    /**
     * Any Exception is caught, not only RemoteException, so deviceInfo stays null on any failure.
     * The error is then reported once here and again on every later public call.
     */
    public DeviceInfoReader(SmartQPOSService service) {
        this.service = service;
        if (service.deviceService != null) {
            try {
                deviceInfo = SDKDeviceInfo.Stub.asInterface(service.deviceService.getDeviceInfo());
            } catch (Exception e) {
                this.service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
            }
        }
    }
    /**
     * Only reports the error and does not stop the caller, so each caller checks deviceInfo
     * again before using it.
     */
    private void ensureConnected() {
        if (deviceInfo == null) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }
    public void reportDeviceIds() throws RemoteException {
        ensureConnected();
        if (deviceInfo == null) return;
        // Device fields are stored under different key names: the serial number as posId, CID as
        // psamId, model ID as merchantId and vendor ID as vendorCode.
        String deviceid = deviceInfo.getSN();
        String chipModel = deviceInfo.getCID();
        String chipVersion = deviceInfo.getModelID();
        String hardwareFinger = deviceInfo.getVendorID();
        Hashtable<String, String> posIdResultData = new Hashtable<>();
        posIdResultData.put("posId", deviceid != null ? deviceid : "");
        posIdResultData.put("psamId", chipModel != null ? chipModel : "");
        posIdResultData.put("merchantId", chipVersion != null ? chipVersion : "");
        posIdResultData.put("vendorCode", hardwareFinger != null ? hardwareFinger : "");
        // The result is delivered through the callback, and nothing is returned to the caller.
        service.notifyQposIdResult(posIdResultData);
    }
    public void reportVersions() throws RemoteException {
        ensureConnected();
        if (deviceInfo == null) return;
        String fwVersion = deviceInfo.getFWVersion();
        String hardwareVersion = deviceInfo.getHWVersion();
        Tip.i("info = " + fwVersion + "  = " + hardwareVersion);
        String installedPackages = deviceInfo.getSPAppVersion();
        String installedPackagesDate = deviceInfo.getSPAppDate();
        String bootloaderVersion = deviceInfo.getSPBootVersion();
        Hashtable<String, String> posInfoResultData = new Hashtable<>();
        posInfoResultData.put("firmwareVersion", fwVersion != null ? fwVersion : "");  //firmware
        // compileTime comes from the SP app date, not from the firmware version call.
        posInfoResultData.put("compileTime", installedPackagesDate != null ? installedPackagesDate : "");  //firmware
        // Like the firmware fields, bootloader and hardware versions become empty strings when
        // null, because Hashtable rejects null values.
        posInfoResultData.put("bootloaderVersion",  bootloaderVersion != null ? bootloaderVersion : "");   //boot
        posInfoResultData.put("hardwareVersion", hardwareVersion != null ? hardwareVersion : "");   //hardware
        // Track and keyboard support are fixed at "true" rather than read from the device.
        posInfoResultData.put("isSupportedTrack1", "true");
        posInfoResultData.put("isSupportedTrack2", "true");
        posInfoResultData.put("isSupportedTrack3", "true");
        posInfoResultData.put("isKeyboard", "true");
        // The PCI entries repeat the plain hardware and firmware values.
        posInfoResultData.put("PCI_hardwareVersion", hardwareVersion != null ? hardwareVersion : "");
        posInfoResultData.put("PCI_firmwareVersion", fwVersion != null ? fwVersion : "");
        service.notifyQposInfoResult(posInfoResultData);
    }
    /**
     * When disconnected, it returns an empty table rather than null, after onError has already
     * fired. Otherwise it holds the same four keys as reportDeviceIds, stored as Object values.
     */
    public Hashtable<String, Object> getDeviceIds() throws RemoteException {
        ensureConnected();
        if (deviceInfo == null) return new Hashtable<>();
        String deviceid = deviceInfo.getSN();
        String chipModel = deviceInfo.getCID();
        String chipVersion = deviceInfo.getModelID();
        String hardwareFinger = deviceInfo.getVendorID();
        Hashtable<String, Object> posIdResultData = new Hashtable<>();
        posIdResultData.put("posId", deviceid != null ? deviceid : "");
        posIdResultData.put("psamId", chipModel != null ? chipModel : "");
        posIdResultData.put("merchantId", chipVersion != null ? chipVersion : "");
        posIdResultData.put("vendorCode", hardwareFinger != null ? hardwareFinger : "");
        return posIdResultData;
    }
}
