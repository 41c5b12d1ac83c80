/*
 * Connects a terminal's remote EMV transaction and PIN-pad interfaces to the callbacks of a
 * SmartQPOSService. The constructor takes the EMV, PED and transaction handles from that service.
 * startTrans passes a parameter Bundle and an anonymous listener to the transaction interface. The
 * listener's callbacks record the card mode, PIN state and track data in shared fields. At the
 * online request and at the finish they assemble hex strings, either length-prefixed fields or TLV
 * blocks, and hand them to the service. PIN entry runs through ped.startEnterPin with pinListener,
 * which returns the result to the kernel via trans.importPin. The kernel then continues the same
 * transaction that startTrans opened.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.gardazo.sdkdevservice.aidl.constant.SDKDevConstant;
import com.gardazo.sdkdevservice.aidl.emv.SDKCardLoadLog;
import com.gardazo.sdkdevservice.aidl.emv.SDKCardTransLog;
import com.gardazo.sdkdevservice.aidl.emv.SDKEmv;
import com.gardazo.sdkdevservice.aidl.emv.SDKEmvTransListener;
import com.gardazo.sdkdevservice.aidl.ped.SDKEnterPinListener;
import com.gardazo.sdkdevservice.aidl.ped.SDKPed;
import com.gardazo.sdkdevservice.aidl.trans.SDKTrans;
import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Tip;
import com.gardazo.xpos.Util;
import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.utils.TlvEntry;
import com.gardazo.xpos.utils.TlvCipher;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one transaction's context in mutable fields shared by the listener callbacks, the PIN
 * listener and the data builders. startTrans resets transFields, buildOnlineData rebuilds
 * cardFields, and buildMagData clears the stored PIN block and PIN KSN after copying them.
 */
public class DocumentsViewModel {
    /**
     * Receives every display, result, error and data callback this class produces; it also
     * supplies reader settings and the trade-state flag that the blocking callbacks poll.
     */
    private SmartQPOSService service;
    private SDKEmv emv;
    public SDKPed ped;
    private SDKTrans trans;

    // Current context
    private int keyIndex;
    /**
     * Set from the errorCode argument of onStopCheckCard. The branches use 1 for magnetic stripe,
     * 2 for contact and 4 for contactless; onRequestOnline, onTransFinish and dispatchError all
     * branch on this value.
     */
    private int cardMode;
    private String cardNo;
    /**
     * Saved in onRequestOnline so onTransFinish can fall back to it when the finish bundle carries
     * no maskedPAN.
     */
    private String maskedPan;
    private int tryNum;
    /**
     * True when the kernel asked for an offline PIN. It is sent to the PIN pad as isOffline, and
     * while it is true buildEncTlv adds no C1/C7/C9 blocks.
     */
    private boolean offline;
    /**
     * Hex form of the PIN block from pinListener.onSuccess; it is null until a PIN is entered and
     * again after buildMagData runs.
     */
    private String pinBlock;
    /**
     * Hex PIN KSN, stored only when the key structure reported by the PED is 0.
     */
    private String pinKsn;
    /**
     * Result map passed to onDoTradeResult for magnetic and contactless outcomes; startTrans
     * replaces it with a new table for each transaction.
     */
    private Hashtable<String, String> transFields = new Hashtable<>();
    /**
     * Stays null until buildOnlineData runs; getCardFields returns an empty table until then.
     */
    private Hashtable<String, String> cardFields;
    /**
     * Set by startPinEntryWithMessage so that the next successful PIN entry is also reported
     * through returnPinResult; it is cleared once that report is sent.
     */
    private boolean pinRequested;
    /**
     * Encrypted data from a contact transaction that finished with an error, kept for the -13 and
     * -14 branches of dispatchError.
     */
    private String errorData;
    /**
     * Hex PIN block from a PIN change (pinType 3 or 4); buildEncTlv emits it as tag C9.
     */
    private String extraTlv;
    /**
     * Last type passed to onRequestPinByType; onSuccess uses it to choose whether the entered
     * block goes to pinBlock or to extraTlv.
     */
    private int pinType;
    /**
     * Reversal data from the latest onTransFinish, handed to the service on a contact decline
     * (-13).
     */
    protected String reversalData;

    // EMV tags copied into the online / batch data
    private String[] emvTags = {
            "5F20","9F16","9F4E","8E","5F25","4F",
            "9F07","9F0D","9F0E","9F0F","9F39","9B",
            "5F28","9F4C","50","9F06","9F21",
            "9F12","9F11","5F24","9A","9F02",
            "9F03","9F34","5F30"
    };

