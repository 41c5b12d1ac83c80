/*
 * Loads master, DUKPT and working keys through the ped interface obtained from SmartQPOSService,
 * converting hex strings to bytes and reporting each outcome through a service callback. Each
 * remote call also passes the service's current key mode and passes its index argument twice.
 * After a working-key update succeeds, PIN input can restart on the service using the card number,
 * format, data and timeout the service keeps from an earlier request.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.os.RemoteException;

import com.gardazo.sdkdevservice.aidl.ped.SDKPed;
import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Util;

public class PedKeyManager {
    private SmartQPOSService service;
    /**
     * Null when the device service is unbound. loadTmk returns silently in that case without any
     * callback.
     */
    public SDKPed ped;

    public PedKeyManager(SmartQPOSService service) {
        this.service = service;
        if (service.deviceService != null) {
            ped = service.getPedService();
        }
    }

    /**
     * An empty key or check value is rejected with INPUT_INVALID_FORMAT before any remote call is
     * made.
     */
    public  void loadTmk(String masterKeyPlainText, String checkValue , int keyIndex) {
        if (ped != null) {
            try {
                // 参数验证
                if (checkValue.isEmpty() || masterKeyPlainText.isEmpty()) {
                    service.onError(QPOSService.Error.INPUT_INVALID_FORMAT);
                    return;
                }

                boolean result = ped.loadEncryptTMK(
                        keyIndex,
                        service.getKeyModeValue(),
                        Util.HexStringToByteArray(masterKeyPlainText),
                        keyIndex,
                        1,
                        Util.HexStringToByteArray(checkValue),
                        3
                );

                if (result) {
                    service.onReturnSetMasterKeyResult(true);
                } else {
                    service.onReturnSetMasterKeyResult(false);
                }

            } catch (RemoteException e) {
                service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
            }
        }
    }

    /**
     * Each null or empty hex argument is sent as a null array, so parts of the key set can be
     * omitted. Three of them also carry a byte length equal to half the hex length, so a
     * 6-character ipekKcv gives ipekKCVLen 3, and an omitted one gives 0.
     */
    public void updateDukptKey(
            int keyIndex,
            String ipek,
            String ksn,
            String trackKey,
            String trackKeyCheck,
            String pinKey,
            String pinKeyCheck,
            String dataKey,
            String dataKeyCheck,
            String ipekKcv) {
        try {
            // Handle IPEK result
            byte[] ipekByte = (ipek == null || ipek.equals("")) ? null : Util.HexStringToByteArray(ipek);
            // Handle KSN result
            byte[] ksnByte = (ksn == null || ksn.equals("")) ? null : Util.HexStringToByteArray(ksn);
            // Handle Track Key
            byte[] trackignkeyByte = null;
            int trackignkeyLen = 0;
            if (trackKey != null && !trackKey.equals("")) {
                trackignkeyByte = Util.HexStringToByteArray(trackKey);
                trackignkeyLen = trackKey.length() / 2;
            }
            // Handle Track KCV
            byte[] trackignKCV = (trackKeyCheck == null || trackKeyCheck.equals("")) ? null : Util.HexStringToByteArray(trackKeyCheck);
            // Handle PIN Key
            byte[] pinkeyByte = (pinKey == null || pinKey.equals("")) ? null : Util.HexStringToByteArray(pinKey);
            // Handle PIN KCV
            byte[] pinKCV = null;
            int pinKCVLen = 0;
            if (pinKeyCheck != null && !pinKeyCheck.equals("")) {
                pinKCV = Util.HexStringToByteArray(pinKeyCheck);
                pinKCVLen = pinKeyCheck.length() / 2;
            }
            // Handle data key check
            byte[] macKCV = (dataKeyCheck == null || dataKeyCheck.equals("")) ? null : Util.HexStringToByteArray(dataKeyCheck);
            // Handle data key
            byte[] useDUKPTbyte2009ed = (dataKey == null || dataKey.equals("")) ? null : Util.HexStringToByteArray(dataKey);
            // Handle IPEK KCV
            byte[] ipekKCV = null;
            int ipekKCVLen = 0;
            if (ipekKcv != null && !ipekKcv.equals("")) {
                ipekKCV = Util.HexStringToByteArray(ipekKcv);
                ipekKCVLen = ipekKcv.length() / 2;
            }
            // The argument order follows the remote signature: the track key and PIN key bytes
            // come before their KCVs, and the data key is passed after its KCV.
            boolean result = ped.dukptUpdateEncryptIPEK(
                    keyIndex,
                    service.getKeyModeValue(),
                    ksnByte,
                    ipekByte,
                    trackignkeyByte,
                    trackignkeyLen,
                    pinkeyByte,
                    trackignKCV,
                    pinKCV,
                    pinKCVLen,
                    macKCV,
                    useDUKPTbyte2009ed,
                    ipekKCV,
                    ipekKCVLen,
                    keyIndex,
                    1
            );

            if (result) {
                service.notifyIpekResult(true);
            } else {
                service.notifyIpekResult(false);
            }

        } catch (RemoteException e) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }
    private boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
    /**
     * At least one of the track, data or PIN keys must be non-empty; otherwise
     * INPUT_INVALID_FORMAT is raised with no remote call. The data key and its check fill two
     * argument slots each, and every KCV length is half its hex length, or 0 when the check string
     * is null, so a 16-character check gives 8.
     */
    public void updateWorkingKey(int p,
                                 String trackKey,
                                 String trackKeyCheck,
                                 String dataKey,
                                 String dataKeyCheck,
                                 String pinKey,
                                 String pinKeyCheck) {
        if (isNullOrEmpty(trackKey) && isNullOrEmpty(dataKey) && isNullOrEmpty(pinKey)) {
            service.onError(QPOSService.Error.INPUT_INVALID_FORMAT);
            return;
        }
        try {
            boolean result = ped.updateTWK(
                    p,
                    service.getKeyModeValue(),
                    Util.HexStringToByteArray(trackKey),
                    Util.HexStringToByteArray(trackKeyCheck),
                    trackKeyCheck == null ? 0 : trackKeyCheck.length() / 2,
                    Util.HexStringToByteArray(pinKey),
                    Util.HexStringToByteArray(pinKeyCheck),
                    pinKeyCheck == null ? 0 : pinKeyCheck.length() / 2,
                    Util.HexStringToByteArray(dataKey),
                    Util.HexStringToByteArray(dataKeyCheck),
                    dataKeyCheck == null ? 0 : dataKeyCheck.length() / 2,
                    Util.HexStringToByteArray(dataKey),
                    Util.HexStringToByteArray(dataKeyCheck),
                    dataKeyCheck == null ? 0 : dataKeyCheck.length() / 2,
                    p,
                    1
            );
            if (result) {
                service.notifyUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_SUCCESS);
                // If the service still holds a card number from an earlier PIN request, PIN input
                // restarts at index p with the newly loaded keys, an empty extra string and the
                // stored timeout.
                if ((service.pinCardNumber != null)) {
                    service.getPinInput(0, p, service.pinFormat, service.pinCardNumber, service.pinCardData, "", service.timeout);
                }
            } else {
                service.notifyUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_FAIL);
            }
        } catch (RemoteException e) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

}
