/*
 * Adapts the QPOSService API to an Android service reached over AIDL. openUart binds it;
 * onServiceConnected fetches the remote interfaces, builds the helper objects and reports the
 * device connected. Most public calls check the connected flag, copy their arguments into
 * pending-command fields and call startCommand, which refuses work while the busy flag is set, or
 * else sets it and runs dispatchCommand on a TaskExecutor thread. dispatchCommand reads those
 * fields and calls a remote interface or a helper; results come back through the notify methods,
 * many of which clear the busy flag through finishCommand before calling the listener.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.gardazo.sdkdevservice.aidl.cardreader.SDKCardReader;
import com.gardazo.sdkdevservice.aidl.deviceInfo.SDKDeviceInfo;
import com.gardazo.sdkdevservice.aidl.deviceManager.SDKDeviceManager;
import com.gardazo.sdkdevservice.aidl.deviceService.SDKDeviceService;
import com.gardazo.sdkdevservice.aidl.emv.SDKEmv;
import com.gardazo.sdkdevservice.aidl.iccard.SDKIccard;
import com.gardazo.sdkdevservice.aidl.ped.SDKPed;
import com.gardazo.sdkdevservice.aidl.trans.SDKTrans;
import com.gardazo.xpos.AmountController;
import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Tip;
import com.gardazo.xpos.Util;
import com.gardazo.xpos.bean.emvCofig.AppConfig;
import com.gardazo.xpos.bean.emvCofig.CapkConfig;
import com.gardazo.xpos.bean.emvCofig.EmvConfigParser;
import com.gardazo.xpos.bean.emvCofig.inter.EmvConfigItem;
import com.gardazo.xpos.utils.TaskExecutor;
import com.gardazo.xpos.utils.TlvCipher;
import com.gardazo.xpos.utils.TlvEntry;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Smart POS implementation of the QPOS service.
 * Uses the SDK Dev Service AIDL interface.
 */
public class SmartQPOSService extends QPOSService {

    // command codes handled by dispatchCommand
    private static final int CMD_DO_TRADE = 30001;
    /**
     * The codes are only recorded in lastCommand and compared inside dispatchCommand; nothing in
     * this class sends them to the service, so each only has to be distinct from the others.
     */
    private static final int CMD_GET_QPOS_ID = 30005;
    private static final int CMD_POWER_ON_ICC = 30012;
    private static final int CMD_POWER_OFF_ICC = 30013;
    private static final int CMD_SEND_APDU = 30014;
    private static final int CMD_UPDATE_EMV_APP = 30021;
    private static final int CMD_UPDATE_EMV_CAPK = 30022;
    private static final int CMD_SET_MASTER_KEY = 30027;
    private static final int CMD_UPDATE_FIRMWARE = 30032;
    private static final int CMD_POWER_ON_NFC = 30047;
    private static final int CMD_EXCHANGE_APDU_NFC = 30048;
    private static final int CMD_POWER_OFF_NFC = 30049;
    private static final int CMD_GET_PIN_INPUT = 300089;
    private static final int CMD_START_PIN_ENTRY = 300090;
    private static final int CMD_SELECT_EMV_APP = 300137;
    private static final int CMD_SEND_ONLINE_RESULT = 300138;
    private static final int CMD_UPDATE_WORK_KEY = 300139;
    private static final int CMD_UPDATE_IPEK = 300140;
    private static final int CMD_CANCEL_TRADE = 300141;

    // singleton instance for smart mode specific operations
    private static volatile SmartQPOSService instance;
    private static SmartQPOSService legacyInstance;

    /**
     * True once bindService has succeeded or onServiceConnected has run; notifyQposDisconnected
     * and onServiceDisconnected clear it. bindSdkService uses it to choose between binding and
     * just reporting connected again.
     */
    private boolean sdkBound;
    /**
     * Written by setTransTypeValue and, as a side effect, by mapTransactionType, which does not
     * always store the value it returns: PBOCLOG stores 0 here but returns 242.
     */
    private int transTypeCode;
    /**
     * Set by doCheckCard and by setDoTradeMode, and exposed through isCheckCardNoPin.
     */
    private boolean checkCardNoPin;
    /**
     * isPosConnected returns this, and almost every public command returns early while it is
     * false; it becomes true only through setPosExistFlag, which notifyQposConnected calls.
     */
    private boolean qposPresent = false;
    private boolean randomKeyboard = true;
    /**
     * AIDs that selectEmvApp(int) indexes into, so that index must lie within the list last passed
     * to setEmvAppList.
     */
    private List<String> emvAppList = new ArrayList<String>();
    /**
     * Busy flag: startCommand sets it and refuses new commands while it is set; finishCommand
     * clears it, and most notify methods call finishCommand.
     */
    private boolean tradeInProgress = false;
    private int extraState;

    /**
     * Only stored by setCvmPinTryLimit and returned by getCvmPinTryLimit; nothing else in this
     * class reads it.
     */
    private int cvmPinTryLimit = 0;
    private boolean onlinePin = false;
    /**
     * Used until doTrade(Hashtable) or setAmount replaces it; both overwrite it with whatever they
     * are given, null included.
     */
    protected String currencyCode = "0156";
    /**
     * volatile, so a state written on one thread, such as SET from setKeyboardLayout, is seen by
     * another thread calling getEmvTradeState.
     */
    protected volatile EmvTradeState emvTradeState = EmvTradeState.WAITING;
    protected KeyMode keyMode = KeyMode.TDES2;

    /**
     * Holds the code last passed to startCommand; cancellations and app selections dispatched
     * directly while busy do not change it.
     */
    private int lastCommand = 0;
    /**
     * Passed to finishInputEmvc when CMD_GET_PIN_INPUT runs; starts true and is changed only by
     * enablePinBypass.
     */
    private boolean pinBypassEnabled = true;
    /**
     * Mode number from setCardTradeMode; the default 7 equals the value every swipe-tap-insert
     * variant maps to.
     */
    private int cardTradeMode = 7;

    public int getPanMaskPrefix() {
        return panMaskPrefix;
    }

    private int panMaskPrefix = 6;

    public int getPanMaskSuffix() {
        return panMaskSuffix;
    }

    private int panMaskSuffix = 4;

    private int updateProgress;

    // parameters of the pending command
    protected int timeout;
    /**
     * Shared by trades, PIN entry, master key, work key and IPEK commands: each writes it before
     * startCommand, so it holds the index of the last command prepared.
     */
    protected int keyIndex;
    protected int pinInputLength;
    protected int pinFormat;
    protected int transType;
    protected long amount;
    protected long cashbackAmount;
    protected String transactionTime;
    protected String pinCardNumber;
    protected String pinCardData;
    protected String pinPromptData;
    protected String firmwarePath;
    protected String nfcBatchData;
    private String pendingData;
    private String apduCommand;
    private String selectedAppAid;
    /**
     * Value of tag 8A taken by sendOnlineProcessResult and handed with authMessage to
     * importOnlineResult.
     */
    private String authCode;
    /**
     * Starts empty and keeps its previous value when the online result text has 8 characters or
     * fewer.
     */
    private String authMessage = "";
    /**
     * Bytes stored by setKeyboardLayout, either directly or from the hex text given to pinMapSync,
     * and returned by getKeyboardLayout.
     */
    private byte[] keyboardLayout;
    /**
     * Pending operation and TLV text shared by CMD_UPDATE_EMV_APP and CMD_UPDATE_EMV_CAPK; the
     * update methods fill them and dispatchCommand reads them.
     */
    private EMVDataOperation emvDataOperation;
    private String emvData;
    private String masterKeyValue;
    private String masterKeyCheck;
    /**
     * The IPEK commands put the track KSN, IPEK and check value in ipekValue1 to ipekValue3; the
     * work-key commands reuse ipekValue2 and ipekValue3 for their third and fourth keys.
     */
    private String ipekValue1;
    private String ipekValue2;
    private String ipekValue3;
    /**
     * The IPEK commands store the EMV KSN, IPEK and check value in trackIpekValue1 to
     * trackIpekValue3.
     */
    private String trackIpekValue1;
    private String trackIpekValue2;
    private String trackIpekValue3;
    /**
     * The IPEK commands store the PIN KSN here and the PIN IPEK and its check value in workKey1
     * and workKey2.
     */
    private String emvIpekValue1;
    /**
     * Work-key commands put their first two keys in workKey1 and workKey2 and their last two in
     * workKey3 and workKey4.
     */
    private String workKey1;
    private String workKey2;
    private String workKey3;
    private String workKey4;

    private boolean isPosConnected() {
        return qposPresent;
    }

    public void setPosExistFlag(boolean flag) {
        this.qposPresent = flag;
    }

    /**
     * The device is marked present only when a listener exists; with none set, the present flag
     * stays false and later commands return without doing anything.
     */
    public void notifyQposConnected() {
        Tip.d("onRequestQposConnected");
        if (this.listener != null) {
            setPosExistFlag(true);
            this.listener.onRequestQposConnected();
        } else {
            Tip.e("onRequestQposConnected; listener is null");
        }
    }

    /**
     * Writes the flag startCommand checks; finishCommand clears it through here.
     */
    public void setTradeFlag(boolean active) {
        DebugLog.logFlag("setTradeFlag;;;;;;;;;;;;;;;;;; ", active);
        this.tradeInProgress = active;
    }


