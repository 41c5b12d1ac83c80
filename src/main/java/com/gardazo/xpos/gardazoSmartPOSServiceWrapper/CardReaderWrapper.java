/*
 * Drives card detection and card I/O through the remote device service and turns each outcome into
 * a callback on the shared SmartQPOSService. The constructor fetches the card reader, IC card and
 * RF card interfaces once, and every later method uses them without checking for null.
 * startCardCheck opens the reader and registers checkCardListener, whose callbacks arrive later:
 * an IC card is powered on straight away, while an RF card reports its identifier. APDU exchange,
 * IC power-off and reader close are separate calls made afterwards, each reporting a success flag.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.os.Bundle;
import android.os.RemoteException;

import com.gardazo.sdkdevservice.aidl.cardreader.SDKCardReader;
import com.gardazo.sdkdevservice.aidl.cardreader.SDKCheckCardListener;
import com.gardazo.sdkdevservice.aidl.iccard.SDKIccard;
import com.gardazo.sdkdevservice.aidl.rfcard.SDKRfcard;
import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Util;

public class CardReaderWrapper {
    private SmartQPOSService service;
    private SDKCardReader cardReader;
    private SDKIccard iccard;
    private SDKRfcard rfcard;
    private int cardType;
    /**
     * When the device service is not bound, all three interfaces stay null. A remote failure
     * partway through leaves the later ones null, and it is reported through onError rather than
     * thrown.
     */
    public CardReaderWrapper(SmartQPOSService service) {
        this.service = service;
        try {
            if (service.deviceService != null) {
                cardReader = service.getCardReader();
                iccard = SDKIccard.Stub.asInterface(service.deviceService.getIccard());
                rfcard = SDKRfcard.Stub.asInterface(service.deviceService.getRfcard());
            }
        } catch (RemoteException e) {
            this.service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }
    /**
     * The cardType argument goes only to open(). The check itself is configured by the bundle,
     * which carries the timeout unchanged.
     */
    public void startCardCheck(int timeoutSeconds, int cardType) {
        try {
            // Card checking starts only when open succeeds; a failed open is reported through
            // onError.
            boolean opened = cardReader.open(cardType);
            Bundle bundle = new Bundle();
            bundle.putInt("iccType", 0);
            bundle.putInt("rfcType", 0);
            bundle.putInt("timeout", timeoutSeconds);
            if (opened) {
                cardReader.startCheckCard(bundle, checkCardListener);
            } else {
                service.onError(QPOSService.Error.UNKNOWN);
            }
        } catch (RemoteException e) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        } catch (IllegalArgumentException e) {
            service.onError(QPOSService.Error.UNKNOWN);
        }
    }
    /**
     * The hex string is converted twice, once for the data and once for its length, so "00A4" is
     * sent as 2 bytes with length 2. A null response is reported as failure with length 0. A
     * remote failure is rethrown unchecked instead of going to onError.
     */
    public void sendIccApdu(String hexApdu) {  //发送IC卡命令
        try {
            byte[] response = iccard.apduComm(4, Util.HexStringToByteArray(hexApdu), Util.HexStringToByteArray(hexApdu).length);
            if (response != null) {
                service.onReturnApduResult(true, Util.byteArray2Hex(response), response.length);
            } else {
                service.onReturnApduResult(false, null, 0);
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The power-off flag is reported first, and the reader is then closed whatever that flag was.
     * The close result is not reported here.
     */
    public void powerOffIcc() {   //power off IC卡
        try {
            boolean isPowerOff = iccard.powerOff(4);
            if (isPowerOff) {
                service.onReturnPowerOffIccResult(true);
            } else {
                service.onReturnPowerOffIccResult(false);
            }
            cardReader.close(6);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Works the same way as sendIccApdu but over the RF interface, and the result goes to the NFC
     * APDU callback.
     */
    public void sendRfApdu(String hexApdu) {  //发送rf命令
        try {
            byte[] response = rfcard.apduComm(5, Util.HexStringToByteArray(hexApdu), Util.HexStringToByteArray(hexApdu).length);
            if (response != null) {
                service.notifyNfcApduResult(true, Util.byteArray2Hex(response),response.length);
            } else {
                service.notifyNfcApduResult(false, null,0);
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The close outcome is reported as the NFC power-off result.
     */
    public void closeCardReader() {   //关闭读卡器
        try {
            boolean isCloseSuccess = cardReader.close(6);
            if (isCloseSuccess) {
                service.notifyPowerOffNfcResult(true);
            } else {
                service.notifyPowerOffNfcResult(false);
            }

        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * These callbacks come from the remote service rather than from the caller of startCardCheck,
     * so the service methods they invoke can run on a binder thread.
     */
    private SDKCheckCardListener checkCardListener = new SDKCheckCardListener.Stub() {
        @Override
        public void onFindMagcard(Bundle info) {
            cardType = 1;
        }

        @Override
        public void onFindIccard() {
            cardType = 2;

            // An inserted IC card is powered on at once, so its power-on answer reaches the
            // service without a separate call.
            powerOnIcc();
        }

        @Override
        public void onFindRfcard(Bundle info) {
            cardType = 4;
            int type = info.getInt("cardType");
            String uid = info.getString("cid");
            String atqa = info.getString("csn");
            // The reported length is the character count of the cid string, not a byte count.
            service.notifyPowerOnNfcResult(true,uid, uid.length());
        }

        @Override
        public void onSwipeFail() {
            cardType = 1;
        }

        @Override
        public void onTimeout() {
            service.onError(QPOSService.Error.TIMEOUT);
        }

        @Override
        public void onCancel() {
            service.notifyTransactionResult(QPOSService.TransactionResult.CANCEL);
        }

        @Override
        public void onError(int errorCode, String message) {
            // Every listener error code collapses to UNKNOWN, and the code and message are
            // dropped.
            service.onError(QPOSService.Error.UNKNOWN);
        }
    };
    /**
     * A null answer from powerOn is reported as failure. A remote failure goes to onError rather
     * than being rethrown.
     */
    private void powerOnIcc(){      //power on IC
        try {
            byte[] answer = iccard.powerOn(4);
            if (answer != null) {
                service.notifyPowerOnIccResult(true, Util.byteArray2Hex(answer));
            } else {
                service.notifyPowerOnIccResult(false, null);
            }
        } catch (RemoteException e) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }
}