    /**
     * Obtains the three remote handles only when the service already has a remote connection.
     * Otherwise emv, ped and trans stay null, and any exception is reported as a remote-service
     * error.
     */
    public DocumentsViewModel(SmartQPOSService svc) {
        service = svc;
        try {
            if (svc.remoteService != null) {
                emv = svc.getEmv();
                ped = svc.getPed();
                trans = svc.getTrans();
            }
        } catch (Exception e) {
            svc.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    public void abortTrans() {
        try {
            // The null check makes a call before connection a no-op. A NullPointerException is
            // swallowed so that abort never throws.
            if (trans != null) {
                trans.abortTrans();
            }
        } catch (RemoteException e) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        } catch (NullPointerException ex) {
            // ignore
        }
    }

    // ==============================
    // Build online response blocks
    // ==============================

    private String buildOnlineData(Bundle b) {
        // Produces the online request for formats other than 30 and 50 as a sequence of fields,
        // each prefixed with its length in bytes (hex length / 2). The three tracks are the
        // exception: they use the integer lengths from the bundle, and their length is written
        // even when the track text is null. As a side effect, a fresh cardFields table gets the
        // same values with null turned into "".
        cardFields = new Hashtable<>();
        StringBuilder sb = new StringBuilder();
        String iccData = b.getString("arqcData");
        if (iccData != null) {
            // The ICC data has no length slot when it is absent, so the field is skipped entirely
            // rather than written as zero length.
            sb.append(Util.intToHexStr2(iccData.length() / 2)).append(iccData);
        }
        String track1 = b.getString("encTrack1");
        int track1Len = b.getInt("track1Length");
        sb.append(Util.intToHexStr2(track1Len));
        if (track1 != null) sb.append(track1);

        String track2 = b.getString("encTrack2");
        int track2Len = b.getInt("track2Length");
        sb.append(Util.intToHexStr2(track2Len));
        if (track2 != null) sb.append(track2);

        String track3 = b.getString("encTrack3");
        int track3Len = b.getInt("track3Length");
        sb.append(Util.intToHexStr2(track3Len));
        if (track3 != null) sb.append(track3);

        try {
            // Writes a key-mode block: "02" plus the PED's encryption mode when it has one,
            // otherwise a fixed value chosen by key structure 0 or not. If the PED call throws,
            // only "00" is written.
            if (ped.getEncryptionMode() != null) {
                sb.append("02" + ped.getEncryptionMode());
            } else {
                if (ped.getKeyStruct() == 0)
                    sb.append("020000");
                else
                    sb.append("020002");
            }
        } catch (Exception e) {
            sb.append("00");
        }

        String pan = b.getString("maskedPAN");
        if (pan != null) {
            // Mask characters become F before the length is taken, so a 16-character masked PAN
            // still counts as 8 bytes of hex.
            pan = pan.replace('*', 'F');
            sb.append(Util.intToHexStr2(pan.length() / 2)).append(pan);
        }

        String expiryDate = b.getString("expiryDate");
        if (expiryDate != null) {
            sb.append(Util.intToHexStr2(expiryDate.length() / 2)).append(expiryDate);
        }

        String serviceCode = b.getString("serviceCode");
        if (serviceCode != null && !TextUtils.isEmpty(serviceCode)) {
            sb.append(Util.intToHexStr2(serviceCode.length() / 2)).append(serviceCode);
        }

        String cardName = b.getString("cardholderName");
        if (cardName != null && !cardName.isEmpty()) {
            sb.append(Util.intToHexStr2(cardName.length() / 2)).append(cardName);
        }

        // Uses the PIN block captured by pinListener, so it is present only if PIN entry finished
        // before the online request.
        if (pinBlock != null) {
            sb.append(Util.intToHexStr2(pinBlock.length() / 2)).append(pinBlock);
        }

        String trackKsn = b.getString("trackksn");
        if (trackKsn != null && !TextUtils.isEmpty(trackKsn)) {
            sb.append(Util.intToHexStr2(trackKsn.length() / 2)).append(trackKsn);
        }

        if (pinKsn != null) {
            sb.append(Util.intToHexStr2(pinKsn.length() / 2)).append(pinKsn);
        }

        String qrPayicAppexpiryDate = b.getString("iccCardAppexpiryDate");
        if (!TextUtils.isEmpty(qrPayicAppexpiryDate)) {
            sb.append(Util.intToHexStr2(qrPayicAppexpiryDate.length() / 2)).append(qrPayicAppexpiryDate);
        }

        cardFields.put("formatID", getFormatId());
        cardFields.put("maskedPAN", pan == null ? "" : pan);
        cardFields.put("expiryDate", expiryDate == null ? "" : expiryDate);
        cardFields.put("cardholderName", cardName == null ? "" : cardName);
        cardFields.put("serviceCode", serviceCode == null ? "" : serviceCode);
        cardFields.put("track1Length", String.valueOf(track1Len));
        cardFields.put("track2Length", String.valueOf(track2Len));
        cardFields.put("track3Length", String.valueOf(track3Len));
        cardFields.put("encTrack1", track1 == null ? "" : track1);
        cardFields.put("encTrack2", track2 == null ? "" : track2);
        cardFields.put("encTrack3", track3 == null ? "" : track3);
        cardFields.put("encTracks", (track2 == null ? "" : track2) + (track3 == null ? "" : track3));
        cardFields.put("pinBlock", pinBlock == null ? "" : pinBlock);
        cardFields.put("iccdata", iccData == null ? "" : iccData);
        cardFields.put("iccCardAppexpiryDate", qrPayicAppexpiryDate == null ? "" : qrPayicAppexpiryDate);
        cardFields.put("trackksn", trackKsn == null ? "" : trackKsn);
        cardFields.put("pinKsn", pinKsn == null ? "" : pinKsn);
        return sb.toString();
    }

    // --------------------------------------------------
    // Build EMV TLV data
    // --------------------------------------------------
    private String buildTagData(String tlv) {
        // Picks from the kernel's TLV only the tags listed in emvTags, in the order of that array
        // rather than the input order. Each hit is written as tag, upper-cased length and value;
        // for example, a 9F02 entry with length "06" becomes "9F0206" followed by its value. A
        // null or empty parse yields "".
        StringBuilder sb = new StringBuilder();
        List<TlvEntry> list = TlvCipher.parse(tlv);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < emvTags.length; i++) {
                TlvEntry entry = TlvCipher.findTag(list, emvTags[i]);
                if (entry != null) {
                    sb.append(emvTags[i]).append(entry.length.toUpperCase()).append(entry.value);
                }
            }
        }
        // The whole result is upper-cased, so lower-case hex values in the input come out in upper
        // case.
        return sb.toString().toUpperCase();
    }

    // ==============================
    // EMV trans / online callbacks
    // ==============================

    public void cancelTrade() {
        // On a remote error the cancel callback is replaced by an error. A NullPointerException is
        // still reported as cancelled. When trans is null nothing is reported.
        try {
            if (trans != null) {
                trans.abortTrans();
                service.onTradeCancelled();
            }
        } catch (RemoteException e) {
            service.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        } catch (NullPointerException ex) {
            service.onTradeCancelled();
        }
    }

    /**
     * Requires that the constructor obtained ped and trans, because both are used here without
     * null checks. Sets the key index used later for PIN entry and clears transFields. Hands all
     * transaction options to the kernel along with a listener whose callbacks drive the rest of
     * this class.
     */
    public void startTrans(
            int keyIndex,
            long amount,
            String transDateTime,
            int transType,
            String currencyCode,
            long otherAmount,
            int timeout
    ) throws RemoteException {
        // A missing currency code falls back to "0156". A 3-digit code is left-padded to four
        // digits, so "123" becomes "0123"; codes of other lengths pass through unchanged.
        if(currencyCode == null || "".equals(currencyCode)){
            currencyCode = "0156";
        }
        if (currencyCode.length() == 3) {
            currencyCode = "0" + currencyCode;
        }
        transFields = new Hashtable<>();
        this.keyIndex = keyIndex;
        Bundle params = new Bundle();
        params.putInt("readerType", service.getReaderType());
        params.putInt("magType", 0);
        params.putInt("iccType", 0);
        params.putInt("rfcType", 0);
        params.putInt("transType", transType);
        // Only transType 0xFF carries an extra transId taken from the service.
        if (transType == 0xFF) {
            params.putInt("transId", service.getTransId());
        }
        params.putLong("authAmount", amount);
        params.putLong("otherAmount", otherAmount);
        params.putInt("traceNo", 0);
        params.putBoolean("isForceOnline", false);
        params.putBoolean("isSupportEC", true);
        params.putBoolean("isSupportSM", false);
        params.putString("dateTime", transDateTime);
        params.putString("transCurrencyCode", currencyCode);
        params.putInt("keyIndex", keyIndex);
        params.putInt("timeout", timeout);
        params.putInt("panFrontLen", service.getPanFrontLen());
        params.putInt("panBackLen", service.getPanBackLen());
        params.putInt("keyStruct", ped.getKeyStruct());
        // The encMode value follows the PED key structure: 1 when it is 0, 0 otherwise. The same
        // test drives the PIN KSN handling in onSuccess and the default in getFormatId.
        if (ped.getKeyStruct() == 0) {
            params.putInt("encMode", 1);
        } else {
            params.putInt("encMode", 0);
        }
        params.putBoolean("autoIncKsn", true);
        params.putInt("keyMode", service.getKeyMode());
        params.putBoolean("isNoPinForMag", service.isNoPinForMag());
        // Clears the service's trade flag before the kernel starts, since listener callbacks may
        // arrive as soon as startTrans returns.
        service.setTradeFlag(false);
        trans.startTrans(params, new SDKEmvTransListener.Stub() {
            // Passes the card number straight to the service; this listener does not answer the
            // kernel itself.
            public void onConfirmCardNo(String cardNo) throws RemoteException {
                DebugLog.debug("onConfirmCardNo ==", cardNo);
                service.confirmCardNo(cardNo);
            }

            public void onConfirmCertInfo(String cert, String digits) throws RemoteException {
                Tip.i("onConfirmCertInfo ==" + cert + "  " + digits);
            }

            // Maps kernel message codes to service displays or results. CARD_READ_OK and Enter_PIN
            // return without any output, and codes not listed are ignored.
            public void onDispMsg(int type, String resId) throws RemoteException {
                Tip.i("onDispMsg " + type + "  msg = " + resId);
                if (type == SDKDevConstant.EmvMessageType.TRY_ANOTHER_FACE.getCode()) {
                    service.showDisplay(QPOSService.Display.TRY_ANOTHER_INTERFACE);
                } else if (type == SDKDevConstant.EmvMessageType.REMOVE_CARD.getCode()) {
                    service.showDisplay(QPOSService.Display.REMOVE_CARD);
                } else if (type == SDKDevConstant.EmvMessageType.CARD_READ_OK.getCode()) {
                    return;
                } else if (type == SDKDevConstant.EmvMessageType.PROCESSING.getCode()) {
                    service.showDisplay(QPOSService.Display.PROCESSING);
                } else if (type == SDKDevConstant.EmvMessageType.PIN_SUCCESS.getCode()) {
                    service.showDisplay(QPOSService.Display.PIN_OK);
                } else if (type == SDKDevConstant.EmvMessageType.TERMINATE.getCode()) {
                    service.showDisplay(QPOSService.Display.TRANSACTION_TERMINATED);
                } else if (type == SDKDevConstant.EmvMessageType.Enter_PIN.getCode()) {
                    return;
                } else if (type == SDKDevConstant.EmvMessageType.CLEAR_DISPLAY.getCode()) {
                    service.showDisplay(QPOSService.Display.CLEAR_DISPLAY_MSG);
                } else if (type == SDKDevConstant.EmvMessageType.PRESENT_CARD_AGAIN.getCode()) {
                    service.showDisplay(QPOSService.Display.PlEASE_TAP_CARD_AGAIN);
                } else if (type == SDKDevConstant.EmvMessageType.MULTIPLE_CARD.getCode()) {
                    service.onTransactionResult(QPOSService.TransactionResult.MULTIPLE_CARDS);
                } else if (type == SDKDevConstant.EmvMessageType.SEE_PHONE.getCode()) {
                    service.onDoTradeResult(QPOSService.DoTradeResult.PLS_SEE_PHONE, new Hashtable<>());
                } else if (type == SDKDevConstant.EmvMessageType.LAST_TRY_TO_ENTER_PIN.getCode()) {
                    service.showDisplay(QPOSService.Display.INPUT_LAST_OFFLINE_PIN);
                }
            }

            public void onReadCardLoadLog(List<SDKCardLoadLog> loads) throws RemoteException {
                Tip.i("onReadCardLoadLog = ");
            }

            public void onReadCardTransLog(List<SDKCardTransLog> trans) throws RemoteException {
                Iterator<SDKCardTransLog> iter = trans.iterator();
                while (iter.hasNext()) {
                    Tip.i("onReadCardTransLog = " + iter.next());
                }
            }

            // For contactless (4) and magstripe (1), the track data is copied into transFields and
            // a fixed response code is imported at once, so the kernel continues without a host
            // round trip. For contact cards under format 30 or 50, the request is the selected EMV
            // tags plus a C4 PAN block plus the C0/C2(/C1/C7/C9) encrypted blocks. Other formats
            // use the length-prefixed layout of buildOnlineData.
            public void onRequestOnline(Bundle extras) throws RemoteException {
                Tip.i("onRequestOnline ");
                if (extras != null) {
                    for (String k : extras.keySet()) {
                        Object v = extras.get(k);
                        Tip.i(k + " : " + v + " (" + (v != null ? v.getClass().getName() : "null") + ")");
                    }
                }
                String qrPayicData = extras.getString("arqcData");
                String qrPayicEncData = extras.getString("encArqcData");
                String qrPayicKsn = extras.getString("emvKsn");
                maskedPan = extras.getString("maskedPAN");
                if (cardMode == 4 || cardMode == 1) { // 非接 / 磁条
                    buildMagData(extras);
                    importOnlineResult("3030", "");
                } else {
                    String onLineData;
                    if ("30".equals(getFormatId()) || "50".equals(getFormatId())) {
                        onLineData = buildTagData(qrPayicData)
                                + buildC4Tlv(maskedPan)
                                + buildEncTlv(qrPayicEncData, qrPayicKsn, true);
                    } else {
                        onLineData = buildOnlineData(extras);
                    }
                    service.requestOnline(onLineData);
                }
            }

            @Override
            public void onReadEcBalance(String validateBan, String ecBalance, String ecBalanceCurrency, String disc) throws RemoteException {}

            @Override
            public void onRequestAmount(int currencyCode) throws RemoteException {}

            // Stores the PIN context that startPinEntry reads: offline flag, card number and try
            // count. With a custom pin pad the service is also asked for PIN entry, but the device
            // PIN pad is started in every case.
            public void onRequestPin(boolean isPinEmpty, int pinTryNumber, String pinCardNo) throws RemoteException {
                offline = isPinEmpty;
                service.setOnlinePin(!offline);
                cardNo = pinCardNo;
                tryNum = pinTryNumber;
                service.setPinTryNum(tryNum);
                if (service.isCustomPinPad()) {
                    service.requestPinEntry(offline, pinTryNumber);
                }
                startPinEntry("Pls input pin", true);
            }

            // pinType 1 means offline; every other type is treated as online. Types 3 and 4 start
            // PIN entry with autoIncKsn false and, on the device pad, show the new-PIN prompt. For
            // these types onSuccess stores the block in extraTlv instead of pinBlock.
            public void onRequestPinByType(int pinType, int pinTryNumber, String pinCardNo) throws RemoteException {
                DocumentsViewModel.this.pinType = pinType;
                Tip.i("onRequestPinByType = " + pinType);
                if (pinType == 1) {
                    offline = true;
                } else {
                    offline = false;
                }
                service.setOnlinePin(!offline);
                cardNo = pinCardNo;
                tryNum = pinTryNumber;
                service.setPinTryNum(tryNum);
                if (service.isCustomPinPad()) {
                    service.requestPinEntry(offline, pinTryNumber);
                } else if (pinType == 3 || pinType == 4) {
                    service.showDisplay(QPOSService.Display.INPUT_NEW_PIN);
                }
                if (pinType == 3 || pinType == 4) {
                    startPinEntry("Pls input pin", false);
                } else {
                    startPinEntry("Pls input pin", true);
                }

            }

            // Blocks the callback thread, checking every 20 ms, until something else moves the
            // service's trade state away from WAITING. The choice itself reaches the kernel
            // through importAppSelection. An interrupt is rethrown as a RuntimeException.
            public void onSelectApp(List<String> candidates) throws RemoteException {
                service.setEmvTradeState(SmartQPOSService.EmvTradeState.WAITING);
                service.setAppList(candidates);
                service.requestSelectApp(candidates);
                while (service.getEmvTradeState() == SmartQPOSService.EmvTradeState.WAITING) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            public void onStartCheckCard(int timeout, int streamStore) throws RemoteException {}

            // Records the card mode that the later callbacks branch on. Only mode 2 (contact)
            // reports an ICC result and a please-wait display here.
            public void onStopCheckCard(int errorCode) throws RemoteException {
                cardMode = errorCode;
                if (cardMode == 2) {
                    service.onDoTradeResult(QPOSService.DoTradeResult.ICC, new Hashtable<>());
                    service.showDisplay(QPOSService.Display.PLEASE_WAIT);
                }
            }

            public void onTransFallback() throws RemoteException {
                service.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
            }

            // Sorts the final kernel bundle by card mode. Contactless success codes map authRet 0
            // or 3 to declined, 1 to offline approval, 2 to request online and 4 to online; other
            // values produce no callback. Magstripe success yields MCR. A contact success sends
            // batch data and APPROVED. Every non-zero error code goes through dispatchError.
            public void onTransFinish(Bundle trans) throws RemoteException {
                Tip.i("onTransFinish  ===");
                if (trans != null) {
                    for (String k : trans.keySet()) {
                        Object v = trans.get(k);
                        Tip.i(k + " : " + v + " (" + (v != null ? v.getClass().getName() : "null") + ")");
                    }
                }
                int errCode = trans.getInt("errorCode", -1);
                trans.getString("errorMsg");
                int authRet = trans.getInt("authRet");
                String reversalData = trans.getString("reversalData");
                String tcData = trans.getString("tcData");
                String encTcData = trans.getString("encTcData");
                String encArqcData = trans.getString("encArqcData");
                String emvKsn = trans.getString("emvKsn");
                // The maskedPan saved at the online request is the fallback when the finish bundle
                // has no PAN.
                String pan = trans.getString("maskedPAN");
                if (pan == null || "".equals(pan)) {
                    pan = maskedPan;
                }
                // encryptedTlv is first set from the ARQC data here. The contactless branches for
                // authRet 0, 1 and 3 overwrite it with the TC data.
                if (encArqcData != null) {
                    service.encryptedTlv = buildEncTlv(encArqcData, emvKsn, false);
                }
                // Stores the reversal data in the field, not the local, so dispatchError can
                // forward it for a contact decline.
                DocumentsViewModel.this.reversalData = reversalData;

                if (cardMode == 4) { // 非接触式
                    if (errCode != 0) {
                        dispatchError(errCode);
                    } else {
                        if (authRet == 0 || authRet == 3) {
                            service.encryptedTlv = buildEncTlv(encTcData, emvKsn, false);
                            service.onDoTradeResult(QPOSService.DoTradeResult.NFC_DECLINED, transFields);
                        } else if (authRet == 4) {
                            service.onDoTradeResult(QPOSService.DoTradeResult.NFC_ONLINE, transFields);
                        } else if (authRet == 1) {
                            // Offline contactless approval has no online request, so the track
                            // fields are copied here instead.
                            buildMagData(trans);
                            service.encryptedTlv = buildEncTlv(encTcData, emvKsn, false);
                            service.onDoTradeResult(QPOSService.DoTradeResult.NFC_OFFLINE, transFields);
                        } else if (authRet == 2) {
                            service.onDoTradeResult(QPOSService.DoTradeResult.REQUEST_ONLINE, transFields);
                        }
                    }
                } else if (cardMode == 1) { // 磁条卡
                    if (errCode != 0) {
                        dispatchError(errCode);
                    } else {
                        service.onDoTradeResult(QPOSService.DoTradeResult.MCR, transFields);
                    }
                } else {  // 接触式
                    if (errCode == 0) { // 交易通过
                        // Only format 30 adds the C4 PAN block and the encrypted blocks to the
                        // batch data; every other format sends just the selected EMV tags.
                        if ("30".equals(getFormatId())) {
                            String qrPayicData = buildTagData(tcData)
                                    + buildC4Tlv(pan)
                                    + buildEncTlv(encTcData, emvKsn, false);
                            service.onRequestBatchData(qrPayicData);
                        } else {
                            service.onRequestBatchData(buildTagData(tcData));
                        }
                        service.onTransactionResult(QPOSService.TransactionResult.APPROVED);
                    } else {
                        // Built before dispatchError so that codes -13 and -14 can pass it to the
                        // service.
                        errorData = buildEncTlv(encTcData, emvKsn, false);
                        dispatchError(errCode);
                    }
                }
            }
        });
    }

    private QPOSService.TransactionResult mapResult(int mcrResult) {
        switch (mcrResult) {
            case 0: return QPOSService.TransactionResult.DECLINED;
            case 1: return QPOSService.TransactionResult.APPROVED;
            case 2: return QPOSService.TransactionResult.APPROVED;
            case 3: return QPOSService.TransactionResult.DECLINED;
            case 4: return QPOSService.TransactionResult.APPROVED;
            default: return QPOSService.TransactionResult.APPROVED;
        }
    }

    /**
     * Returns the live cardFields table, not a copy, so later buildOnlineData calls replace it
     * while callers keep the old reference.
     */
    public Hashtable<String, String> getCardFields(String s) {
        if (this.cardFields == null) {
            return new Hashtable<>();
        }
        return cardFields;
    }

    /**
     * Starts device PIN entry for 4 to 12 digits with a 60-second timeout. It uses the offline
     * flag, try count and card number stored by the last PIN request callback and the key index
     * from startTrans. Results arrive in pinListener.
     */
    public void startPinEntry(String title, boolean autoIncKsn) throws RemoteException {
        Bundle params = new Bundle();
        params.putInt("minLen", 4);
        params.putInt("maxLen", 12);
        params.putBoolean("bypass", service.isPinBypass());
        params.putBoolean("isOffline", offline);
        params.putInt("tryNum", tryNum);
        params.putInt("keyIndex", keyIndex);
        Tip.i("cardno length = " + (this.cardNo == null ? 0 : this.cardNo.length()));
        params.putString("cardNo", this.cardNo);
        params.putString("title", title);
        params.putInt("keyMode", service.getKeyMode());//密钥模式
        params.putInt("keyType", 0);
        params.putBoolean("autoIncKsn", autoIncKsn);
        params.putInt("timeout", 60);
        params.putInt("format", 0);
        params.putInt("enterType", 1);
        params.putBoolean("randomKey", service.isRandomKeyboard());
        ped.startEnterPin(params, pinListener);
    }

    /**
     * Lets a caller set the message, length, key index, card number, timeout and bypass. Setting
     * pinRequested makes onSuccess also return the PIN block and KSN through returnPinResult.
     * Unlike startPinEntry it sends the text under "message" and sets no random keyboard.
     */
    public void startPinEntryWithMessage(String title,
                                         int maxLen,
                                         int keyIndex,
                                         String cardNo,
                                         int timeout,
                                         boolean bypass) throws RemoteException {
        pinRequested = true;
        Bundle params = new Bundle();
        params.putString("cardNo", cardNo);
        params.putInt("minLen", 4);
        params.putInt("maxLen", maxLen);
        params.putBoolean("bypass", bypass);
        params.putBoolean("isOffline", offline);
        params.putBoolean("autoIncKsn", true);
        params.putInt("keyType", 0);
        params.putInt("keyIndex", keyIndex);
        params.putString("message", title);
        params.putInt("keyMode", service.getKeyMode());
        params.putBoolean("autoIncKsn", true);
        params.putInt("format", 0);
        params.putInt("timeout", timeout);
        params.putInt("enterType", 1);
        ped.startEnterPin(params, pinListener);
    }

    /**
     * Handles the PIN pad's outcome. Cancel, error and timeout all import -3 with no PIN so the
     * kernel stops waiting, and each then reports to the service in its own way. Success imports 0
     * with the raw block.
     */
    private SDKEnterPinListener pinListener = new SDKEnterPinListener.Stub() {

        @Override
        public void onCancel() throws RemoteException {
            trans.importPin(-3, null);  // 用户中途取消
            service.onPinKeyDown(-1);
        }

        @Override
        public void onError(int error, String msg) throws RemoteException {
            DebugLog.debug("inpout pin onError", msg);
            trans.importPin(-3, null);
            service.onError(QPOSService.Error.COMM_ERROR);
        }

        @Override
        public byte[] onInitKeyboardLayout() throws RemoteException {
            Tip.i("== onInitKeyboardLayout =");
            // Like onSelectApp, this blocks in 20 ms steps until the service leaves WAITING. It
            // then returns the service's keyboard layout, which may be null.
            service.setEmvTradeState(SmartQPOSService.EmvTradeState.WAITING);
            while (service.getEmvTradeState() == SmartQPOSService.EmvTradeState.WAITING) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            Tip.i("== onInitKeyboardLayout = 111");
            if (service.getKeyboardLayout() == null) {
                Tip.i("== onInitKeyboardLayout = 222");
                return null;
            } else {
                Tip.i("== onInitKeyboardLayout = 333");
                return service.getKeyboardLayout();
            }
        }

        @Override
        public void onKeyDown(int keyCode, int num) {
            DebugLog.debugValue("onKeyDown == ", keyCode);
            service.onPinKeyDown(keyCode);
        }

        @Override
        public void onSuccess(byte[] pinBlock, byte[] pinKsn) throws RemoteException {
            Tip.d("pin input success");
            service.onPinKeyDown(-1);
            service.showDisplay(QPOSService.Display.PROCESSING);
            if (pinBlock != null) {
                Tip.i("inpout pin success");
                if (pinType != 4 && pinType != 3) {
                    DocumentsViewModel.this.pinBlock = Util.byteArray2Hex(pinBlock);
                } else {
                    // new PIN of a PIN change goes into the C9 tag
                    extraTlv = Util.byteArray2Hex(pinBlock);
                }
                transFields.put("pinBlock", DocumentsViewModel.this.pinBlock == null ? "" : DocumentsViewModel.this.pinBlock);
            }
            if (ped.getKeyStruct() == 0 && pinKsn != null) {
                DocumentsViewModel.this.pinKsn = Util.byteArray2Hex(pinKsn);
                Tip.d("111pinKsn:" + DocumentsViewModel.this.pinKsn);
                transFields.put("pinKsn", DocumentsViewModel.this.pinKsn);
            }
            if (pinRequested && pinBlock != null) {
                Hashtable<String, String> info = new Hashtable<>();
                if (DocumentsViewModel.this.pinKsn != null) {
                    info.put("pinKsn", DocumentsViewModel.this.pinKsn);
                }
                info.put("pinBlock", DocumentsViewModel.this.pinBlock);
                service.returnPinResult(info);
                pinRequested = false;
            }
            trans.importPin(0, pinBlock);
        }

        @Override
        public void onTimeout() throws RemoteException {
            trans.importPin(-3, null);
            service.onError(QPOSService.Error.TIMEOUT);
        }

        @Override
        public void onUpdateKeyButton(byte[] keyFlagLayout) throws RemoteException {
            Tip.i("== onUpdateKeyButton =");
            ArrayList<String> myArrayList = new ArrayList<>();
            // Each byte widens to an int and gets a "0" prefix on its decimal text: for example,
            // {1, 2} becomes "01", "02". The three fixed entries "0D", "0E", "0F" are always
            // appended before the list goes to the service.
            for (int i : keyFlagLayout) {
                myArrayList.add("0" + String.valueOf(i));
                Tip.d("== onUpdateKeyButton i =" + i);
            }
            myArrayList.add("0D");
            myArrayList.add("0E");
            myArrayList.add("0F");
            service.updatePinKeyboard(myArrayList, tryNum);
        }

        @Override
        public void onUpdateMessage(String title, String message, String remark) throws RemoteException {
            Tip.i("title= " + title + " message= " + message + " information= " + remark);
        }
    };

    /**
     * Format "30" is the default. A PED encryption mode, when present, decides the format via
     * Util.getFormatId; otherwise a non-zero key structure gives "32". An exception from the PED
     * keeps whatever value was already set.
     */
    private String getFormatId() {
        String formatId = "30";
        try {
            if (ped.getEncryptionMode() != null) {
                formatId = Util.getFormatId(ped.getEncryptionMode());
            } else if (ped.getKeyStruct() != 0) {
                formatId = "32";
            }

        } catch (Exception e) {

        }
        return formatId;
    }

    /**
     * Turns a kernel error code into one service callback. Codes 0, -5 and -20 produce none. -13
     * depends on card mode: contact sets reversal and error data, then reports DECLINED;
     * contactless reports NFC_DECLINED; any other mode produces nothing. Codes not listed become
     * an UNKNOWN error.
     */
    private void dispatchError(int error) {
        switch (error) {
            case 0: {
                break;
            }
            case -1: {
                service.onTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            }
            case -3: {
                service.onTransactionResult(QPOSService.TransactionResult.CANCEL);
                break;
            }
            case -4: {
                service.onError(QPOSService.Error.CMD_TIMEOUT);
                break;
            }
            case -5: {
                break;
            }
            case -6: {
                service.onError(QPOSService.Error.COMM_ERROR);
                break;
            }
            case -7: {
                service.onTransactionResult(QPOSService.TransactionResult.CARD_BLOCKED);
                break;
            }
            case -8: {
                service.onTransactionResult(QPOSService.TransactionResult.DECLINED);
                break;
            }
            case -9: {
                service.onTransactionResult(QPOSService.TransactionResult.APP_BLOCKED);
                break;
            }
            case -10: {
                service.onTransactionResult(QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS);
                break;
            }
            case -11: {
                service.onTransactionResult(QPOSService.TransactionResult.INVALID_ICC_DATA);
                break;
            }
            case -12: {
                service.onTransactionResult(QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS);
                break;
            }
            case -22: {
                service.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
                break;
            }
            case -13: {
                if (cardMode == 2) {
                    if(reversalData != null){
                        service.setReversalData(reversalData);
                    }
                    if(errorData != null){
                        service.setErrorData(errorData);
                    }
                    service.onTransactionResult(QPOSService.TransactionResult.DECLINED);
                } else if (cardMode == 4) {
                    service.onDoTradeResult(QPOSService.DoTradeResult.NFC_DECLINED, null);
                }
                break;
            }
            case -14: {
                if (cardMode == 2 && errorData != null) {
                    service.setErrorData(errorData);
                }
                service.onTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            }
            case -15: {
                service.onTransactionResult(QPOSService.TransactionResult.CAPK_FAIL);
                break;
            }
            case -16: {
                service.onTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            }
            case -18: {
                service.onTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            }
            case -19: {
                service.onTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            }
            case -20: {
                break;
            }
            case -21: {
                service.onDoTradeResult(QPOSService.DoTradeResult.TRY_ANOTHER_INTERFACE, null);
                break;
            }
            default: {
                service.onError(QPOSService.Error.UNKNOWN);
                break;
            }
        }
    }

    /**
     * 将联机结果返回到emv内核
     */
    public void importOnlineResult(String respCode, String tagField55) throws RemoteException {
        // The response code is given as hex and passed through Util.convertHexToString before
        // import. The response message and auth code are always empty.
        Bundle params = new Bundle();
        params.putString("respCode", Util.convertHexToString(respCode));
        params.putString("respMsg", "");
        params.putString("authCode", "");
        params.putString("field55", tagField55);
        trans.importOnlineResult(params);
    }

    /**
     * Passes the index string with a fixed first argument of 0; when trans is null nothing is
     * imported.
     */
    public void importAppSelection(String index) throws RemoteException {
        if(trans != null){
            trans.importAppSelection(0, index);
        }
    }

    /**
     * 拼接 C0、C2、C1、C7、C9
     */
    private String buildEncTlv(String encTag, String reversalData, boolean isOnline) {
        // The second argument, which callers fill with the EMV KSN, goes into C0 and the encrypted
        // data into C2. If either is null, or the format is not 30 or 50, the encrypted data is
        // returned unchanged. Any exception while building gives "".
        try {
            if (encTag == null || reversalData == null
                    || (!"30".equals(getFormatId()) && !"50".equals(getFormatId()))) {
                return encTag;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("C0").append(Util.intToHexStr2(reversalData.length() / 2).toUpperCase()).append(reversalData);
            String strEncTag = encTag;
            String c2;
            // A two-character length gets an 81 prefix, a longer one gets 82. For example, 400 hex
            // characters (200 bytes) give 81 plus the two-character length.
            String c2Len = Util.intToHexStr2(strEncTag.length() / 2);
            if (c2Len.length() == 2) {
                c2Len = "81" + c2Len;
            } else {
                c2Len = "82" + c2Len;
            }
            c2 = "C2" + c2Len + strEncTag;
            sb.append(c2);
            // PIN blocks are added only for an online PIN with a stored block, and only when the
            // caller passes isOnline true; onTransFinish never does. They are inserted in front,
            // so the order is C1 (only when a PIN KSN exists), C7, C9 (only after a PIN change),
            // then C0 and C2.
            if (!offline && pinBlock != null) {
                if (isOnline) {
                    String pinBlockTlv = "";
                    String pinKsnTlv = "";
                    if (this.pinKsn != null && this.pinKsn.length() > 0) {
                        //如果ksn的长度大于零，才加上这个电文，否则不加上，所以解析时也要注意过滤
                        pinKsnTlv = "C1" + Util.intToHexStr2(this.pinKsn.length() / 2).toUpperCase() + this.pinKsn;
                    }
                    pinBlockTlv = "C7" + Util.intToHexStr2(pinBlock.length() / 2).toUpperCase() + pinBlock;
                    String extraContent = "";
                    if (this.extraTlv != null) {
                        extraContent = "C9" + Util.intToHexStr2(this.extraTlv.length() / 2).toUpperCase() + this.extraTlv;
                    }
                    sb.insert(0, pinKsnTlv + pinBlockTlv + extraContent);
                }
            }

            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds tag C4 from the masked PAN. An odd length is padded with F before the byte length is
     * taken, and the mask characters then become F. For example, 15 characters become 16, written
     * with length 8. An empty or null PAN gives "".
     */
    private String buildC4Tlv(String cardNo) {
        String tlvC4Data = "";
        if (!TextUtils.isEmpty(cardNo)) {
            cardNo = cardNo.length() % 2 == 0 ? cardNo : (cardNo + "F");
            tlvC4Data = "C4" + Util.intToHexStr2(cardNo.length() / 2) + cardNo.replace('*', 'F');
        }
        return tlvC4Data;
    }

    /**
     * 取MAG交易信息
     */
    private void buildMagData(Bundle extras) {
        // Copies track, PAN and random-number data from the kernel bundle into transFields, along
        // with the current PIN block and KSN, turning nulls into "". It then clears pinBlock and
        // pinKsn, so a later buildEncTlv or buildOnlineData sees no PIN.
        Tip.i("this is build mag data");
        String track1 = extras.getString("encTrack1");
        int track1Len = extras.getInt("track1Length");

        String track2 = extras.getString("encTrack2");
        int track2Len = extras.getInt("track2Length");

        String track3 = extras.getString("encTrack3");
        int track3Len = extras.getInt("track3Length");

        String panEnted = extras.getString("maskedPAN");
        // The KSN is read here under the key "trackKsn", while buildOnlineData reads "trackksn".
        String ksn = extras.getString("trackKsn");
        String expiryDate = extras.getString("expiryDate");
        String cardHolderName = extras.getString("cardholderName");
        String serviceCode = extras.getString("serviceCode");
        String encPan = extras.getString("encPAN");
        String partialTrack = extras.getString("partialTrack");
        String trackRandomNumber = extras.getString("trackRandomNumber");
        String pinRandomNumber = extras.getString("pinRandomNumber");

        transFields.put("formatID", getFormatId());
        transFields.put("maskedPAN", panEnted == null ? "" : panEnted);
        transFields.put("expiryDate", expiryDate == null ? "" : expiryDate);
        transFields.put("cardholderName", cardHolderName == null ? "" : cardHolderName);
        transFields.put("serviceCode", serviceCode == null ? "" : serviceCode);
        transFields.put("track1Length", String.valueOf(track1Len));
        transFields.put("track2Length", String.valueOf(track2Len));
        transFields.put("track3Length", String.valueOf(track3Len));
        transFields.put("encTrack1", track1 == null ? "" : track1);
        transFields.put("encTrack2", track2 == null ? "" : track2);
        transFields.put("encTrack3", track3 == null ? "" : track3);
        transFields.put("encTracks", (track2 == null ? "" : track2) + (track3 == null ? "" : track3));
        transFields.put("trackksn", ksn == null ? "" : ksn);
        transFields.put("pinKsn", pinKsn == null ? "" : pinKsn);
        transFields.put("pinBlock", pinBlock == null ? "" : pinBlock);
        transFields.put("encPAN", encPan == null ? "" : encPan);
        transFields.put("partialTrack", partialTrack == null ? "" : partialTrack);
        transFields.put("trackRandomNumber", trackRandomNumber == null ? "" : trackRandomNumber);
        transFields.put("pinRandomNumber", pinRandomNumber == null ? "" : pinRandomNumber);
        // Cleared after copying so the PIN from this card is not carried into later data built by
        // this instance.
        this.pinKsn = null;
        this.pinBlock = null;
    }
}