    /**
     * sdkBound is cleared before the listener check, so the next bindSdkService binds again even
     * with no listener, while the present flag is cleared only when a listener is set.
     */
    public void notifyQposDisconnected() {
        sdkBound = false;
        if (this.listener != null) {
            setPosExistFlag(false);
            this.listener.onRequestQposDisconnected();
        } else {
            Tip.e("onRequestQposDisconnected; listener is null");
        }
    }

    // SDKService
    public SDKDeviceService deviceService;
    /**
     * Each remote handle is obtained from deviceService in onServiceConnected and is null before
     * that.
     */
    private SDKDeviceManager deviceManager;
    private SDKCardReader cardReaderService;
    private SDKDeviceInfo deviceInfo;
    private SDKEmv emvService;
    protected SDKPed pedService;
    private SDKIccard iccardService;
    private SDKTrans transService;

    // SDKService activities
    protected DeviceInfoReader qposInfoHandler;
    /**
     * Built in initServices around this object; sdkTradeHandler stays null until the service
     * connects, which startCommand and several dispatchCommand branches check.
     */
    protected SdkTransactionHelper sdkTradeHandler;
    protected PedKeyManager keyHandler;
    protected FirmwareUpdater firmwareHandler;
    private CardReaderWrapper tradeHandler;

    /**
     * Lazily creates the shared object with double-checked locking on the class; instance is
     * volatile so other threads see it fully built. The context is only checked for null, not
     * stored, and unbindService resets instance so a later call builds a new object.
     */
    public static SmartQPOSService getInstance2(Context context) {
        if (context == null) {
            Tip.w("SmartQPOSService getInstance; context null");
            throw new IllegalArgumentException("Exception: context cont null");
        }
        if (instance == null) { // double-checked locking
            synchronized (SmartQPOSService.class) {
                if (instance == null) {
                    Tip.d("[SmartQPOSService] SmartQPOSService getInstance() == null");
                    instance = new SmartQPOSService();
                }
            }
        }
        Tip.d("SmartQPOSService: " + instance);
        return instance;
    }

