/*
 * Sends an update package, given as a hex string, through the remote device manager's installSp
 * call. installListener relays progress percentages and a final success or fail result to
 * SmartQPOSService.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.os.RemoteException;

import com.gardazo.sdkdevservice.aidl.deviceManager.SDKDeviceManager;
import com.gardazo.sdkdevservice.aidl.deviceManager.SDKInstallListener;
import com.gardazo.xpos.QPOSService;

public class FirmwareUpdater {
    private SmartQPOSService service;
    private SDKDeviceManager deviceManager;
    /**
     * deviceManager stays null when the device service is unbound or the lookup fails.
     */
    public FirmwareUpdater(SmartQPOSService service) {
        this.service = service;
        try {
            if (service.deviceService != null) {
                deviceManager = SDKDeviceManager.Stub.asInterface(service.deviceService.getDeviceManager());
            }
        } catch (Exception e) {
            this.service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }
    /**
     * Only a remote failure of this call itself goes to onError. Install errors arrive later
     * through installListener as UPDATE_FAIL.
     */
    public void install(String hexData) {
        try {
            deviceManager.installSp(hexData, 1, installListener);
        } catch (RemoteException e) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }
    private SDKInstallListener installListener = new SDKInstallListener.Stub() {

        @Override
        public void onProgress(long total, long current,  int percent) throws RemoteException {
            service.setUpdateProgress(percent);
        }
        @Override
        public void onSuccess() throws RemoteException {
            service.notifyFirmwareUpdateResult(QPOSService.UpdateInformationResult.UPDATE_SUCCESS);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            service.notifyFirmwareUpdateResult(QPOSService.UpdateInformationResult.UPDATE_FAIL);
        }
    };
}
