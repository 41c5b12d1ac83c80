/*
 * Supplies an empty body for the callbacks of QPOSService.QPOSServiceListener, plus several
 * methods of the same style that carry no @Override, so each one returns at once and does nothing.
 * A subclass can extend it and override only the device events it needs, such as trade results,
 * PIN requests, card power-on replies or Bluetooth bonding, while every other event is dropped.
 * The class has no fields and keeps no state, so callbacks can arrive in any order and none
 * affects another.
 */
package com.gardazo.xpos;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 * A class that implements QPOSService.QPOSServiceListener interface to get POS
 * message.
 */
public class CQPOSService implements QPOSService.QPOSServiceListener {


    /**
     * Like every method in this class, the body is empty, so the event is acknowledged by
     * returning and nothing else happens until a subclass overrides it.
     */
    @Override
    public void onRequestWaitingUser() {

    }

    @Override
    public void onQposInfoResult(Hashtable<String, String> posInfoData) {

    }

    @Override
    public void onQposIsCardExist(boolean cardIsExist) {

    }

    @Override
    public void onRequestQposConnected() {

    }

    @Override
    public void onRequestQposDisconnected() {

    }

    public void onRequestNoQposDetected() {

    }

    @Override
    public void onRequestDevice() {

    }

    /**
     * Any error state passed in is discarded here; code that must react to failures has to
     * override this method, or errors pass unnoticed.
     */
    public void onError(QPOSService.Error errorState) {

    }

    @Override
    public void onPinKey_TDES_Result(String pinBlock) {

    }

    @Override
    public void onFinishMifareCardResult(boolean isSuccess) {

    }



    @Override
    public void onReadMifareCardResult(
            Hashtable<String, String> result) {

    }

    @Override
    public void onRequestNFCBatchData(QPOSService.TransactionResult transactionResult, String tlv)
    {

    }

    /**
     * decodeData is a Hashtable, which cannot hold null keys or values; an override calling get
     * for a field the device did not send receives null, so each lookup needs a null check.
     */
    @Override
    public void onDoTradeResult(QPOSService.DoTradeResult result,Hashtable<String, String> decodeData) {

    }
    @Override
    public void onRequestTime() {

    }


    @Override
    public void transferMifareData(String data) {

    }

    public void onRequestUpdateKey(String e) {

    }




    @Override
    public void onQposIdResult(Hashtable<String, String> data) {

    }



    @Override
    public void onQposKsnResult(Hashtable<String, String> ksnData) {

    }



    @Override
    public void onWriteMifareCardResult(boolean isSuccess) {

    }


    @Override
    public void onVerifyMifareCardResult(boolean isSuccess) {

    }

    @Override
    public void onBluetoothBoardStateResult(boolean state) {

    }



    @Override
    public void onQposIsCardExistInOnlineProcess(boolean haveCard) {

    }

    @Override
    public void onRequestDisplay(QPOSService.Display displayMsg) {

    }

    @Override
    public void onBluetoothBonding() {

    }

    @Override
    public void onBluetoothBonded() {

    }


    public void onSetPosBluConfig(boolean isSuccess) {
    }

    @Override
    public void onBluetoothBondFailed() {

    }

    @Override
    public void onBluetoothBondTimeout() {

    }

    @Override
    public void onReturnReversalData(String tlv) {

    }

    @Override
    public void onReturnGetPinResult(Hashtable<String, String> result) {

    }

    @Override
    public void onReturnPowerOffIccResult(boolean b) {

    }

    @Override
    public void onReturnSignature(boolean b, String signature) {

    }

    @Override
    public void onReturnUpdateEMVResult(boolean b) {

    }

    @Override
    public void onReturnGetPinInputResult(int num) {

    }

    @Override
    public void onUpdatePosFirmwareResult(QPOSService.UpdateInformationResult result) {

    }

    @Override
    public void onReturnDownloadRsaPublicKey(HashMap<String, String> map) {

    }

    @Override
    public void onGetPosComm(int mod, String amount, String posid) {

    }

    public void onRequestIsServerConnected() {

    }

    public void onRequestFinalConfirm() {

    }


    @Override
    public void onReturnGetQuickEmvResult(boolean isSuccess) {

    }

    @Override
    public void onReturnGetEMVListResult(String aidString) {

    }

    @Override
    public void onReturnApduResult(boolean isSuccess, String apdu, int apduLen) {

    }



    @Override
    public void onSetParamsResult(boolean isSuccess, Hashtable<String, Object> result) {

    }

    @Override
    public void onGetInputAmountResult(boolean isSuccess, String amount) {

    }