    /**
     * Uses deviceManager, which is assigned only in onServiceConnected, so it must run after that;
     * level 4 is set while Tip.isTesting holds and 0 otherwise, and a remote failure is rethrown
     * unchecked.
     */
    public void applyLogLevel() {
        try {
            if (Tip.isTesting) {
                deviceManager.setLogLevel(4);
            } else {
                deviceManager.setLogLevel(0);
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public void setEmvTradeState(EmvTradeState state) {
        this.emvTradeState = state;
    }

    @Override
    public Hashtable<String, String> anlysEmvIccData(String arg2) {
        // Delegates to sdkTradeHandler, which exists only after initServices has run.
        return sdkTradeHandler.parseIccData(arg2);
    }

    public void setEmvAppList(List<String> apps) {
        this.emvAppList = apps;
    }

    @Override
    public void buildPinBLock(String Masterkey, String workkey, int keyType, int keyid,
                              int format, String Formatkey2,
                              String cardPan) {
        // The PIN fields are stored and the seven-argument updateWorkKey is reused, so workKey1
        // and ipekValue2 both get Masterkey, workKey2 and ipekValue3 both get workkey, and keyid
        // becomes the key index.
        this.pinCardNumber = cardPan;
        this.keyIndex = keyid;
        this.pinFormat = format;
        this.pinCardData = Formatkey2;
        updateWorkKey(Masterkey, workkey, Masterkey, workkey, "", "", keyid);
    }

    @Override
    public void cancelSelectEmvApp() {
        if (!isPosConnected()) {
            return;
        }
        try {
            // Answers a pending application selection with code -3 and no AID, then marks the
            // state CANCEL; selectEmvApp(int) answers with 0 and an AID instead.
            transService.importAppSelection(-3, null);
            setEmvTradeState(SmartQPOSService.EmvTradeState.CANCEL);
        } catch (RemoteException remoteException) {
            onError(Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    @Override
    public void cancelSetAmount() {
        amountController.cancel();
    }

    @Override
    public void cancelTrade() {
        // While another command holds the busy flag, the cancel is dispatched on the caller's
        // thread so startCommand's busy check cannot refuse it; otherwise it runs as a normal
        // queued command and sets the flag itself.
        if (isTradeInProgress()) {
            dispatchCommand(CMD_CANCEL_TRADE);
            return;
        }
        startCommand(CMD_CANCEL_TRADE);
    }

    @Override
    public void closeUart() {
        unbindService();
    }

    private void unbindService() {
        Tip.d("unbindSDKService = ");
        // Only a bound connection with a live deviceService is unbound, but the listener hears of
        // the disconnect in both branches. Nulling instance makes getInstance2 create a new object
        // next time.
        if (sdkBound && this.serviceConnection != null && deviceService != null) {
            Tip.d("unbindSDKService = 11111111111");
            Intent ewt = new Intent();
            ewt.setPackage("com.gardazo.sdkservice");
            ewt.setAction("com.gardazo.SDKDevService");
            mContext.unbindService(this.serviceConnection);
            this.deviceService = null;
            instance = null;
            mContext = null;
            this.notifyQposDisconnected();
        }else {
            this.notifyQposDisconnected();
        }
    }

    @Override
    public void doCheckCard(int arg1) {
        // Card check with the given timeout and key index 0.
        doCheckCard(arg1, 0);
    }

    @Override
    public void doCheckCard(int arg21, int arg22) {
        // The arguments swap places on the way to doTrade: arg21 is the timeout and arg22 the key
        // index, so doCheckCard(30, 1) trades with key index 1 and timeout 30. checkCardNoPin is
        // set before the trade starts.
        checkCardNoPin = true;
        doTrade(arg22,arg21);
    }
    public void setCheckCardNoPin(boolean arg2) {
        this.checkCardNoPin = arg2;
    }

    @Override
    public void doTrade(int timeout) {
        doTrade(0, timeout);
    }

    @Override
    public void doTrade(int keyIndex, int timeout) {
        // Only timeout and key index are stored; amount, currency and type keep what earlier
        // setAmount, updateAmount or doTrade calls left, and the dispatched trade proceeds only if
        // amountController.awaitConfirmation returns true.
        if (!isPosConnected()) {
            return;
        }
        this.timeout = timeout;
        this.keyIndex = keyIndex;
        startCommand(CMD_DO_TRADE);
    }

    @Override
    public void doTrade(Hashtable<String, Object> opts) {
        if (!isPosConnected()) {
            return;
        }
        // timeout and keyIndex are unboxed from the table, so both must be present as Integer
        // values or an exception is thrown before any field changes.
        String random = (String) opts.get("random");
        String GbParamString = (String) opts.get("extraData");
        String amount = (String) opts.get("amount");
        String cashbackAmount = (String) opts.get("cashbackAmount");
        int timeout = (int) opts.get("timeout");
        TransactionType trantype = (TransactionType) opts.get("transactionType");
        String currencyCode = (String) opts.get("currencyCode");
        String transactionTime = (String) opts.get("TransactionTime");
        int keyIndex = (int) opts.get("keyIndex");
        CardTradeMode cardTradeMode = (CardTradeMode) opts.get("cardTradeMode");
        this.timeout = timeout;
        this.transactionTime = transactionTime;
        this.keyIndex = keyIndex;
        if (cardTradeMode != null) {
            setCardTradeMode(cardTradeMode);
        }
        // transType must be set before updateAmount, because validateAmount accepts a zero amount
        // only for the codes 49, 41 and 5. updateAmount's confirm or cancel on amountController
        // happens before the queued trade checks awaitConfirmation.
        this.transType = mapTransactionType(trantype);
        this.currencyCode = currencyCode;
        updateAmount(amount, cashbackAmount);
        startCommand(CMD_DO_TRADE);
    }

    @Override
    public void doUpdateIPEKOperation(String groupIndex, String trackKsn,
                                      String trackIpek, String trackIpekCheckValue, String emvKsn,
                                      String emvIpek, String emvIpekCheckValue, String pinKsn,
                                      String pinIpek, String pinIpekCheckValue) {
        if (!isPosConnected()) {
            return;
        }
        // A null or empty group index means key index 0; a non-numeric one throws
        // NumberFormatException from Integer.valueOf. Unlike updateIPEKOperationByKeyType, every
        // value is stored as given, empty or null included.
        if (groupIndex != null && !groupIndex.equals("")) {
            this.keyIndex = Integer.valueOf(groupIndex);
        } else {
            this.keyIndex = 0;
        }
        this.ipekValue1 = trackKsn;
        this.ipekValue2 = trackIpek;
        this.ipekValue3 = trackIpekCheckValue;
        this.trackIpekValue1 = emvKsn;
        this.trackIpekValue2 = emvIpek;
        this.trackIpekValue3 = emvIpekCheckValue;
        this.emvIpekValue1 = pinKsn;
        this.workKey1 = pinIpek;
        this.workKey2 = pinIpekCheckValue;
        startCommand(CMD_UPDATE_IPEK);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getKeyCheckValue(int keyIndex, QPOSService.CHECKVALUE_KEYTYPE checkvalue_keytype) {
        if (!isPosConnected()) {
            return;
        }
        // One Bundle is reused for seven check-value reads: keyStruct 0 with keyType 0, 1, 2 for
        // the three DUKPT entries, then keyStruct 1 with keyType 1, 2, 5, 3 for the four MKSK
        // entries, each asking for 3 bytes. The three KSNs then come from dukptGetKSN with types
        // 0, 1 and 2.
        String key_kcv;
        Bundle key_bundle = new Bundle();
        Hashtable hashtable = new Hashtable();
        key_bundle.putInt("keyIndex", keyIndex);
        key_bundle.putInt("kcvLen", 3);
        if (pedService == null) {
            onError(Error.UNKNOWN);
            return;
        }
        key_bundle.putInt("keyStruct", 0);
        key_bundle.putInt("keyType", 0);
        try {
            key_kcv = Util.byteArray2Hex(pedService.getKcv(key_bundle));
            // A null hex result is stored as an empty string, since Hashtable rejects null values.
            hashtable.put("DUKPT_PIN_IPEK_KCV", key_kcv == null ? "" : key_kcv);
            key_bundle.putInt("keyType", 1);
            key_kcv = Util.byteArray2Hex(pedService.getKcv(key_bundle));
            hashtable.put("DUKPT_EMV_IPEK_KCV", key_kcv == null ? "" : key_kcv);
            key_bundle.putInt("keyType", 2);
            key_kcv = Util.byteArray2Hex(pedService.getKcv(key_bundle));
            hashtable.put("DUKPT_TRK_IPEK_KCV", key_kcv == null ? "" : key_kcv);
            // keyStruct must switch to 1 before the MKSK reads; the reused bundle keeps every
            // earlier put, so within one group only keyType changes between reads.
            key_bundle.putInt("keyStruct", 1);
            key_bundle.putInt("keyType", 1);
            key_kcv = Util.byteArray2Hex(pedService.getKcv(key_bundle));
            hashtable.put("MKSK_TMK_KCV", key_kcv == null ? "" : key_kcv);
            key_bundle.putInt("keyType", 2);
            key_kcv = Util.byteArray2Hex(pedService.getKcv(key_bundle));
            hashtable.put("MKSK_PIK_KCV", key_kcv == null ? "" : key_kcv);
            key_bundle.putInt("keyType", 5);
            key_kcv = Util.byteArray2Hex(pedService.getKcv(key_bundle));
            hashtable.put("MKSK_TDK_KCV", key_kcv == null ? "" : key_kcv);
            key_bundle.putInt("keyType", 3);
            key_kcv = Util.byteArray2Hex(pedService.getKcv(key_bundle));
            hashtable.put("MKSK_MCK_KCV", key_kcv == null ? "" : key_kcv);
            key_kcv = Util.byteArray2Hex(pedService.dukptGetKSN(keyIndex, 0, 1));
            hashtable.put("DUKPT_PIN_KSN", key_kcv == null ? "" : key_kcv);
            key_kcv = Util.byteArray2Hex(pedService.dukptGetKSN(keyIndex, 1, 1));
            hashtable.put("DUKPT_EMV_KSN", key_kcv == null ? "" : key_kcv);
            key_kcv = Util.byteArray2Hex(pedService.dukptGetKSN(keyIndex, 2, 1));
            hashtable.put("DUKPT_TRK_KSN", key_kcv == null ? "" : key_kcv);
        } catch (RemoteException ex) {
            // Any remote failure stops the reads and reports the error, so the listener receives
            // no table at all rather than a partial one.
            onError(Error.REMOTE_SERVICE_EXCEPTION);
            return;
        }
        listener.onGetKeyCheckValue(hashtable);
        Tip.i("sdk key kcv = " + hashtable);
    }

    @Override
    public Hashtable<String, String> getNFCBatchData() {
        if (!isPosConnected()) {
            return null;
        }
        // An empty table comes back when no batch data is held; null only when disconnected.
        Hashtable<String, String> result = new Hashtable<String, String>();
        if (nfcBatchData != null) {
            result.put("tlv", nfcBatchData);
        }
        return result;
    }

    @Override
    public void getPinInput(int pinType, int keyIndex, int format, String cardNo, String pinBlock, String customMsg, int timeout) {
        if (!isPosConnected()) {
            return;
        }
        // When CMD_GET_PIN_INPUT runs, card number, format, key index, PIN block, timeout and
        // pinBypassEnabled are passed to finishInputEmvc.
        this.pinInputLength = pinType;
        this.keyIndex = keyIndex;
        this.pinFormat = format;
        this.pinCardNumber = cardNo;
        this.pinCardData = pinBlock;
        this.pinPromptData = customMsg;
        this.timeout = timeout;
        startCommand(CMD_GET_PIN_INPUT);
    }

    @Override
    public void getQposId() {
        if (!isPosConnected()) {
            return;
        }
        startCommand(CMD_GET_QPOS_ID);
    }

    @Override
    public void getQposInfo() {
        if (!isPosConnected()) {
            return;
        }
        try {
            // Runs on the caller's thread, not through startCommand, so it neither checks nor sets
            // the busy flag.
            qposInfoHandler.reportVersions();
        } catch (RemoteException arg2) {
            this.onError(Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    public int getCardTradeModeValue() {
        return cardTradeMode;
    }

    public EmvTradeState getEmvTradeState() {
        return emvTradeState;
    }

    public SDKCardReader getCardReader() {
        return cardReaderService;
    }

    @Override
    public Hashtable<String, String> getICCTag(EncryptType encryptType, int cardType, int tlvLen, String taglist) {
        // Both overloads drop the encryption type and card type and forward only the length and
        // tag list.
        return getICCTag(tlvLen, taglist);
    }

    @Override
    public Hashtable<String, String> getICCTag(int cardType, int tlvLen, String taglist) {
        return getICCTag(tlvLen, taglist);
    }

    @Override
    public Hashtable<String, String> getICCTag(int tagCount, String taglist) {
        if (!isPosConnected()) {
            return null;
        }
        // tagCount must equal the number of parsed tags or an empty table comes back; e.g. with
        // tagCount 2 and a list parsing to 9F26 and 9F27, the ints 40742 and 40743 are requested
        // from getKernelTlv.
        List<TlvEntry> tags = TlvCipher.parseTagList(taglist);
        Hashtable<String, String> result = new Hashtable<String, String>();
        if (tags.size() != tagCount) {
            return result;
        }
        int[] tagValues = new int[tagCount];
        for (int index = 0; index < tagCount; index++) {
            // Each tag text is read as hexadecimal, so a tag that is not valid hex throws
            // NumberFormatException.
            tagValues[index] = Integer.parseInt(tags.get(index).tag, 16);
        }
        result.put("tlv", getKernelTlv(tagValues));
        return result;
    }

    @Override
    public boolean isCardExist(int cardType) {
        try {
            if (isPosConnected()) {
                if (iccardService != null) {
                    // The detection is reported both to the listener and as the return value; a
                    // remote failure gives false both ways.
                    boolean flag = iccardService.detect(4);
                    this.notifyCardExist(flag);
                    return flag;
                } else {
                    this.onError(Error.UNKNOWN);
                    return false;
                }
            } else {
                this.notifyQposDisconnected();
                return false;
            }
        } catch (RemoteException arg2) {
            this.onError(Error.REMOTE_SERVICE_EXCEPTION);
            this.notifyCardExist(false);
            return false;
        }
    }

    @Override
    public boolean isIdle() {
        return !this.isTradeInProgress();
    }

    // the mode name is compared with numbers, so every check falls through to 1
    public int getKeyModeValue() {
        if (this.keyMode.name().equals(1)) {
            return 1;
        }
        if (this.keyMode.name().equals(2)) {
            return 2;
        }
        if (this.keyMode.name().equals(4)) {
            return 4;
        }
        if (this.keyMode.name().equals(5)) {
            return 5;
        }
        if (this.keyMode.name().equals(6)) {
            return 6;
        }
        if (this.keyMode.name().equals(7)) {
            return 7;
        }
        if (this.keyMode.name().equals(8)) {
            return 8;
        }
        return 1;
    }

    @Override
    public void openUart() {
        // The present flag is cleared first, so commands are refused until onServiceConnected
        // reports the connection again; if already bound, bindSdkService reports connected at
        // once.
        setPosExistFlag(false);
        bindSdkService();
    }

    @Override
    public void pinMapSync(String layoutData, int countDown) {
        this.timeout = countDown;
        // The layout arrives as hex text; storing it also moves emvTradeState to SET.
        setKeyboardLayout(Util.HexStringToByteArray(layoutData));
    }

    public void powerOnIccCard(int timeout) {
        if (!isPosConnected()) {
            return;
        }
        this.timeout = timeout;
        this.startCommand(CMD_POWER_ON_ICC);
    }

    @Override
    public void powerOffIcc() {
        if (!isPosConnected()) {
            return;
        }
        this.startCommand(CMD_POWER_OFF_ICC);
    }

    @Override
    public void powerOffNFC() {
        if (!isPosConnected()) {
            return;
        }
        this.startCommand(CMD_POWER_OFF_NFC);
    }

    @Override
    public void powerOnNFC(int arg21) {
        if (!isPosConnected()) {
            return;
        }
        this.timeout = arg21;
        this.startCommand(CMD_POWER_ON_NFC);
    }

    // Service Wrapper lifecycle methods
    public void initServices() {
        // Runs from onServiceConnected after the remote handles are assigned, so applyLogLevel can
        // use deviceManager; each new connection replaces every helper.
        this.qposInfoHandler = new DeviceInfoReader(this);
        this.amountController = new AmountController(this);
        this.sdkTradeHandler = new SdkTransactionHelper(this);
        this.keyHandler = new PedKeyManager(this);
        this.firmwareHandler = new FirmwareUpdater(this);
        this.tradeHandler = new CardReaderWrapper(this);
        this.applyLogLevel();
    }

    @Override
    public void selectEmvApp(int index) {
        if (!isPosConnected()) {
            return;
        }
        try {
            // Answers a pending selection directly with the AID at that index; an index outside
            // emvAppList throws IndexOutOfBoundsException.
            transService.importAppSelection(0, emvAppList.get(index));
            setEmvTradeState(EmvTradeState.SET);
        } catch (RemoteException deviceException) {
            onError(Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    @Override
    public void selectEmvApp(String aid) {
        // The AID is stored before dispatch; while busy it is dispatched on the caller's thread so
        // it is not refused with DEVICE_BUSY.
        this.selectedAppAid = aid;
        if (isTradeInProgress()) {
            dispatchCommand(CMD_SELECT_EMV_APP);
            return;
        }
        startCommand(CMD_SELECT_EMV_APP);
    }

    @Override
    public void sendApdu(String hexApduCommand) {
        if (!isPosConnected()) {
            return;
        }
        this.apduCommand = hexApduCommand;
        startCommand(CMD_SEND_APDU);
    }

    @Override
    public void sendApduByNFC(String apduStr) {
        if (!isPosConnected()) {
            return;
        }
        this.apduCommand = apduStr;
        startCommand(CMD_EXCHANGE_APDU_NFC);
    }

    @Override
    public void sendOnlineProcessResult(String arg4) {
        if (arg4 == null || "".equals(arg4)) {
            onError(Error.INPUT_INVALID_FORMAT);
            return;
        }

        // When the text parses to at least one TLV, tag 8A supplies authCode; when it parses to
        // nothing, authCode keeps its value from an earlier call.
        List<TlvEntry> tlvs = TlvCipher.parse(arg4);

        if (tlvs != null) {
            if (tlvs.size() > 0) {
                // If tag 8A is absent, the input is reported as invalid.
                TlvEntry authEntry = TlvCipher.find(tlvs, "8A");
                if (authEntry == null) {
                    onError(Error.INPUT_INVALID_FORMAT);
                    return;
                }
                authCode = authEntry.value;
            }
        }
        // If the element is not found, the input is reported as invalid; input of 8
        // characters or fewer skips the cut and leaves authMessage as it was.
        int index = arg4.indexOf("8A02" + authCode);
        // The search expects the 8A element as "8A02" plus 4 value characters; e.g. when
        // "8A023030" starts at index 2, the prefix of 2 characters and the offset 10, just past
        // the value, go to DebugLog.appendTail.
        if (index < 0) {
            onError(Error.INPUT_INVALID_FORMAT);
            return;
        }
        if (arg4.length() > 8) {
            authMessage = DebugLog.appendTail(arg4, index + 8, new StringBuilder().append(arg4.substring(0, index)));
        }
        Tip.i("auth code = " + authCode + " msg = " + authMessage);
        if (sdkTradeHandler != null) {
            try {
                // The result is imported directly, not through startCommand, so it is accepted
                // while a trade holds the busy flag.
                sdkTradeHandler.importOnlineResult(authCode, authMessage);
            } catch (RemoteException arg3) {
                this.onError(Error.REMOTE_SERVICE_EXCEPTION);
            }
        }
    }

    @Override
    public void setAmount(String strAmount, String strCashBackAmount, String strcurrencyCode, TransactionType transactionType) {
        // Currency and type are stored before validation, so they change even when the amount is
        // rejected; transType must come first because validateAmount reads it.
        this.currencyCode = strcurrencyCode;
        this.transType = mapTransactionType(transactionType);
        if (this.validateAmount(strAmount)) {
            // A cashback that is not a number cancels the whole amount entry; an absent or empty
            // one becomes 0.
            if (strCashBackAmount != null && !strCashBackAmount.equals("")) {
                try {
                    this.cashbackAmount = Long.parseLong(strCashBackAmount);
                } catch (NumberFormatException arg3) {
                    this.onError(Error.INPUT_INVALID_FORMAT);
                    this.amountController.cancel();
                    return;
                }
            } else {
                this.cashbackAmount = 0;
            }

            this.amountController.confirm();
        } else {
            this.amountController.cancel();
        }
    }

    @Override
    public void setCardTradeMode(CardTradeMode cardTradeMode) {
        int mode;
        // Combined modes are sums of the single ones: swipe 1 plus insert 2 gives 3, insert 2 plus
        // tap 4 gives 6, and all three give 7, which is also the default.
        switch (cardTradeMode) {
            case ONLY_SWIPE_CARD:
                mode = 1;
                break;
            case ONLY_INSERT_CARD:
                mode = 2;
                break;
            case ONLY_TAP_CARD:
                mode = 4;
                break;
            case SWIPE_INSERT_CARD:
                mode = 3;
                break;
            case TAP_INSERT_CARD:
            case TAP_INSERT_CARD_NOTUP:
                mode = 6;
                break;
            case SWIPE_TAP_INSERT_CARD:
            case SWIPE_TAP_INSERT_CARD_UNALLOWED_LOW_TRADE:
            case SWIPE_TAP_INSERT_CARD_NOTUP:
                mode = 7;
                break;
            default:
                mode = 7;
                break;
        }
        this.cardTradeMode = mode;
    }

    @Override
    public void setDoTradeMode(DoTradeMode doTradeMode) {
        this.doTradeMode = doTradeMode;
        // Only CHECK_CARD_NO_IPNUT_PIN sets checkCardNoPin; every other mode clears it.
        if (doTradeMode == DoTradeMode.CHECK_CARD_NO_IPNUT_PIN) {
            checkCardNoPin = true;
        } else {
            checkCardNoPin = false;
        }
    }

    @Override
    public void setFormatId(FORMATID id) {
        // Forwards the enum's id to setFormatId(String).
        setFormatId(id.id);
    }

    @Override
    public void setKeyboardLayout(byte[] layout) {
        this.keyboardLayout = layout;
        Tip.i("set the keybordlayout success");
        setEmvTradeState(SmartQPOSService.EmvTradeState.SET);
        Tip.i("set the keybordlayout setEmvTradeState " + this.emvTradeState);
    }

    @Override
    public void setMasterKey(String key, String checkValue) {
        this.setMasterKey(key, checkValue, 0);
    }

    @Override
    public void setTransTypeValue(String arg4) {
        // Parses decimal text; null or non-numeric input throws NumberFormatException, and any
        // later mapTransactionType call overwrites the value.
        this.transTypeCode = Integer.valueOf(arg4);
    }

    @Override
    public Hashtable<String, Object> syncGetQposId(int timeout) {
        // Answers synchronously and skips the connected check; before the service connects or when
        // the remote call fails it returns an empty table.
        if (this.qposInfoHandler != null) {
            try {
                return this.qposInfoHandler.getDeviceIds();
            } catch (RemoteException arg2) {
                this.onError(Error.REMOTE_SERVICE_EXCEPTION);
            }
        }
        return new Hashtable<String, Object>();
    }

    @Override
    public void updateAmount(String amount, String commodity) {
        // Same cashback rules as setAmount, but currency and type stay as they are, so the
        // transType from the last setAmount or doTrade decides whether a zero amount passes.
        if (this.validateAmount(amount)) {
            if (commodity != null && !commodity.equals("")) {
                try {
                    this.cashbackAmount = Long.parseLong(commodity);
                } catch (NumberFormatException arg3) {
                    this.onError(Error.INPUT_INVALID_FORMAT);
                    this.amountController.cancel();
                    return;
                }
            } else {
                this.cashbackAmount = 0;
            }

            this.amountController.confirm();
        } else {
            this.amountController.cancel();
        }
    }

    @Override
    public void updateEMVConfigByXml(String xmlString) {
        if (!isPosConnected()) {
            return;
        }
        try {
            // The XML text becomes bytes in the platform default charset; a failure escaping
            // updateEmvConfig is only logged and the listener hears nothing.
            updateEmvConfig(new ByteArrayInputStream(xmlString.getBytes()));
        } catch (Exception e) {
            DebugLog.logError(e, new StringBuilder("updateEmvConfig "));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateEmvConfig(InputStream stream) {
        ArrayList configs;
        try {
            // A parse failure and an empty list are reported at once; otherwise the items load on
            // a new thread and the result comes later from EmvConfigLoader. This path neither
            // checks nor sets the busy flag.
            configs = EmvConfigParser.parse(stream);
            Tip.d("config=====" + configs);
        } catch (IOException e) {
            notifyEmvConfigResult(false, "File parsing error");
            return;
        }
        if (configs != null && configs.size() >= 1) {
            EmvConfigLoader loader = new EmvConfigLoader(configs);
            new Thread(loader).start();
            return;
        }
        notifyEmvConfigResult(false, "Empty file");
    }

    @Override
    public void updateEmvAPPByTlv(EMVDataOperation operation, String data) {
        if (!isPosConnected()) {
            return;
        }

        if (emvService == null) {
            onError(Error.UNKNOWN);
            return;
        }

        // operation and data go into fields shared with updateEmvCAPKByTlv, which dispatchCommand
        // reads when the command runs.
        emvDataOperation = operation;
        this.emvData = data;
        startCommand(CMD_UPDATE_EMV_APP);
    }

    @Override
    public void updateEmvCAPKByTlv(EMVDataOperation operation, String data) {
        if (!isPosConnected()) {
            return;
        }
        if (emvService == null) {
            onError(Error.UNKNOWN);
            return;
        }
        this.emvDataOperation = operation;
        this.emvData = data;
        this.startCommand(CMD_UPDATE_EMV_CAPK);
    }

    @Override
    public void updateIPEKOperationByKeyType(String groupIndex, String trackKsn, String trackIpek, String trackIpekCheckValue,
                                             String emvKsn, String emvIpek,
                                             String emvIpekCheckValue, String pinKsn,
                                             String pinIpek, String pinIpekCheckValue) {
        if (!isPosConnected()) {
            return;
        }
        if (groupIndex != null && !groupIndex.equals("")) {
            this.keyIndex = Integer.valueOf(groupIndex);
        } else {
            this.keyIndex = 0;
        }
        // Each KSN, IPEK and check-value triple is kept only when all three parts are non-empty;
        // otherwise all three become empty strings, e.g. an EMV KSN with an empty EMV IPEK clears
        // the whole EMV triple.
        if (trackKsn != null && !trackKsn.equals("")
                && trackIpek != null && !trackIpek.equals("")
                && trackIpekCheckValue != null && !trackIpekCheckValue.equals("")) {
            this.ipekValue1 = trackKsn;
            this.ipekValue2 = trackIpek;
            this.ipekValue3 = trackIpekCheckValue;
        } else {
            this.ipekValue1 = "";
            this.ipekValue2 = "";
            this.ipekValue3 = "";
        }

        if (emvKsn != null && !emvKsn.equals("")
                && emvIpek != null && !emvIpek.equals("")
                && emvIpekCheckValue != null && !emvIpekCheckValue.equals("")) {
            this.trackIpekValue1 = emvKsn;
            this.trackIpekValue2 = emvIpek;
            this.trackIpekValue3 = emvIpekCheckValue;
        } else {
            this.trackIpekValue1 = "";
            this.trackIpekValue2 = "";
            this.trackIpekValue3 = "";
        }


        if (pinKsn != null && !pinKsn.equals("")
                && pinIpek != null && !pinIpek.equals("")
                && pinIpekCheckValue != null && !pinIpekCheckValue.equals("")) {
            this.emvIpekValue1 = pinKsn;
            this.workKey1 = pinIpek;
            this.workKey2 = pinIpekCheckValue;
        } else {
            this.emvIpekValue1 = "";
            this.workKey1 = "";
            this.workKey2 = "";
        }

        startCommand(CMD_UPDATE_IPEK);
    }

    @Override
    @SuppressLint("NewApi")
    public int updatePosFirmware(byte[] fileContent, String deviceAddr) {
        if (!isPosConnected()) {
            return 0;
        }
        // The image is written to a file named sp.bin via Util.saveFileToDownloads, and the
        // executor thread installs the saved path; the method returns 0 in every case.
        this.firmwarePath = Util.saveFileToDownloads(mContext, "sp.bin", fileContent);
        this.startCommand(CMD_UPDATE_FIRMWARE);
        return 0;
    }

    @Override
    public void updateWorkKey(String groupPin, String groupMac, int encFlag, int macFlag) {
        // encFlag becomes the key index and the third to sixth keys are empty strings.
        this.updateWorkKey(groupPin, groupMac, "", "", "", "", encFlag);
    }

    @Override
    public void updateWorkKey(String key1, String key2) {
        if (!isPosConnected()) {
            return;
        }
        // Key index 0 is used, and key1 and key2 are copied into both the work-key fields and
        // ipekValue2/ipekValue3, leaving the last two keys empty.
        this.keyIndex = 0;
        this.workKey1 = key1;
        this.workKey2 = key2;
        this.ipekValue2 = key1;
        this.ipekValue3 = key2;
        this.workKey3 = "";
        this.workKey4 = "";
        startCommand(CMD_UPDATE_WORK_KEY);
    }

    @Override
    public void updateWorkKey(String key1,
                              String key2,
                              String key3,
                              String key4,
                              String key5,
                              String key6) {
        this.updateWorkKey(key1, key2, key3, key4, key5, key6, 0);
    }

    @Override
    public void updateWorkKey(String key1, String key2, String key3, String key4,
                              String key5, String key6, int keyIndex) {
        if (!isPosConnected()) {
            return;
        }
        // Keys 1 and 2 go to workKey1/workKey2, 3 and 4 to ipekValue2/ipekValue3, 5 and 6 to
        // workKey3/workKey4; dispatchCommand passes them to updateWorkingKey in that order, so
        // each key keeps its argument position.
        this.keyIndex = keyIndex;
        this.workKey1 = key1;
        this.workKey2 = key2;
        this.ipekValue2 = key3;
        this.ipekValue3 = key4;
        this.workKey3 = key5;
        this.workKey4 = key6;
        startCommand(CMD_UPDATE_WORK_KEY);
    }

    public boolean isKeyboardSupported() {
        // false when the device info handle is missing or the remote call fails.
        if (deviceInfo != null) {
            try {
                return this.deviceInfo.isSupportKeyboard();
            } catch (RemoteException arg2) {
                return false;
            }
        } else {
            return false;
        }
    }

    public void setOnlinePin(boolean flag) {
        onlinePin = flag;
    }

    public void notifyReversalData(String data) {
        // Result callbacks of this form call finishCommand before the listener, so the listener
        // may start the next command from inside the callback without getting DEVICE_BUSY.
        finishCommand("onReturnReversalData");
        if (this.listener != null) {
            this.listener.onReturnReversalData(data);
        } else {
            Tip.e("onReturnReversalData; listener is null");
        }
    }

    /**
     * Runs the command prepared in the pending fields, normally on the TaskExecutor thread via
     * startCommand, though cancelTrade and selectEmvApp(String) call it on their own thread while
     * busy. It never clears the busy flag itself; that waits for a notify method calling
     * finishCommand.
     */
    private void dispatchCommand(int command) {
        if (command == CMD_DO_TRADE) {
            if (sdkTradeHandler != null) {
                Tip.i("go heere 1");
                // The trade starts only if awaitConfirmation returns true; otherwise CANCEL is
                // reported and notifyTransactionResult clears the busy flag.
                if (amountController.awaitConfirmation()) {
                    Tip.i("go heere 2");
                    onRequestTime();
                    try {
                        sdkTradeHandler.startTrans(keyIndex, amount, transactionTime, transType, currencyCode, cashbackAmount, timeout);
                        onRequestWaitingUser();
                    } catch (RemoteException arg2) {
                        onError(Error.REMOTE_SERVICE_EXCEPTION);
                    }
                } else {
                    notifyTransactionResult(TransactionResult.CANCEL);
                }
            }
        } else if (command == CMD_GET_PIN_INPUT) {
            try {
                this.sdkTradeHandler.finishInputEmvc(pinCardNumber, pinFormat, keyIndex, pinCardData, timeout, pinBypassEnabled);
            } catch (RemoteException arg2) {
                this.onError(Error.REMOTE_SERVICE_EXCEPTION);
            }
        } else if (command == CMD_START_PIN_ENTRY) {
            if (this.sdkTradeHandler != null) {
                try {
                    this.sdkTradeHandler.startPinEntry(pendingData, true);
                } catch (RemoteException arg2) {
                    this.onError(Error.REMOTE_SERVICE_EXCEPTION);
                }
            }
        } else if (command == CMD_POWER_ON_ICC) {
            tradeHandler.setCardType(timeout, 2);
        } else if (command == CMD_POWER_OFF_ICC) {
            tradeHandler.powerOffIcc();
        } else if (command == CMD_SEND_APDU) {
            tradeHandler.sendIccApdu(apduCommand);
        } else if (command == CMD_POWER_ON_NFC) {
            tradeHandler.setCardType(timeout, 4);
        } else if (command == CMD_EXCHANGE_APDU_NFC) {
            tradeHandler.sendRfApdu(apduCommand);
        } else if (command == CMD_POWER_OFF_NFC) {
            tradeHandler.closeCardReader();
        } else if (command == CMD_UPDATE_EMV_APP) {
            try {
                if (emvDataOperation == EMVDataOperation.Clear) {
                    notifyEmvResult(emvService.clearApp());
                } else if (emvDataOperation == EMVDataOperation.Add) {
                    notifyEmvResult(emvService.addApp(emvData));
                } else if (emvDataOperation == EMVDataOperation.Delete) {
                    notifyEmvResult(emvService.delApp(emvData));
                } else if (emvDataOperation == EMVDataOperation.AttainList) {
                    // Entries are joined with no separator, e.g. "A" and "B" give "AB"; a null
                    // list is reported as null.
                    List<String> appTagList = emvService.getAppList();
                    if (appTagList != null) {
                        StringBuffer appNameBuffer = new StringBuffer();
                        for (String s : appTagList) {
                            appNameBuffer.append(s);
                        }
                        notifyEmvListResult(appNameBuffer.toString());
                    } else {
                        notifyEmvListResult(null);
                    }
                } else if (emvDataOperation == EMVDataOperation.getEmv) {
                    // getEmv needs tag 9F06 in emvData; without it Objects.requireNonNull throws
                    // NullPointerException, which the RemoteException handler does not catch.
                    List<TlvEntry> tagArray = TlvCipher.parse(emvData);
                    assert tagArray != null;
                    TlvEntry rid = TlvCipher.find(tagArray, "9F06");
                    String val1 = Objects.requireNonNull(rid).value;
                    notifyEmvListResult(emvService.getApp(val1));
                }
            } catch (RemoteException ex) {
                onError(Error.REMOTE_SERVICE_EXCEPTION);
            }
        } else if (command == CMD_SELECT_EMV_APP) {
            if (sdkTradeHandler != null) {
                try {
                    sdkTradeHandler.importAppSelection(selectedAppAid);
                } catch (RemoteException arg2) {
                    this.onError(Error.REMOTE_SERVICE_EXCEPTION);
                }
            }

        } else if (command == CMD_SEND_ONLINE_RESULT) {
            if (sdkTradeHandler != null) {
                try {
                    sdkTradeHandler.importOnlineResult(authCode, authMessage);
                } catch (RemoteException arg2) {
                    this.onError(Error.REMOTE_SERVICE_EXCEPTION);
                }
            }
        } else if (command == CMD_UPDATE_EMV_CAPK) {
            try {
                if (emvDataOperation == EMVDataOperation.Clear) {
                    notifyEmvRidResult(emvService.clearCapk());
                } else if (emvDataOperation == EMVDataOperation.Add) {
                    notifyEmvRidResult(emvService.addCapk(emvData));
                } else if (emvDataOperation == EMVDataOperation.Delete) {
                    List<TlvEntry> tagArray = TlvCipher.parse(emvData);
                    assert tagArray != null;
                    TlvEntry rid = TlvCipher.find(tagArray, "9F06");
                    String val1 = Objects.requireNonNull(rid).value;
                    TlvEntry rid2 = TlvCipher.find(tagArray, "9F22");
                    String capk = Objects.requireNonNull(rid2).value;
                    // The 9F22 value is read as hexadecimal, e.g. "0A" becomes 10, and passed with
                    // the 9F06 value; both tags must be present in emvData.
                    notifyEmvRidResult(emvService.delCapk(val1, Integer.valueOf(capk, 16)));
                } else if (emvDataOperation == EMVDataOperation.AttainList) {
                    List<String> capkList = emvService.getCapkList();
                    if (capkList != null) {
                        StringBuffer sb = new StringBuffer();
                        for (String s : capkList) {
                            sb.append(s);
                        }
                        notifyEmvListResult(sb.toString());
                    } else {
                        notifyEmvListResult(null);
                    }
                } else if (emvDataOperation == EMVDataOperation.getEmv) {
                    List<TlvEntry> tagArray = TlvCipher.parse(emvData);
                    assert tagArray != null;
                    TlvEntry rid = TlvCipher.find(tagArray, "9F06");
                    String val1 = Objects.requireNonNull(rid).value;
                    TlvEntry rid2 = TlvCipher.find(tagArray, "9F22");
                    String capk = Objects.requireNonNull(rid2).value;
                    notifyEmvListResult(emvService.getCapk(val1, Integer.valueOf(capk, 16)));
                }
            } catch (RemoteException arg2) {
                this.onError(Error.REMOTE_SERVICE_EXCEPTION);
            }

        } else if (command == CMD_UPDATE_WORK_KEY) {
            keyHandler.updateWorkingKey(
                    keyIndex, workKey1, workKey2,
                    ipekValue2, ipekValue3, workKey3,
                    workKey4);
        } else if (command == CMD_SET_MASTER_KEY) {
            keyHandler.loadTmk(masterKeyValue, masterKeyCheck, keyIndex);
        } else if (command == CMD_UPDATE_IPEK) {
            keyHandler.updateDukptKey(
                    keyIndex, ipekValue1, ipekValue2,
                    ipekValue3, trackIpekValue1, trackIpekValue2,
                    trackIpekValue3, emvIpekValue1, workKey1, workKey2);
        } else if (command == CMD_CANCEL_TRADE) {
            if (this.sdkTradeHandler != null) {
                this.sdkTradeHandler.abortTransAndReset();
            }

        } else if (command == CMD_GET_QPOS_ID) {
            try {
                qposInfoHandler.reportDeviceIds();
            } catch (RemoteException arg2) {
                this.onError(Error.REMOTE_SERVICE_EXCEPTION);
            }
        } else if (command == CMD_UPDATE_FIRMWARE) {
            this.firmwareHandler.install(this.firmwarePath);
        }
    }

    @Override
    public void doEmvApp(EmvOption option) {
    }

    @Override
    public void enablePinBypass(boolean bypass) {
        pinBypassEnabled = bypass;
    }

    @Override
    public List<BluetoothDevice> getBLElist() {
        return null;
    }

    @Override
    public int getCvmPinTryLimit() {
        return cvmPinTryLimit;
    }

    @Override
    public List<BluetoothDevice> getDeviceList() {
        return null;
    }

    @Override
    public String getSdkVersion() {
        return "7.6.4";
    }

    @Override
    public String getUpdateCheckValue() {
        return null;
    }

    @Override
    public int getUpdateProgress() {
        return updateProgress;
    }

    @Override
    public void initListener(QPOSServiceListener callbackListener) {
        // Must be set before openUart, since notifyQposConnected marks the device present only
        // when a listener exists.
        this.listener = callbackListener;
    }

    @Override
    public boolean isOnlinePin() {
        return onlinePin;
    }

    @Override
    public boolean isQposPresent() {
        return qposPresent;
    }

    public byte[] getKeyboardLayout() {
        return keyboardLayout;
    }

    public boolean isRandomKeyboard() {
        return this.randomKeyboard;
    }

    public SDKEmv getEmvService() {
        return emvService;
    }

    public SDKPed getPedService() {
        return pedService;
    }

    public SDKTrans getTransService() {
        return transService;
    }

    public int getTransTypeCode() {
        return transTypeCode;
    }

    public boolean isCheckCardNoPin() {
        return checkCardNoPin;
    }

    @Override
    public void sendTime(String time) {
        this.transactionTime = time;
    }

    @Override
    public void setKeyMode(KeyMode keyMode) {
        this.keyMode = keyMode;
    }

    @Override
    public void setPanMaskFormat(int i, int j) {
        panMaskPrefix = i;
        panMaskSuffix = j;
    }

    @Override
    public void setRandomKeyboardFlag(boolean use) {
        this.randomKeyboard = use;
    }

    public boolean isPinBypassEnabled() {
        return pinBypassEnabled;
    }

    public boolean isTradeInProgress() {
        return tradeInProgress;
    }

    public void setUpdateProgress(int timeout) {
        updateProgress = timeout;
    }

    public void setCvmPinTryLimit(int number) {
        this.cvmPinTryLimit = number;
    }

    @Override
    public void setFormatId(String format) {
        // Does nothing before the service connects; the boolean result is only logged, and a
        // remote failure is rethrown unchecked instead of going to onError.
        if (pedService != null) {
            try {
                boolean result = pedService.setEncryptionMode(format);
                Tip.i("set format id = " + result);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setMasterKey(String Plainntext, String checkValue, int keyIndex) {
        if (!isPosConnected()) {
            return;
        }
        masterKeyValue = Plainntext;
        masterKeyCheck = checkValue;
        this.keyIndex = keyIndex;
        startCommand(CMD_SET_MASTER_KEY);
    }

    /**
     * Builds TLV text by asking the kernel for each tag: hex tag, then the value's byte count
     * through Util.intToHexStr, then the value, so a one-byte value "80" counts as length 1. A tag
     * with no value gets length 00, and Integer.toHexString writes tags in lower case.
     */
    public String getKernelTlv(int[] tags) {
        if (!isPosConnected()) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        if (emvService != null) {
            try {
                for (int tag : tags) {
                    String value = Util.byteArray2Hex(emvService.getKernelData(tag));
                    if (value != null) {
                        buffer.append(Integer.toHexString(tag) + Util.intToHexStr(value.length() / 2) + value);
                    } else {
                        buffer.append(Integer.toHexString(tag) + "00");
                    }
                }
            } catch (Exception e) {
                // Any failure stops the loop and reports an error, but the tags already appended
                // are still returned; with no emvService the result is an empty string.
                onError(Error.REMOTE_SERVICE_EXCEPTION);
            }
        }
        return buffer.toString();
    }

    /**
     * Uses the keyIndex passed; the MAC type only sets keyMode, and any
     * other type leaves it unset.
     */
    public String calcMac(byte[] data, int keyIndex, MACType type) {
        boolean connected = isPosConnected();
        String mac = "";
        if (!connected) {
            return "";
        }
        if (pedService != null) {
            // keyStruct, macMode, keyType and keyUsage are fixed; only keyIndex and keyMode vary,
            // and data must be non-null because its length is passed. Not connected, no PED
            // handle, or a remote failure each give an empty string.
            Bundle bundle = new Bundle();
            bundle.putInt("keyStruct", 0);
            bundle.putInt("keyIndex", keyIndex);
            bundle.putInt("macMode", 0);
            bundle.putInt("keyType", 0);
            bundle.putInt("keyUsage", 2);
            try {
                if (type == MACType.MAC_DES) {
                    bundle.putInt("keyMode", 0);
                } else if (type == MACType.MAC_3DES) {
                    bundle.putInt("keyMode", 1);
                }
                mac = Util.byteArray2Hex(pedService.calcMac(bundle, data, data.length));
            } catch (RemoteException e) {
                onError(Error.REMOTE_SERVICE_EXCEPTION);
            }
        }
        return mac;
    }

    public void notifyPowerOnIccResult(boolean result, String ksn) {
        finishCommand("onReturnPowerOnIccResult");
        if (listener == null) {
            Tip.e("onReturnPowerOnIccResult; listener is null");
        }
    }

    public void notifyIpekResult(boolean result) {
        finishCommand("onReturnUpdateIPEKResult");
        if (listener != null) {
            this.listener.onReturnUpdateIPEKResult(result);
        } else {
            Tip.e("onReturnUpdateIPEKResult; listener is null");
        }
    }

    public void notifyEmvRidResult(boolean result) {
        finishCommand("onReturnUpdateEMVRIDResult");
        if (listener != null) {
            this.listener.onReturnUpdateEMVRIDResult(result);
        } else {
            Tip.e("onReturnUpdateEMVRIDResult; listener is null");
        }
    }

    /**
     * Mid-flow callbacks such as this one, notifyCardExist, notifySetPin, notifyPinResult,
     * notifyDisplay, notifySelectEmvApp, notifyPinInputResult and notifyOnlineProcess leave the
     * busy flag set, so the running trade keeps the device reserved while the listener answers.
     */
    public void notifyCardNo(String cardNo) {
        if (listener != null) {
            this.listener.onGetCardNoResult(cardNo);
        } else {
            Tip.e("onGetCardNoResult; listener is null");
        }
    }

    public void notifyEmvResult(boolean result) {
        finishCommand("onReturnUpdateEMVResult");
        if (listener != null) {
            this.listener.onReturnUpdateEMVResult(result);
        } else {
            Tip.e("onReturnUpdateEMVResult; listener is null");
        }
    }

    public void notifyTradeCancelled() {
        finishCommand("onTradeCancelled");
        if (listener != null) {
            this.listener.onTradeCancelled();
        } else {
            Tip.e("onTradeCancelled; listener is null");
        }
    }

    public void notifyCapkResult(boolean result, List<String> rids) {
        finishCommand("onReturnUpdateCAPKResult");
        if (listener != null) {
            this.listener.onReturnUpdateCAPKResult(result, rids);
        } else {
            Tip.e("onReturnUpdateCAPKResult; listener is null");
        }
    }

    public void notifyEmvIccException(String tlv) {
        finishCommand("onEmvICCExceptionData");
        if (listener != null) {
            this.listener.onEmvICCExceptionData(tlv);
        } else {
            Tip.e("onEmvICCExceptionData; listener is null");
        }
    }

    public void notifyQposInfoResult(Hashtable<String, String> info) {
        finishCommand("onQposInfoResult");
        if (listener != null) {
            this.listener.onQposInfoResult(info);
        } else {
            Tip.e("onQposInfoResult; listener is null");
        }
    }

    public void notifyQposIdResult(Hashtable<String, String> info) {
        finishCommand("onQposIdResult");
        if (listener != null) {
            this.listener.onQposIdResult(info);
        } else {
            Tip.e("onQposIdResult; listener is null");
        }
    }

    public void notifyUpdateWorkKeyResult(UpdateInformationResult result) {
        finishCommand("onRequestUpdateWorkKeyResult");
        if (listener != null) {
            this.listener.onRequestUpdateWorkKeyResult(result);
        } else {
            Tip.e("onRequestUpdateWorkKeyResult; listener is null");
        }
    }

    public void notifyCardExist(boolean exists) {
        if (listener != null) {
            this.listener.onQposIsCardExist(exists);
        } else {
            Tip.e("onQposIsCardExist; listener is null");
        }
    }

    public void notifyEmvListResult(String emvList) {
        finishCommand("onReturnGetEMVListResult");
        if (listener != null) {
            this.listener.onReturnGetEMVListResult(emvList);
        } else {
            Tip.e("onReturnGetEMVListResult; listener is null");
        }
    }

    public void notifySetPin(boolean setPin, int tryCount) {
        if (listener != null) {
            this.listener.onRequestSetPin(setPin, tryCount);
        } else {
            Tip.e("onRequestSetPin; listener is null");
        }
    }

    public void notifyPinResult(List<String> pinList, int timeout) {
        if (this.listener != null) {
            this.listener.onQposRequestPinResult(pinList, timeout);
        } else {
            Tip.e("onQposRequestPinResult; listener is null");
        }
    }

    public void notifyGetPinResult(Hashtable<String, String> info) {
        finishCommand("onReturnGetPinResult");
        if (listener != null) {
            this.listener.onReturnGetPinResult(info);
        } else {
            Tip.e("onReturnGetPinResult; listener is null");
        }
    }

    public void notifyDoTradeResult(DoTradeResult result, Hashtable<String, String> info) {
        // An ICC result leaves the busy flag set, so new commands stay refused during the chip
        // flow until a later result such as notifyTransactionResult clears it; every other result
        // ends the command first.
        if (result != DoTradeResult.ICC) {
            finishCommand("onDoTradeResult");
        }

        if (listener != null) {
            this.listener.onDoTradeResult(result, info);
        } else {
            Tip.e("onDoTradeResult; listener is null");
        }
    }

    public void notifyDisplay(Display display) {
        if (listener != null) {
            this.listener.onRequestDisplay(display);
        } else {
            Tip.e("onRequestDisplay; listener is null");
        }
    }

    public void notifyTransactionResult(TransactionResult result) {
        finishCommand("onRequestTransactionResult");
        if (listener != null) {
            this.listener.onRequestTransactionResult(result);
        } else {
            Tip.e("onRequestTransactionResult; listener is null");
        }
    }

    public void notifySelectEmvApp(List<String> appList) {
        if (listener != null) {
            // The list is cast to ArrayList, so any other List type throws ClassCastException
            // here.
            this.listener.onRequestSelectEmvApp((ArrayList<String>) appList);
        } else {
            Tip.e("onRequestSelectEmvApp; listener is null");
        }
    }

    public void notifyPinInputResult(int result) {
        if (listener != null) {
            this.listener.onReturnGetPinInputResult(result);
        } else {
            Tip.e("onReturnGetPinInputResult; listener is null");
        }
    }

    public void notifyFirmwareUpdateResult(UpdateInformationResult result) {
        finishCommand("onUpdatePosFirmwareResult");
        if (listener != null) {
            this.listener.onUpdatePosFirmwareResult(result);
        } else {
            Tip.e("onUpdatePosFirmwareResult; listener is null");
        }
    }

    public void notifyNfcApduResult(boolean success, String apduData, int len) {
        finishCommand("onReturnNFCApduResult");
        if (listener != null) {
            this.listener.onReturnNFCApduResult(success, apduData, len);
        } else {
            Tip.e("onReturnNFCApduResult; listener is null");
        }
    }

    public void notifyPowerOnNfcResult(boolean success, String uid, int nfcType) {
        finishCommand("onReturnPowerOnNFCResult");
        if (listener != null) {
            this.listener.onReturnPowerOnNFCResult(success, uid, nfcType);
        } else {
            Tip.e("onReturnPowerOnNFCResult; listener is null");
        }
    }

    public void notifyPowerOffNfcResult(boolean allowed) {
        finishCommand("onReturnPowerOffNFCResult");
        if (listener != null) {
            this.listener.onReturnPowerOffNFCResult(allowed);
        } else {
            Tip.e("onReturnPowerOffNFCResult; listener is null");
        }
    }

    public void notifyOnlineProcess(String tlv) {
        if (listener != null) {
            this.listener.onRequestOnlineProcess(tlv);
        } else {
            Tip.e("onRequestOnlineProcess; listener is null");
        }
    }

    private void setLastCommand(int latestTimeout) {
        this.lastCommand = latestTimeout;
    }

    private void watchBinder(IBinder binder) {
        try {
            // On binder death a new thread waits 2000 ms and calls bindSdkService; if sdkBound is
            // still true then, it only reports connected instead of binding again. A failure to
            // register reports UNKNOWN.
            binder.linkToDeath(
                    new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            new Thread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            Tip.i("try to link again ==");
                                            SystemClock.sleep(2000);
                                            bindSdkService();
                                        }
                                    })
                                    .start();
                        }
                    },
                    0);
        } catch (Exception ex) {
            this.onError(Error.UNKNOWN);
        }
    }


    private void startCommand(int cmd) {
        // The single gate for queued commands: when busy it reports DEVICE_BUSY and tells the
        // trade helper; otherwise it sets the flag and records the code on the caller's thread
        // before queuing, so a second call arriving before the task runs is refused.
        if (isTradeInProgress()) {
            this.onError(Error.DEVICE_BUSY);
            // sdkTradeHandler is assigned only in initServices, so it is null before the service
            // connects.
            if (sdkTradeHandler != null) {
                sdkTradeHandler.onDeviceBusy();
            }
            return;
        }
        setTradeFlag(true);
        this.setLastCommand(cmd);
        TaskExecutor.getInstance().execute(new Thread() {
            @Override
            public void run() {
                dispatchCommand(cmd);
            }
        });
    }



    /**
     * sdkBound is set when bindService succeeds, so a repeat call before onServiceConnected
     * only reports connected and does not bind again.
     */
    private void bindSdkService() {
        if (!sdkBound) {
            Intent intent = new Intent();
            intent.setPackage("com.gardazo.sdkservice");
            intent.setAction("com.gardazo.SDKDevService");
            // BIND_AUTO_CREATE starts the service if needed; a false return leaves sdkBound false,
            // so no connection callback follows and a later openUart tries again.
            boolean bound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            sdkBound = bound;
            DebugLog.logFlag("bind setrvice = ", bound);
        } else {
            notifyQposConnected();
        }
    }


    @Override
    public void finishCommand(String callbackName) {
        // The callback name is ignored; the only effect is clearing the busy flag.
        setTradeFlag(false);
    }

    /**
     * Returns the code stored in transType and also writes transTypeCode; the two match except
     * PBOCLOG and ECQ_INQUIRE_LOG, which return 242 with transTypeCode 0, and CUSTOMIZE, which
     * returns -1 leaving transTypeCode untouched. A null or unlisted type returns 0 and leaves
     * transTypeCode as it was.
     */
    private int mapTransactionType(TransactionType type) {
        if (type == TransactionType.GOODS) {
            transTypeCode = 0;
            return 0;
        } else if (type == TransactionType.SERVICES) {
            transTypeCode = 0;
            return 0;
        } else if (type == TransactionType.CASH) {
            transTypeCode = 1;
            return 1;
        } else if (type == TransactionType.CASHBACK) {
            transTypeCode = 9;
            return 9;
        } else if (type == TransactionType.INQUIRY || type == TransactionType.BALANCE) {
            transTypeCode = 49;
            return 49;
        } else if (type == TransactionType.TRANSFER) {
            transTypeCode = 64;
            return 64;
        } else if (type == TransactionType.ADMIN) {
            transTypeCode = 102;
            return 102;
        } else if (type == TransactionType.CASHDEPOSIT) {
            transTypeCode = 33;
            return 33;
        } else if (type == TransactionType.PAYMENT) {
            transTypeCode = 80;
            return 80;
        } else if (type == TransactionType.PBOCLOG || type == TransactionType.ECQ_INQUIRE_LOG) {
            transTypeCode = 0;
            return 242;
        } else if (type == TransactionType.SALE) {
            transTypeCode = 0;
            return 0;
        } else if (type == TransactionType.PREAUTH) {
            transTypeCode = 3;
            return 3;
        } else if (type == TransactionType.ECQ_DESIGNATED_LOAD) {
            transTypeCode = 0;
            return 0;
        } else if (type == TransactionType.ECQ_UNDESIGNATED_LOAD) {
            transTypeCode = 0;
            return 0;
        } else if (type == TransactionType.ECQ_CASH_LOAD) {
            transTypeCode = 99;
            return 99;
        } else if (type == TransactionType.ECQ_CASH_LOAD_VOID) {
            transTypeCode = 23;
            return 23;
        } else if (type == TransactionType.REFUND) {
            transTypeCode = 32;
            return 32;
        } else if (type == TransactionType.SALES_NEW) {
            transTypeCode = 2;
            return 2;
        } else if (type == TransactionType.NON_LEGACY_MONEY_ADD) {
            transTypeCode = 51;
            return 51;
        } else if (type == TransactionType.LEGACY_MONEY_ADD) {
            transTypeCode = 40;
            return 40;
        } else if (type == TransactionType.BALANCE_UPDATE) {
            transTypeCode = 41;
            return 41;
        } else if (type == TransactionType.PURCHASE_REFUND) {
            transTypeCode = 32;
            return 32;
        }  else if (type == TransactionType.UPDATE_PIN) {
            transTypeCode = 5;
            return 5;
        }  else if (type == TransactionType.CUSTOMIZE) {
            return -1;
        }
        return 0;
    }

    // a zero or empty amount is only accepted for balance inquiry, balance update and PIN update
    private boolean validateAmount(String amountText) {
        // The parsed value lands in amount even when it is then rejected. A non-zero amount passes
        // with at most 12 characters, so "100" passes and a 13-digit text fails with
        // INPUT_INVALID; an empty text for an allowed type returns true and keeps the previous
        // amount.
        if (amountText != null && !"".equals(amountText)) {
            try {
                amount = Long.parseLong(amountText);
                if (amount == 0L) {
                    if (transType == 49 || transType == 41 || transType == 5) {
                        return true;
                    }
                    onError(Error.INPUT_INVALID);
                } else {
                    if (amountText.length() <= 12) {
                        return true;
                    }
                    onError(Error.INPUT_INVALID);
                }
            } catch (NumberFormatException e) {
                onError(Error.INPUT_INVALID_FORMAT);
                return false;
            }
        } else {
            if (transType == 49 || transType == 41 || transType == 5) {
                return true;
            }
            onError(Error.INPUT_INVALID);
        }
        return false;
    }


    // remote connection to the SDK Dev Service
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Tip.i("onServiceConnected ==");
            if (service != null) {
                // Each sub-interface comes from deviceService and is wrapped with its
                // Stub.asInterface; a remote failure while fetching them is rethrown unchecked.
                deviceService = SDKDeviceService.Stub.asInterface(service);
                try {
                    deviceManager = SDKDeviceManager.Stub.asInterface(deviceService.getDeviceManager());
                    deviceInfo = SDKDeviceInfo.Stub.asInterface(deviceService.getDeviceInfo());
                    emvService = SDKEmv.Stub.asInterface(deviceService.getEmv());
                    pedService = SDKPed.Stub.asInterface(deviceService.getPed());
                    cardReaderService = SDKCardReader.Stub.asInterface(deviceService.getCardReader());
                    transService = SDKTrans.Stub.asInterface(deviceService.getTrans());
                    iccardService = SDKIccard.Stub.asInterface(deviceService.getIccard());
                } catch (RemoteException ex) {
                    throw new RuntimeException(ex);
                }
                watchBinder(service);
            }
            // initServices needs deviceManager for applyLogLevel, and notifyQposConnected comes
            // last so the listener can issue commands with every helper already built.
            sdkBound = true;
            initServices();
            notifyQposConnected();
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The remote handles stay as they are; only the flags change and the listener is told.
            Tip.i("onServiceDisconnected ==");
            notifyQposDisconnected();
            sdkBound = false;
        }
    };

    /**
     * Held in the volatile emvTradeState: WAITING at start, SET after an app choice or keyboard
     * layout is supplied, CANCEL after cancelSelectEmvApp.
     */
    public enum EmvTradeState {
        /**
         * CANCEL.
         */
        CANCEL,
        /**
         * SET.
         */
        SET,
        /**
         * WAITING.
         */
        WAITING
    }


    /**
     * MAC Type
     */
    public enum MACType {
        /**
         * MAC DES
         */
        MAC_DES,
        /**
         * MAC 3DES
         */
        MAC_3DES;
    }

    /**
     * Inner class, so run can reach this service's emvService, onError and notifyEmvConfigResult
     * from the thread started in updateEmvConfig.
     */
    public class EmvConfigLoader implements Runnable {
        private ArrayList<EmvConfigItem> emvConfigs;

        public EmvConfigLoader(ArrayList<EmvConfigItem> configs) {
            this.emvConfigs = configs;
        }

        @Override
        public void run() {
            // Applications and CAPKs are each cleared once, just before the first item of that
            // kind, so a file holding only CAPKs leaves applications untouched. A failed clear
            // stops the loop; a failed add is recorded and the loop goes on, with errors joined
            // without separators, e.g. failed AIDs X and Y give "AID:XAID:Y".
            StringBuffer errors = new StringBuffer();
            boolean success = true;
            boolean appCleared = false;
            boolean capkCleared = false;
            Iterator<EmvConfigItem> iter = emvConfigs.iterator();

            while (iter.hasNext()) {
                EmvConfigItem item = iter.next();
                try {
                    if (item instanceof AppConfig) {
                        if (!appCleared) {
                            boolean cleared = emvService.clearApp();
                            if (!cleared) {
                                errors.append("AID cleanup failed");
                                success = false;
                                break;
                            }
                            appCleared = true;
                        }

                        // rename the 9F92810D/E/F tags to 9F8208/9/A
                        String data = ((AppConfig) item).getTlv();
                        if(data.contains("9F92810D")){
                            data = data.replace("9F92810D","9F8208");
                        }
                        if(data.contains("9F92810E")){
                            data = data.replace("9F92810E","9F8209");
                        }
                        if(data.contains("9F92810F")){
                            data = data.replace("9F92810F","9F820A");
                        }
                        Tip.i("app data = "+data);
                        boolean added = emvService.addApp(data);
                        if (!added) {
                            String aid = ((AppConfig) item).getAid();
                            errors.append("AID").append(":").append(aid);
                            success = false;
                        }
                    } else if (item instanceof CapkConfig) {
                        if (!capkCleared) {
                            boolean cleared = emvService.clearCapk();
                            if (!cleared) {
                                errors.append("RID cleanup failed");
                                success = false;
                                break;
                            }
                            capkCleared = true;
                        }

                        Tip.i("capk data = "+((CapkConfig) item).getTlv());
                        boolean added = emvService.addCapk(((CapkConfig) item).getTlv());
                        if (!added) {
                            String rid = ((CapkConfig) item).getRid();
                            Tip.d("RID==" + rid + "0");
                            errors.append("RID").append(":").append(rid);
                            success = false;
                        }
                    }
                } catch (RemoteException e) {
                    // A remote failure on one item reports an error and moves on; the final result
                    // then reports failure.
                    success = false;
                    onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
                }
            }

            // Exactly one result is reported per run, whether the loop finished or broke off.
            notifyEmvConfigResult(
                    success,
                    errors.toString());
        }
    }
}