    @Override
    public void onReturnUpdateIPEKResult(boolean isSuccess) {

    }

    @Override
    public void onRequestCalculateMac(String calMac) {


    }

    /**
     * signatureData is a plain byte array; an override that keeps it past the call should copy it,
     * since the caller still holds the same array.
     */
    @Override
    public void onRequestSignatureResult(byte[] signatureData) {

    }

    /**
     * The one-argument form; an overload taking an extra Hashtable appears further down, and Java
     * picks between them by argument types, so overriding one leaves the other empty.
     */
    @Override
    public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult result) {

    }

    @Override
    public void onReturnMPUCardInfo(Hashtable<String, String> cardInfo) {

    }


    @Override
    public void onGetCardNoResult(String cardNo) {

    }

    @Override
    public void onGetDeviceTestResult(boolean b) {

    }

    @Override
    public void onGetDevicePubKey(Hashtable<String, String> devicePuk) {

    }

    @Override
    public void onGetKeyCheckValue(Hashtable<String, String> kcv) {

    }

    @Override
    public void onRequestDeviceScanFinished() {

    }


    @Override
    public void onRequestSelectEmvApp(ArrayList<String> appList) {

    }


    @Override
    public void onCbcMacResult(String result) {

    }


    @Override
    public void onReadBusinessCardResult(boolean isSuccess, String result) {

    }

    @Override
    public void onWriteBusinessCardResult(boolean isSuccess) {

    }

    @Override
    public void onOperateMifareCardResult(Hashtable<String, String> result) {

    }

    @Override
    public void onBatchReadMifareCardResult(String msg, Hashtable<String, List<String>> cardData) {

    }

    @Override
    public void onBatchWriteMifareCardResult(String msg, Hashtable<String, List<String>> cardData) {

    }


    public void onQposGetDeviceECCPublicKeyResult(String deviceECCPublicKey) {

    }

    public void onQposDoSetRsaPublicKey(boolean isSuccess) {

    }

    public void onQposUpdateServerECCPublicKeyResult(boolean isSuccess) {

    }

    public void onQposGenerateSessionKeysResult(Hashtable<String, String> keyCheckValue) {

    }

    public void onQposDoGetTradeLog(String tradeLog, String ksn) {

    }

    public void onQposDoGetTradeLogNum(String tradeLogNum) {

    }

    public void onQposDoTradeLog(boolean isSuccess) {

    }


    public void onQposPinMapSyncResult(boolean isSuccess, boolean isDefaultPinMap) {

    }

    public void onQposGetLEDColorResult(String color) {

    }

    public void onQposSetLEDColorResult(boolean isSuccess) {

    }

    @Override
    public void onQposInitModeResult(boolean isSuccess) {

    }

    @Override
    public void onQposTestResult(Hashtable<String, String> result) {

    }

    @Override
    public void onReturnSetSleepTimeResult(boolean isSuccess) {

    }

    /**
     * Two-argument overload of onRequestUpdateWorkKeyResult; a subclass that wants both forms
     * handled must override each one separately.
     */
    @Override
    public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult update, Hashtable<String, String> updateResult) {

    }

    @Override
    public void onReturnConverEncryptedBlockFormat(String result) {

    }

    @Override
    public void onReturnCheckCardResult(boolean isSuccess, Hashtable<String, String> result) {

    }

    @Override
    public void onGetShutDownTime(String time) {

    }

    @Override
    public void onReturnCustomConfigResult(boolean isSuccess, String result) {

    }

    @Override
    public void onLcdShowCustomDisplay(boolean isSuccess) {

    }

    @Override
    public void onUpdateMasterKeyResult(boolean isSuccess, Hashtable<String, String> result) {

    }

    @Override
    public void onEmvICCExceptionData(String message) {

    }

    @Override
    public void onReturnSetMasterKeyResult(boolean isSuccess) {

    }

    @Override
    public void onGetSleepModeTime(String time) {

    }

    @Override
    public void onReturnGetKeyBoardInputResult(String result) {

    }

    @Override
    public void onReturnAnalyseDigEnvelop(String envelopInfo) {

    }

    @Override
    public void onReturnStoreCertificatesResult(boolean isSuccess) {

    }

    /**
     * The status type here comes from MPOSService rather than QPOSService, as in the two Felica
     * power callbacks below, so an override needs that class's FelicaStatusCode values.
     */
    @Override
    public void onReturnSendApduFelicaResult(MPOSService.FelicaStatusCode code, String hexDecodeData, String signatureHex) {

    }

    @Override
    public void onReturnPowerOffFelicaResult(MPOSService.FelicaStatusCode code) {

    }

    @Override
    public void onReturnPowerOnFelicaResult(MPOSService.FelicaStatusCode code) {

    }

    @Override
    public void onReturniccCashBack(Hashtable<String, String> result) {

    }

    @Override
    public void onReturnPowerOnIccResult(boolean isSuccess, String cardType, String atr, int atrLen) {

    }

    @Override
    public void onRequestSetPin() {

    }

    @Override
    public void onRequestSetMPOCPin() {

    }

    @Override
    public void onRequestSetAmount() {

    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {

    }

    @Override
    public void onRequestOnlineProcess(String tlv) {

    }

    @Override
    public void onSetCustomLogoDisplay(boolean b) {

    }

    @Override
    public void onReturnSyncVersionInfo(QPOSService.FirmwareStatus firmwareStatus, String serverversion, QPOSService.QposStatus qposStatus) {

    }

    @Override
    public void onSetManagementKey(boolean isSuccess) {

    }


    @Override
    public void onSetSleepModeTime(boolean isSuccess) {

    }


    @Override
    public void onQposRequestPinResult(List<String> dataList, int offlineResult) {


    }

    @Override
    public void onQposRequestPinStartResult(List<String> params) {

    }


    @Override
    public void onGetCardInfoResult(Hashtable<String, String> cardInfo) {

    }

    @Override
    public void onD20StatusResult(String status) {

    }

    @Override
    public void onEncryptData(Hashtable<String, String> resultTable) {

    }

    @Override
    public void getMifareFastReadData(Hashtable<String, String> result) {

    }

    @Override
    public void onReturnOperateLEDByTypeResult(boolean isSuccess) {

    }

    @Override
    public void onReturnPlayBuzzerByTypeResult(boolean isSuccess) {

    }

    @Override
    public void onQposCertificateInfoResult(List<String> datas) {


    }


    @Override
    public void onReturnSearchCardResult(boolean isSuccess, Hashtable<String, String> result) {

    }

    @Override
    public void onReturnAESTransmissonKeyResult(boolean isSuccess, String result) {

    }

    @Override
    public void onReturnSetConnectedShutDownTimeResult(boolean isSuccess) {

    }

    @Override
    public void onReturnGetConnectedShutDownTimeResult(String time) {

    }

    @Override
    public void onReturnSetAESResult(boolean isSuccess, String result) {

    }

    @Override
    public void onReturnUpdateKeyByTR_31Result(boolean isSuccess) {

    }

    @Override
    public void onReturnPowerOnNFCResult(boolean isSuccess, String ksn, String atr, int atrLen) {

    }

    /**
     * LinkedHashMap keeps entries in insertion order, so an override that iterates batchAPDUResult
     * sees the Integer-keyed replies in the order they were put into the map.
     */
    @Override
    public void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> batchAPDUResult) {

    }

    @Override
    public void onRetuenGetTR31Token(String token) {

    }

    @Override
    public void onReturnDoInputCustomStr(boolean isSuccess, String value, String key) {

    }

    @Override
    public void onReturnRSAResult(String data) {

    }

    @Override
    public void onQposGetRealTimeSelfDestructStatus(boolean isSuccess, String status) {

    }

    @Override
    public void onReturPosSelfDestructRecords(boolean isSuccess, String records) {

    }

    @Override
    public void onWaitingforData(String data) {

    }

    @Override
    public void onReturnGetMPOCPinResult(String message, Hashtable<String, String> result) {

    }

    @Override
    public void onReturnGetCustomEMVListResult(Map<String, String> emvList) {

    }

    @Override
    public void onReturnNFCApduResult(boolean isSuccess, String apdu, int apduLen) {

    }

    @Override
    public void onReturnPowerOffNFCResult(boolean isSuccess) {

    }

    @Override
    public void onReturnUpdateEMVRIDResult(boolean isSuccess) {

    }

    @Override
    public void onReturnUpdateCAPKResult(boolean isSuccess, List<String> capkList) {

    }

    /**
     * Second of three onReturnPowerOnNFCResult overloads, this one taking a CardsType instead of a
     * KSN string; Java dispatches by the declared argument types, so each overload needs its own
     * override.
     */
    @Override
    public void onReturnPowerOnNFCResult(boolean isSuccess, QPOSService.CardsType cardsType, String atr, int atrLen) {

    }

    /**
     * Overloads the no-argument onRequestSetPin with an offline-PIN flag and a try count;
     * overriding only one form leaves the other a no-op.
     */
    @Override
    public void onRequestSetPin(boolean isOfflinePin, int tryNum) {

    }

    /**
     * Third onReturnPowerOnNFCResult overload, with no KSN or card type; it is a separate method
     * from the other two and stays empty unless overridden.
     */
    @Override
    public void onReturnPowerOnNFCResult(boolean isSuccess, String atr, int atrLen) {

    }

    /**
     * Overloads the one-argument onReturnSetMasterKeyResult with a result table; the two are
     * independent, so handling one does not handle the other.
     */
    @Override
    public void onReturnSetMasterKeyResult(boolean isSuccess, Hashtable<String, String> result) {

    }

    /**
     * Overloads the one-argument onReturnUpdateEMVResult with a list of results; a subclass must
     * override both to see either form.
     */
    @Override
    public void onReturnUpdateEMVResult(boolean isSuccess, List<String> result) {

    }

    @Override
    public void getMifareCardVersion(Hashtable<String, String> result) {

    }

    @Override
    public void getMifareReadData(Hashtable<String, String> result) {

    }

    @Override
    public void onAddKey(boolean isSuccess) {

    }

    @Override
    public void onConfirmAmountResult(boolean isConfirmed) {

    }

    @Override
    public void onGetBuzzerStatusResult(String status) {

    }

    @Override
    public void onQposTestCommandResult(boolean isSuccess, String result) {

    }

    @Override
    public void onQposTestSelfCommandResult(boolean isSuccess, String result) {

    }

    @Override
    public void onQposUpdateDataWithKeyResult(boolean isSuccess) {

    }

    @Override
    public void onReadGasCardResult(boolean isSuccess, String result) {

    }

    @Override
    public void onRequestBatchData(String tlv) {

    }

    /**
     * Takes a raw Hashtable, so an override gets no compile-time key or value types and must cast
     * each entry it reads, with a ClassCastException possible if a value is not the expected type.
     */
    @Override
    public void onRequestGenerateTransportKey(Hashtable result) {

    }

    @Override
    public void onRequestNoQposDetectedUnbond() {

    }

    @Override
    public void onRequestSendTR31KeyResult(boolean isSuccess) {

    }

    @Override
    public void onRequestTransactionLog(String tlv) {

    }

    @Override
    public void onRequestTransactionResult(QPOSService.TransactionResult transactionResult) {

    }

    @Override
    public void onReturnD20SleepTimeResult(boolean isSuccess) {

    }

    @Override
    public void onReturnDeviceCSRResult(String csr) {

    }

    @Override
    public void onReturnDeviceCertAndSignatureResult(String cert, String signature) {

    }

    @Override
    public void onReturnDeviceSigningCertResult(String cert, String result) {

    }

    @Override
    public void onReturnDisplayQRCodeResult(boolean isSuccess) {

    }

    /**
     * progress is passed as a plain int; nothing here checks or limits its range, so an override
     * that draws a progress bar should clamp it itself.
     */
    @Override
    public void onReturnPosFirmwareUpdateProgressResult(int progress) {

    }

    @Override
    public void onReturnPowerOffCardResult(boolean isSuccess, Hashtable<String, String> result) {

    }

    @Override
    public void onReturnPowerOnCardResult(boolean isSuccess, Hashtable<String, String> result) {

    }

    @Override
    public void onReturnReadCardResult(boolean isSuccess, Hashtable<String, String> result) {

    }

    @Override
    public void onReturnRsaResult(String data) {

    }

    @Override
    public void onReturnServerCertResult(String cert, String result) {

    }

    @Override
    public void onReturnSignatureAndCertificatesResult(String signature, String cert, String result) {

    }

    @Override
    public void onReturnSpLogResult(String log) {

    }

    @Override
    public void onSearchMifareCardResult(Hashtable<String, String> result) {

    }

    @Override
    public void onSetBuzzerResult(boolean isSuccess) {

    }

    @Override
    public void onSetBuzzerStatusResult(boolean isSuccess) {

    }

    @Override
    public void onSetBuzzerTimeResult(boolean isSuccess) {

    }

    @Override
    public void onSetVendorIDResult(boolean isSuccess, Hashtable<String, Object> result) {

    }

    /**
     * Cancellation of a trade arrives here and, with the empty body, has no effect; a subclass
     * tracking trade state needs to override this to reset it.
     */
    @Override
    public void onTradeCancelled() {

    }

    @Override
    public void onWriteGasCardResult(boolean isSuccess) {

    }

    @Override
    public void verifyMifareULData(Hashtable<String, String> result) {

    }

    @Override
    public void writeMifareULData(String data) {

    }

}
