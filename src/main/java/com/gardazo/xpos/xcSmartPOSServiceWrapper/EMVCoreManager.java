/*
 * Runs a card transaction through the EMV core service and the PIN pad security module, and turns
 * their callbacks into notifications on the POS service. startTransaction hands the core a
 * configuration bundle and the EmvCoreListener. The core then calls back for card detection,
 * application selection, PIN entry, online authorisation, card info and the final result. PIN
 * entry goes to the HSM through PinEventListener, which answers the core via sendPinResult or
 * onPinBlockResult. Results build up in resultMap, trackDataMap and fields such as tradeMode,
 * pinBlock and ksn, and several callbacks block, polling every 20 ms, until another thread changes
 * a shared state.
 */
package com.gardazo.xpos.xcSmartPOSServiceWrapper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Tip;
import com.gardazo.xpos.Util;
import com.gardazo.xpos.CardReaderManager;
import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.emvcore.IPosEmvCoreListener;
import com.gardazo.xpos.emvcore.POIEmvCoreManager;
import com.gardazo.xpos.security.POIHsmManage;
import com.gardazo.xpos.security.PedRsaPinKey;
import com.gardazo.xpos.utils.CardInfoHandler;
import com.gardazo.xpos.utils.TlvEntry;
import com.gardazo.xpos.utils.TlvCipher;
import com.gardazo.xpos.xcSmartPOSServiceWrapper.bean.EmvCard;
import com.gardazo.xpos.xcSmartPOSServiceWrapper.tlv.TlvCollector;
import com.gardazo.xpos.xcSmartPOSServiceWrapper.tlv.TlvNode;
import com.dorrania.ingenicopos.TlvParser;
import com.gardazo.xpos.xcSmartPOSServiceWrapper.tlv.TlvContainer;
import com.gardazo.xpos.xcSmartPOSServiceWrapper.tlv.TlvTag;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * One instance keeps per-transaction state in plain fields: trade mode, PIN settings, PIN block,
 * KSN, encrypted tracks and the result maps. Apart from resultMap, which onEmvProcess replaces,
 * none of these is cleared between transactions, so a value that a later transaction does not
 * overwrite keeps its earlier content.
 */
public class EMVCoreManager {

    /**
     * When the service's format id equals this value, the code takes its default-format branches:
     * formatID "30", encrypt type 3 with mode 2, PIN block format 2, and card data wrapped in
     * C-prefixed TLV tags. Any other id takes the "32" branches and the flat layout of
     * buildTrackData.
     */
    private static final String DEFAULT_FORMAT_ID_GARDAZO = "0000";
    /**
     * Prefix that PanFormatUtil.buildPanBlock puts before the 12 extracted PAN digits, giving the
     * 16-character PAN block that requestPinBlock copies into the HSM's PAN data.
     */
    private static final String DEFAULT_PAN_PREFIX = "0000";

    /**
     * Kernel tags that readTrackLengths asks the EMV core for, one call per tag, to measure track
     * 1 and track 2 after a contactless or non-default-format read.
     */
    private static final String KERNEL_TAG_TRACK1 = "56";
    private static final String KERNEL_TAG_TRACK2 = "57";

    /**
     * Tags looked up in the core's encryptData TLV in onRequestOnlineProcess: three encrypted
     * track values and the KSN that goes with them, stored as encTrack1..3 and trackksn.
     */
    private static final String TLV_TAG_TRACK1_ENCRYPT = "DF30";
    private static final String TLV_TAG_TRACK2_ENCRYPT = "DF31";
    private static final String TLV_TAG_TRACK3_ENCRYPT = "DF36";
    private static final String TLV_TAG_TRACK_KSN = "DF47";

    /**
     * Tags that buildEmvTagData reads from the encrypted data list: track 1, track 2 and the PAN,
     * which it re-wraps as C2, C0 and C4 in the default format.
     */
    private static final String EMV_TAG_TRACK1 = "DF37";
    private static final String EMV_TAG_TRACK2 = "DF34";
    private static final String EMV_TAG_PAN = "DF33";

    /**
     * Receives the HSM's PIN pad events for one PIN request. onRequestInputPin creates a fresh
     * instance each time, and the start methods register it. Each final outcome answers the EMV
     * core once, through sendPinResult or onPinBlockResult, and then unregisters the listener.
     */
    public class PinEventListener implements POIHsmManage.EventListener {

        /**
         * Private, so only this class creates it, in onRequestInputPin.
         */
        private PinEventListener() {
        }

        @Override
        public void onPedPinBlockRet(POIHsmManage hsmManage, int result, byte[] data) {
            Tip.i("onPedPinBlockRet ==");
            byte pinLen = data[0];
            // A zero length sends no answer to the core and leaves the listener registered.
            if (pinLen != 0) {
                byte[] pinBlock = new byte[pinLen];
                System.arraycopy(data, 1, pinBlock, 0, pinLen);
                if (data.length > (data[0] + 1)) {
                    // the KSN follows the PIN block when present
                    byte[] ksn = new byte[data[data[0] + 1]];
                    System.arraycopy(data, data[0] + 2, ksn, 0, data[data[0] + 1]);
                    onPinBlockResult(pinBlock, ksn);
                } else {
                    onPinBlockResult(pinBlock, null);
                }

                // unregister hsmManager pin listener.
                hsmManager.unregisterListener(pinListener);
            }
        }

        @Override
        public void onPedVerifyPin(POIHsmManage hsmManage, int type, byte[] data) {

            // Offline PIN check result. For type 0x86 or 0x87, data[1] and data[2] carry the
            // card's two status bytes, which decide the verify result code sent back to the core.
            Tip.i("onPedVerifyPin ==");

            if (type == 0x86 || type == 0x87) {
                // Java bytes are signed, so the status byte is lifted into 0..255; a byte of -112
                // becomes 144, which is 0x90.
                int sw1 = data[1] < 0 ? data[1] + 256 : data[1];
                int sw2 = data[2] < 0 ? data[2] + 256 : data[2];
                if (sw1 == 0x90 && sw2 == 0x00) {
                    onPinBlockResult(null, null);
                } else if (sw1 == 0x63 && (sw2 & 0xC0) == 0xC0) {
                    int counter = (sw2 & 0x0F);
                    if (counter == 0) {
                        sendPinResult(2, 0);
                    } else {
                        sendPinResult(3, counter);
                    }
                } else if (sw1 == 0x69 && (sw2 == 0x83 || sw2 == 0x84)) {
                    sendPinResult(2, 0);
                } else {
                    sendPinResult(1, 0);
                }
            } else {
                sendPinResult(1, 0);
            }
            // Runs for every branch above, so the trade state returns to SET after each offline
            // verify outcome, whatever it was.
            posService.setTradeState(D70POSService.EmvTradeState.SET);
            // unregister hsmManager pin listener.
            hsmManager.unregisterListener(pinListener);

        }

        @Override
        public void onKeyboardInput(POIHsmManage hsmManage, int keyValue) {
            DebugLog.logValue("onKeyboardInput ==", keyValue);
            // Only key values up to 12 are passed on to the POS service for display; larger values
            // are logged and dropped.
            if (keyValue <= 12) {
                posService.notifyPinInputResult(keyValue);
            }
        }

        @Override
        public void onKeyboardShow(POIHsmManage hsmManage, byte[] keyMap, int flag) {
            // Turns the HSM's key map into two-character key codes for the POS service, then
            // blocks until that service leaves the WAITING state, and finally applies any key
            // layout the service supplied.
            int len = keyMap.length;
            String pinKey;
            List<String> checkMap = new ArrayList<>();

            if (len > 0) {
                Tip.i("show keys = " + Util.byteArray2Hex(keyMap));
                for (byte key : keyMap) {
                    // Each key byte minus 0x30 decides the code: 0x35 gives 5 and becomes "05".
                    // Results of -21, -35 and -40 map to "0D", "0F" and "0E"; other negative
                    // results are skipped.
                    pinKey = String.valueOf(key - 0x30);
                    if (Integer.valueOf(pinKey) >= 0) {
                        checkMap.add("0" + pinKey);
                    } else if ("-21".equals(pinKey)) {
                        checkMap.add("0D");
                    } else if ("-35".equals(pinKey)) {
                        checkMap.add("0F");
                    } else if ("-40".equals(pinKey)) {
                        checkMap.add("0E");
                    }
                }

            }

            // WAITING is set before the notification so the POS side can clear it from its own
            // thread; the loop below then exits.
            posService.setTradeState(D70POSService.EmvTradeState.WAITING);
            posService.notifyPinResult(checkMap, pinCounter);
            // Busy-wait on this HSM callback thread, checking every 20 ms; an interrupt ends it
            // with a RuntimeException.
            while (posService.getTradeState() == D70POSService.EmvTradeState.WAITING) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // The layout is only pushed to the HSM when the POS service has filled in pin map
            // bytes during the wait.
            if (posService.getPinMapBytes() != null) {
                hsmManager.PedSetKeyLayout(posService.getPinMapBytes(), 0);
            }

        }

        @Override
        public void onHwSensorTriggered(POIHsmManage hsmManage, int sensor, byte[] param, byte[] data) {

        }

        @Override
        public void onHwSelfCheckRet(POIHsmManage hsmManage, int result, int mode) {

        }

        @Override
        public void onError(POIHsmManage hsmManage, int result, int errorCode) {

            DebugLog.logValue("pin onerror = ", errorCode);
            // Each known error code sends its own verify result code to the core (4, 5, 6 or 1),
            // and the default case sends 1. Every case then unregisters the listener.
            switch (errorCode) {
                case 65235:
                    Tip.i("The terminal did not write the PIN key. Please check.");
                    sendPinResult(4, 0);

                    // unregister hsmManager pin listener.
                    hsmManager.unregisterListener(pinListener);
                    break;

                case 65532:

                    Tip.i("The terminal triggers a security check.");
                    sendPinResult(4, 0);
                    // unregister hsmManager pin listener.
                    hsmManager.unregisterListener(pinListener);

                    break;
                case 65533:
                    Tip.i("pin onerror here= ");
                    sendPinResult(5, 0);

                    // unregister hsmManager pin listener.
                    hsmManager.unregisterListener(pinListener);

                    break;

                case 65535:
                    sendPinResult(6, 0);
                    // unregister hsmManager pin listener.
                    hsmManager.unregisterListener(pinListener);
                    break;

                case 65231:
                    // With bypass allowed and a nonzero try limit (contactless and magnetic trades
                    // set 10, contact trades set 0), this error is answered through
                    // onPinBlockResult as a finished entry rather than as a failure.
                    if (pinBypass) {
                        if (pinTryLimit == 0) {
                            sendPinResult(1, 0);
                        } else {
                            onPinBlockResult(Util.parseHex(""), null);
                        }
                    } else {
                        sendPinResult(1, 0);
                    }
                    // unregister hsmManager pin listener.
                    hsmManager.unregisterListener(pinListener);
                    break;
                default:
                    sendPinResult(1, 0);

                    // unregister hsmManager pin listener.
                    hsmManager.unregisterListener(pinListener);

                    break;

            }
        }

        @Override
        public void onInfo(POIHsmManage hsmManage, int result, int infoType) {
            // Result and info type are concatenated without a separator, so 1 and 2 are logged as
            // "12".
            Tip.i("pin event info = " + result + infoType);
        }

        @Override
        public void onPedKeyManageRet(POIHsmManage hsmManage, int i) {

        }

    }


    /**
     * Card reader singleton, initialised in the constructor; the listener toggles its NFC mode,
     * read-success and reading flags.
     */
    private CardReaderManager cardReader;
    /**
     * Receives every notification and supplies format id, PIN settings and trade state; it stays
     * null if the constructor gets null, and most methods then fail.
     */
    private D70POSService posService;
    public Context context;
    private PinEventListener pinListener;
    private POIHsmManage hsmManager;

    /**
     * PIN request parameters copied from the core's bundle in onRequestInputPin; a key missing
     * from a later request leaves the earlier value in place.
     */
    private String pinCard;
    private boolean pinEncrypt;
    private boolean pinCipherFlag;
    private boolean pinBypass;
    private int pinCounter;
    /**
     * RSA public key parts and card random number used by startCipherPinVerify for enciphered
     * offline PIN.
     */
    private byte[] rsaModule;
    private byte[] rsaExponent;
    private byte[] pinCardRandom;
    /**
     * Taken from amountType in startTransaction. Magstripe encryption uses it as is, the PIN block
     * uses keyIndex + 1 and contact and contactless data use keyIndex + 2, so 0 gives keys 0, 1
     * and 2.
     */
    private int keyIndex;
    /**
     * Overwritten in requestPinBlock: 2 for the default format id, 1 otherwise.
     */
    private int pinBlockFormat = 2;
    /**
     * Comma-separated key layout passed to every HSM PIN call; onRequestInputPin drops the leading
     * 0 entry when the service has PIN bypass disabled.
     */
    private String keyLayout = "0,4,5,6,7,8,9,10,11,12";
    /**
     * Milliseconds; replaced by the service's PIN timeout times 1000 whenever that timeout is
     * nonzero.
     */
    private int pinTimeout = 30 * 1000;
    /**
     * Passed to the plain and cipher PIN verify calls and checked on the bypass error;
     * onEmvProcess sets 0 for contact cards and 10 for contactless and magnetic.
     */
    private int pinTryLimit = 10;

    /**
     * Volatile because onRequestOnlineProcess polls it on the core's callback thread while
     * setOnlineResult writes it from another thread; without it the loop might never see the
     * change.
     */
    protected volatile OnlineResult onlineResult = OnlineResult.APPROVE;
    private POIEmvCoreManager poiEmvCore;
    private EmvCoreListener emvListener;
    /**
     * Bundle handed to the core after an online contact authorisation; it must be set through
     * setResponseBundle before setOnlineResult ends the wait, since it is read right after the
     * loop.
     */
    private Bundle responseBundle;


    /**
     * Filled by buildTrackData for the non-default format and returned as is by getTradeResultMap;
     * its entries are overwritten, never cleared.
     */
    private Hashtable<String, String> trackDataMap = new Hashtable<>();
    /**
     * Hex strings of the last KSN and PIN block from onPinBlockResult, written into the track data
     * and C1/C7 tags.
     */
    private String ksn;
    private String pinBlock;

    /**
     * ICC tags copied by buildIccData, in exactly this order, regardless of their order in the
     * card data.
     */
    private String[] tagList = new String[]{"5F20", "9F16", "9F4E", "8E", "5F25", "4F", "9F07", "9F0D", "9F0E", "9F0F",
            "9F39", "9B", "5F28", "9F4C", "50", "9F06", "9F21", "9F12", "9F11", "5F24", "9A", "9F02", "9F03", "9F34", "5F30"};
    private String[] hsmKeyIds = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "00", "0D", "0E", "0F"};
    /**
     * Track lengths as strings; readTrackLengths fills the first two from the kernel, while
     * track3Length keeps its initial empty value.
     */
    String track1Length = "";
    String track2Length = "";
    String track3Length = "";
    /**
     * Hex of the encrypted tracks found in the last online request's encryptData; each is replaced
     * only when its tag is present.
     */
    String encTrack1 = "";
    String encTrack2 = "";
    String encTrack3 = "";

    /**
     * Sets up the card reader and the EMV core handle and creates the one EmvCoreListener that
     * startTransaction passes to the core.
     */
    public EMVCoreManager(D70POSService service, Context ctx) {


        if (service != null) {
            posService = service;
        }
        context = ctx;
        cardReader = CardReaderManager.getInstance(ctx);
        cardReader.init();
        poiEmvCore = POIEmvCoreManager.getDefault();
        emvListener = new EmvCoreListener();

    }

    /**
     * Callback interface the EMV core service calls during a transaction; it extends a binder
     * stub, so its methods are entered from the core's side rather than from this class.
     */
    public class EmvCoreListener extends IPosEmvCoreListener.Stub {

        private EmvCoreListener() {
        }

        @Override
        public void onEmvProcess(int type, Bundle result) throws RemoteException {
            // First callback of a trade: shows a wait message, records the interface type as
            // tradeMode and starts a fresh resultMap. Later callbacks such as onPinBlockResult and
            // onRequestOnlineProcess write into that map, so it must exist before them.
            posService.notifyDisplay(QPOSService.Display.PLEASE_WAIT);
            Tip.i("trade type = " + type);
            if (result != null) {
                for (String key : result.keySet()) {
                    Object value = result.get(key);
                    Tip.i(key + " : " + value + " (" + (value != null ? value.getClass().getName() : "null") + ")");
                }
            }
            EMVCoreManager.this.setTradeMode(type);
            resultMap = new Hashtable<>();
            switch (type) {
                // Contact card: a try limit of 0 makes the bypass error path in PinEventListener
                // report failure, and the POS service is told at once that an ICC card is in, with
                // an empty map.
                case 1://smart card

                    setPinTryLimit(0);
                    posService.notifyDoTradeResult(QPOSService.DoTradeResult.ICC, new Hashtable<String, String>());

                    break;
                case 2://contactless
                    setPinTryLimit(10);
                    Tip.i("trade type nfc= " + type);
                    // Only the contactless branch switches the reader into NFC mode.
                    cardReader.setNfcMode(true);
                    if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
                        resultMap.put("formatID", "30");
                    } else {
                        resultMap.put("formatID", "32");
                    }

                    break;
                case 4://magnetic

                    EMVCoreManager.this.setPinTryLimit(10);
                    if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
                        resultMap.put("formatID", "30");
                    } else {
                        resultMap.put("formatID", "32");
                    }

                    byte[] encTrack1Temp = result.getByteArray("track1");
                    if (encTrack1Temp != null) {
                        Tip.d("encTrack plain1 length " + encTrack1Temp.length);
                        // Length is the character count of the track bytes decoded with the
                        // platform charset, so 37 ASCII bytes store "37".
                        resultMap.put("track1Length", String.valueOf(new String(encTrack1Temp).length()));
                    }
                    byte[] encTrack2Temp = result.getByteArray("track2");
                    if (encTrack2Temp != null) {
                        Tip.d("encTrack plain2 length " + encTrack2Temp.length);
                        resultMap.put("track2Length", String.valueOf(new String(encTrack2Temp).length()));
                    }

                    byte[] encTrack3Temp = result.getByteArray("track3");
                    if (encTrack3Temp != null) {
                        Tip.d("encTrack plain3 length " + encTrack3Temp.length);
                        resultMap.put("track3Length", String.valueOf(new String(encTrack3Temp).length()));
                    }
                    break;
                default:

                    break;
            }

        }

        @Override
        public void onSelectApplication(List<String> aidList, boolean conflict) throws RemoteException {
            // Hands the AID list to the POS service and blocks this callback until the service
            // leaves WAITING after the user chooses.
            posService.setTradeState(D70POSService.EmvTradeState.WAITING);
            posService.notifySelectEmvApp(aidList);
            while (posService.getTradeState() == D70POSService.EmvTradeState.WAITING) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // The value from getPinLength is what the core receives as the selection response.
            poiEmvCore.onSetSelectResponse(posService.getPinLength());
        }

        @Override
        public void onRequestInputPin(Bundle params) throws RemoteException {
            Tip.i("onRequestInputPin -- ");
            // The PIN work runs on an executor thread so this binder callback returns at once;
            // PinEventListener later answers the core asynchronously.
            ActionNomenclatureDao.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    Tip.i("onRequestInputPin thread  = " + Thread.currentThread().getName());
                    hsmManager = POIHsmManage.getDefault();
                    pinListener = new PinEventListener();
                    if (params.containsKey("pinEncrypt"))
                        pinEncrypt = params.getBoolean("pinEncrypt");

                    if (params.containsKey("pinCard"))
                        pinCard = params.getString("pinCard");

                    if (params.containsKey("pinBypass"))
                        pinBypass = params.getBoolean("pinBypass");

                    if (params.containsKey("pinCounter"))
                        pinCounter = params.getInt("pinCounter");

                    if (params.containsKey("pinModule"))
                        rsaModule = params.getByteArray("pinModule");
                    if (params.containsKey("pinCardRandom"))
                        pinCardRandom = params.getByteArray("pinCardRandom");

                    if (params.containsKey("pinExponent"))
                        rsaExponent = params.getByteArray("pinExponent");

                    // A zero service timeout keeps the previous pinTimeout, initially 30 seconds.
                    if (posService.getPinTimeout() != 0) {
                        setPinTimeout(posService.getPinTimeout() * 1000);
                    }

                    if (!posService.isPinBypassEnabled()) {
                        setKeyLayout("4,5,6,7,8,9,10,11,12");
                    }

                    // pinType chooses the PIN path: 0 plain offline verify, 2 enciphered offline
                    // verify with the card's RSA key, 1 online PIN block. A missing key reads -1
                    // and starts nothing, so the core gets no PIN answer.
                    int encrypType = params.getInt("pinType", -1);
                    switch (encrypType) {
                        case 0x00:
                            EMVCoreManager.this.setPinCipherFlag(true);
                            EMVCoreManager.this.startPlainPinVerify();
                            break;
                        case 0x02:
                            EMVCoreManager.this.setPinCipherFlag(true);
                            EMVCoreManager.this.startCipherPinVerify();
                            break;
                        case 0x01:
                            EMVCoreManager.this.setPinCipherFlag(false);
                            EMVCoreManager.this.requestPinBlock();
                            break;
                        default:
                            break;
                    }
                    // Tells the service which kind of PIN was started and the counter, except on
                    // the one device model named here.
                    if (!"P10".equals(Build.MODEL))
                        posService.notifySetPin(pinCipherFlag, pinCounter);

                }
            });

        }

        @Override
        public void onRequestOnlineProcess(Bundle paramBundle) throws RemoteException {
            // Online authorisation request. It gathers encrypted track data into resultMap, then
            // either answers the core at once (contactless and magnetic) or sends the data to the
            // POS service and waits for the host response (contact).
            Tip.i("onRequestOnlineProcess ==");
            try {
                if (paramBundle != null) {
                    for (String key : paramBundle.keySet()) {
                        Object value = paramBundle.get(key);
                        Tip.i(key + " : " + value + " (" + (value != null ? value.getClass().getName() : "null") + ")");
                    }
                }

                // The default of -31 applies when the key is absent; any value other than -1 is
                // only logged.
                int encryptResult = paramBundle.getInt("encryptResult", -31);
                if (encryptResult != -1) {
                    Tip.d("OnlineProcess Encrypt Result : " + encryptResult);
                }

                byte[] emvTransData = paramBundle.getByteArray("emvData");
                if (emvTransData != null) {
                    Tip.d("OnlineProcess Trans Data : " + Util.byteArray2Hex(emvTransData));
                }
                byte[] encTracks = paramBundle.getByteArray("encryptData");
                if (encTracks != null) {
                    Tip.d("Encrypt Data : " + Util.byteArray2Hex(encTracks));

                    // encryptData is parsed as TLV; each missing track tag blanks that track's
                    // length and value in resultMap, while the matching field keeps its old value.
                    TlvParser tlvParser = new TlvParser();
                    TlvContainer tlvC = tlvParser.parse(encTracks);
                    TlvNode encTrack1TlvNode = tlvC.find(new TlvTag(TLV_TAG_TRACK1_ENCRYPT));
                    TlvNode encTrack2TlvNode = tlvC.find(new TlvTag(TLV_TAG_TRACK2_ENCRYPT));
                    TlvNode encTrack3TlvNode = tlvC.find(new TlvTag(TLV_TAG_TRACK3_ENCRYPT));
                    TlvNode tlvNode = tlvC.find(new TlvTag(TLV_TAG_TRACK_KSN));
                    String trackKsn = tlvNode != null ? tlvNode.getTextValue() : "";

                    resultMap.put("trackksn", trackKsn);

                    if (encTrack1TlvNode != null) {
                        encTrack1 = encTrack1TlvNode.getHexValue();
                        Tip.d("encrypt result = " + encTrack1);
                        resultMap.put("encTrack1", encTrack1);
                    } else {
                        resultMap.put("track1Length", "");
                        resultMap.put("encTrack1", "");
                    }
                    if (encTrack2TlvNode != null) {
                        encTrack2 = encTrack2TlvNode.getHexValue();
                        Tip.d("encrypt result = " + encTrack2);
                        resultMap.put("encTrack2", encTrack2);
                    } else {
                        resultMap.put("track2Length", "");
                        resultMap.put("encTrack2", "");
                    }
                    if (encTrack3TlvNode != null) {
                        encTrack3 = encTrack3TlvNode.getHexValue();
                        Tip.d("encrypt result = " + encTrack3);
                        resultMap.put("encTrack3", encTrack3);
                    } else {
                        resultMap.put("track3Length", "");
                        resultMap.put("encTrack3", "");
                    }

                    // encTracks joins the hex of tracks 2 and 3 as held in the fields, which may
                    // come from an earlier request when a tag was absent here.
                    resultMap.put("encTracks", encTrack2 + encTrack3);

                }
                // Magnetic trades already measured track lengths in onEmvProcess; other trades
                // read them from the kernel when the format id is not the default or the card was
                // contactless.
                if (EMVCoreManager.this.getTradeMode() != 4) {
                    if (!DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId()) || EMVCoreManager.this.getTradeMode() == 2) {


                        EMVCoreManager.this.readTrackLengths();

                        resultMap.put("track1Length", track1Length);
                        resultMap.put("track2Length", track2Length);
                        if (encTrack2 == null)
                            encTrack2 = "";
                    }
                }


                String onlineResultData = "";
                Bundle onlineResp = new Bundle();
                // Contactless and magnetic trades are approved locally with APPROVE's type 0,
                // after keeping the converted tag data on the service.
                if (EMVCoreManager.this.getTradeMode() == 2 || EMVCoreManager.this.getTradeMode() == 4) {
                    if (encTracks != null) {
                        posService.nfcTlvData = buildEmvTagData(encTracks, false, false);
                    } else {
                        posService.nfcTlvData = "";
                    }

                    onlineResp.putInt("outAuthRespCode", OnlineResult.APPROVE.type);

                } else {
                    if (emvTransData != null) {
                        // Contact trade with the default format: ICC tags followed by C-tag card
                        // data including PIN block and KSN; otherwise the flat layout of
                        // buildTrackData.
                        if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
                            onlineResultData = buildIccData(emvTransData);
                            String tlvData = buildEmvTagData(encTracks, true, true);
                            onlineResultData = onlineResultData + tlvData;
                        } else {
                            onlineResultData = buildTrackData(emvTransData, encTracks);

                        }

                        // WAITING is set before notifying so that a fast setOnlineResult call
                        // cannot be overwritten; the loop then blocks this thread until the host
                        // response arrives.
                        onlineResult = OnlineResult.WAITING;
                        posService.notifyOnlineProcess(onlineResultData);

                        while (onlineResult == OnlineResult.WAITING) {
                            try {
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        // responseBundle must hold the parsed host reply by now, usually from
                        // parseOnlineResponse via setResponseBundle.
                        onlineResp = responseBundle;

                    } else {
                        // Without EMV data nothing is sent online and the core gets FAIL's type 1.
                        onlineResp.putInt("outAuthRespCode", OnlineResult.FAIL.type);
                    }
                }

                poiEmvCore.onSetOnlineResponse(onlineResp);
            } catch (Exception e) {
                Tip.i("transaction online error = " + e);
            }

        }

        @Override
        public void onTransactionResult(int result, Bundle paramBundle) throws RemoteException {
            DebugLog.logValue("transaction result = ", result);
            // The reader is marked idle before anything else, so it happens even if the bundle
            // handling below throws.
            cardReader.setReading(false);
            try {
                if (paramBundle != null) {
                    for (String key : paramBundle.keySet()) {
                        Object value = paramBundle.get(key);
                        Tip.i(key + " : " + value + " (" + (value != null ? value.getClass().getName() : "null") + ")");
                    }
                }
                int encryptResult = paramBundle.getInt("encryptResult", -31);
                if (encryptResult != -1) {
                    Tip.d("Encrypt Result : " + encryptResult);
                }

                // Two encrypt results end the transaction with an error before the result code is
                // examined.
                if (encryptResult == 65235) {
                    posService.onError(QPOSService.Error.COMM_ERROR);
                    return;
                }

                if (encryptResult == -9) {
                    posService.onError(QPOSService.Error.EMV_APP_CFG_ERROR);
                    return;
                }
                byte[] emvTransData = paramBundle.getByteArray("emvData");
                byte[] encryptData = paramBundle.getByteArray("encryptData");
                if (encryptData != null) {
                    Tip.i("Encrypt Data : " + Util.byteArray2Hex(encryptData));
                }

                if (emvTransData != null) {
                    Tip.d("Trans Data : " + Util.byteArray2Hex(emvTransData));
                    String transData = Util.byteArray2Hex(emvTransData);
                    // Expiry and name come from plain EMV tags first; the encrypted card record
                    // below overwrites them when it has values.
                    List<TlvEntry> emvList = TlvCipher.parseList(transData);
                    if (emvList != null) {
                        TlvEntry entry_5F24 = TlvCipher.findTag(emvList, "5F24");
                        if (entry_5F24 != null) {

                            String expiryDate = TlvCipher.findTag(emvList, "5F24").value;
                            resultMap.put("expiryDate", expiryDate);
                        } else {
                            resultMap.put("expiryDate", "");
                        }
                        if (TlvCipher.findTag(emvList, "5F20") != null) {
                            String name = TlvCipher.findTag(emvList, "5F20").value;
                            resultMap.put("cardholderName", Util.convertHexToString(name));
                        } else {
                            resultMap.put("cardholderName", "");
                        }
                        if (encryptData != null) {
                            EmvCard card = new EmvCard(encryptData);
                            if (card.getCardNumber() != null) {
                                // The masked PAN shows '*' as 'X' here, unlike buildTrackData,
                                // which turns it into '0'.
                                resultMap.put("maskedPAN", Util.convertHexToString(card.getCardNumber()).toUpperCase().replace('*',
                                        'X'));
                            }
                            if (card.getCardHolderName() != null) {
                                Tip.i("name = " + card.getCardHolderName());
                                resultMap.put("cardholderName", card.getCardHolderName());
                            }
                            if (card.getCardExpireDate() != null) {
                                Tip.i("getCardExpireDate = " + card.getCardExpireDate() + " year = " + card.getCardExpireDate().getYear() + " month = " + card.getCardExpireDate().getMonth());
                                Calendar calendar = Calendar.getInstance();
                                // Expiry becomes YYMM: a date in March of 2027 gives year "27",
                                // Calendar month 2 plus 1 gives "03", and the value "2703".
                                calendar.setTime(card.getCardExpireDate());

                                int year = calendar.get(Calendar.YEAR);
                                String yearStr = String.valueOf(year).substring(2);

                                int month = calendar.get(Calendar.MONTH);
                                month += 1;
                                String monthStr = "";
                                if (month < 10) {
                                    monthStr = "0" + month;
                                } else {
                                    monthStr = String.valueOf(month);
                                }
                                resultMap.put("expiryDate", yearStr + monthStr);
                            }
                            if (card.getServiceCode() != null) {
                                Tip.i("getServiceCode = " + card.getServiceCode());
                                resultMap.put("serviceCode", card.getServiceCode());
                            }
                        }
                    }
                }
                byte[] scriptResult = paramBundle.getByteArray("scriptResult");
                if (scriptResult != null) {
                    Tip.d("Script Result : " + Util.byteArray2Hex(scriptResult));
                }
                // Result codes 1, 2, 4 and 5 count as success. Contactless and magnetic trades
                // return resultMap, and contact trades first send batch data, with the C-tag block
                // but without PIN data in the default format, then APPROVED.
                switch (result) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:

                        if (getTradeMode() == 2) {
                            posService.notifyDoTradeResult(QPOSService.DoTradeResult.NFC_ONLINE, resultMap);
                        } else if (getTradeMode() == 4) {
                            posService.notifyDoTradeResult(QPOSService.DoTradeResult.MCR, resultMap);
                        } else {
                            if (encryptData != null && DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
                                String trackData = buildIccData(emvTransData);
                                String tlvData = buildEmvTagData(encryptData, true, false);
                                trackData = trackData + tlvData;
                                posService.onRequestBatchData(trackData);
                            } else {
                                String trackData = buildIccData(emvTransData);
                                posService.onRequestBatchData(trackData);
                            }
                            posService.notifyTransactionResult(QPOSService.TransactionResult.APPROVED);

                        }

                        break;

                    case -1:
                    case -32:
                        posService.notifyTransactionResult(QPOSService.TransactionResult.CANCEL);
                        break;

                    case -3:
                        posService.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                        break;
                    // A decline on a contact trade also forwards the raw EMV data to the service
                    // before DECLINED is reported.
                    case 3:
                        if (emvTransData != null) {
                            if (getTradeMode() == 1) {
                                posService.notifyIccException(Util.byteArray2Hex(emvTransData));

                            }
                        }
                        posService.notifyTransactionResult(QPOSService.TransactionResult.DECLINED);
                        break;
                    case -5:
                        posService.notifyTransactionResult(QPOSService.TransactionResult.MULTIPLE_CARDS);
                        break;
                    // The same code means an NFC termination for contactless and a fallback
                    // request for the other interfaces.
                    case -4:

                        if (getTradeMode() == 2) {
                            posService.notifyTransactionResult(QPOSService.TransactionResult.NFC_TERMINATED);
                        } else {
                            posService.notifyTransactionResult(QPOSService.TransactionResult.FALLBACK);
                        }
                        break;
                    case -6:
                        posService.notifyDoTradeResult(QPOSService.DoTradeResult.TRY_ANOTHER_INTERFACE, new Hashtable<String, String>());
                        break;
                    case -9:
                        posService.onError(QPOSService.Error.AID_NOT_FOUND);
                        break;
                    case -2:
                    case -33:
                        posService.onError(QPOSService.Error.CMD_TIMEOUT);
                        break;
                    case -13:
                        posService.notifyDoTradeResult(QPOSService.DoTradeResult.PLS_SEE_PHONE, new Hashtable<String, String>());
                        break;
                    default:
                        posService.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                        break;
                }
            } catch (Exception e) {
                Tip.i("transaction result error = " + e);

            }

        }

        @Override
        public void onSecondTapCard() throws RemoteException {
            posService.notifyDisplay(QPOSService.Display.PlEASE_TAP_CARD_AGAIN);
        }

        @Override
        public void onConfirmCardInfo(int infoType, Bundle paramBundle) throws RemoteException {
            DebugLog.logValue(" onConfirmCardInfo = ", infoType);
            getTradeMode();
            Bundle bundle = new Bundle();

            switch (infoType) {
                case 1:

                    // Amount requests are answered with these fixed strings.
                    bundle.putString("amount", "11");
                    bundle.putString("amountOther", "22");

                    break;
                case 0:
                    bundle.putBoolean("confirm", true);
                    break;
                case 2:
                    bundle.putBoolean("confirm", true);
                    break;
                case 17:

                    Tip.i("read recore = " + Util.byteArray2Hex(paramBundle.getByteArray("data")));
                    byte[] kernel1 = poiEmvCore.getKernel(new String[]{"4F", "50", "87", "9F12", "9F08", "5F20", "5F25", "5F28", "9F45"});
                    if (kernel1 != null) {
                        Tip.d("GetKernel1:" + Util.byteArray2Hex(kernel1));
                    }

                    bundle.putByteArray("tlv", new byte[0]);
                    break;

                case 64:
                    Tip.i("CMD_CARD_READ_SUCCESS");
                    // After flagging a successful read the thread waits 500 ms before marking the
                    // reader idle; no response is sent to the core.
                    cardReader.setCardReadSuccess(true);

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    cardReader.setReading(false);
                    return;

                case 49:

                    bundle.putByteArray("tlv", new byte[0]);
                    poiEmvCore.onSetCardInfoResponse(bundle);
                    return;

                case 48:
                    Tip.i("CMD_SELECT_AFTER");
                    return;
                case 18:
                    bundle.putByteArray("tlv", new byte[0]);

                    break;
                case 19:
                    bundle.putByteArray("tlv", new byte[0]);
                    break;

                case 32:
                    // Raw card data goes to CardInfoHandler and the core gets no response here.
                    CardInfoHandler.handle(paramBundle.getByteArray("data"));
                    return;
                default:
                    bundle.putByteArray("tlv", new byte[0]);
                    break;
            }
            poiEmvCore.onSetCardInfoResponse(bundle);

        }

        @Override
        public void onKernelType(int type) throws RemoteException {

            DebugLog.logValue("onKernelType = ", type);

        }
    }

    /**
     * Host outcome values. type is the code given to the core as outAuthRespCode. COMPLETE and
     * WAITING share 0 with APPROVE, so the online loop tells them apart by identity, never by
     * type.
     */
    public enum OnlineResult {
        APPROVE(0, "Approve"),
        FAIL(1, "Fail"),
        DENIAL(2, "Denial"),
        REFER_TO_CARD_ISSUER(3, "Refer To Card Issuer"),
        COMPLETE(0, "COMPLETE"),
        WAITING(0, "WAITING");

        private final int type;
        private final String name;

        OnlineResult(int type, String name) {
            this.type = type;
            this.name = name;
        }

    }

    /**
     * Starts a transaction. keyIndex must be assigned first because the three encrypt bundles
     * built below read it; the core's callbacks then arrive on emvListener.
     */
    public void startTransaction(int amountType, long amount, long otherAmount, int transType, String cashbackAmount, int timeout) {
        keyIndex = amountType;

        Bundle transactionBundle = new Bundle();
        transactionBundle.putInt("transType", transType);
        transactionBundle.putLong("transAmount", amount);
        transactionBundle.putLong("transAmountOther", otherAmount);
        transactionBundle.putInt("transTimeout", timeout);
        transactionBundle.putBoolean("useUSAVisa", false);
        transactionBundle.putBoolean("log", true);
        transactionBundle.putBoolean("useSelectAfterFilter", false);
        transactionBundle.putBoolean("useSpecialAIDSelection", false);
        transactionBundle.putBoolean("useCardReadSuccess", true);
        transactionBundle.putBoolean("useSelectKernel", true);
        transactionBundle.putBoolean("useDelayPIN", false);
        transactionBundle.putBoolean("transFallback", true);
        transactionBundle.putBoolean("useEncryptMagstripeConfigure", true);
        transactionBundle.putBoolean("useGardazoEncryptMagstripeConfigure", true);
        // A positive card-check delay turns on the special contact and magstripe timing with that
        // delay; otherwise both stay off.
        if (posService.delayCheckingCardTime > 0) {
            transactionBundle.putBoolean("specialContact", true);
            transactionBundle.putBoolean("specialMagstripe", true);
            transactionBundle.putInt("specialContactTime", posService.delayCheckingCardTime);
            transactionBundle.putInt("specialMagstripeTime", posService.delayCheckingCardTime);
        } else {
            transactionBundle.putBoolean("specialContact", false);
            transactionBundle.putBoolean("specialMagstripe", false);
        }
        int cardTradeMode = posService.getCardTradeModeCode();


        transactionBundle.putBundle("encryptContact", buildContactEncryptBundle());
        transactionBundle.putBundle("encryptContactless", buildContactlessEncryptBundle());
        transactionBundle.putBundle("encryptMagstripe", buildMagstripeEncryptBundle());
        // The same card trade mode code is sent as both the allowed interfaces and the openEncrypt
        // setting.
        transactionBundle.putInt("transMode", cardTradeMode);
        transactionBundle.putInt("openEncrypt", cardTradeMode);
        transactionBundle.putBoolean("useFilter", true);
        transactionBundle.putBoolean("pinBypass", posService.isPinBypassEnabled());

        poiEmvCore.startTransaction(transactionBundle, emvListener);
        // Flags the reader and tells the service to prompt for a card once the core has accepted
        // the start call.
        cardReader.setTradeStarted(true);

        Tip.i("start waiting");
        posService.onRequestWaitingUser();
    }

    /**
     * Encryption settings for contactless data, using key keyIndex + 2 and padding byte 00; only
     * the type and mode differ between the default and other format ids.
     */
    private Bundle buildContactlessEncryptBundle() {
        byte[] padding = Util.parseHex("00");
        Bundle bundle = new Bundle();

        if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
            bundle.putInt("encryptKeyIndex", keyIndex + 2);
            bundle.putInt("encryptType", 3);
            bundle.putByte("encryptPadding", padding[0]);
            bundle.putInt("encryptMode", 2);
        } else {
            bundle.putInt("encryptKeyIndex", keyIndex + 2);
            bundle.putByte("encryptPadding", padding[0]);
            bundle.putInt("encryptType", 7);
            bundle.putInt("encryptMode", 1);
        }
        // The three encrypt bundles share this vector and ask for encrypted EMV data without
        // Base64.
        bundle.putByteArray("encryptVector", Util.HexStringToByteArray("0000000000000000"));
        bundle.putBoolean("encryptEmvData", true);
        bundle.putBoolean("encryptBase64", false);
        return bundle;
    }

    private Bundle buildMagstripeEncryptBundle() {
        // Magstripe settings differ from the others by using keyIndex itself and padding byte FF.
        byte[] padding = Util.parseHex("FF");
        Bundle bundle = new Bundle();
        bundle.putInt("encryptKeyIndex", keyIndex);
        if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
            bundle.putInt("encryptType", 3);
            bundle.putByte("encryptPadding", padding[0]);
            bundle.putInt("encryptMode", 2);
        } else {
            bundle.putInt("encryptType", 7);
            bundle.putInt("encryptMode", 1);
            bundle.putByte("encryptPadding", padding[0]);
        }
        bundle.putByteArray("encryptVector", Util.HexStringToByteArray("0000000000000000"));
        bundle.putBoolean("encryptEmvData", true);
        bundle.putBoolean("encryptBase64", false);
        return bundle;
    }

    /**
     * Contact settings, which match the contactless bundle value for value.
     */
    private Bundle buildContactEncryptBundle() {
        byte[] padding = Util.parseHex("00");
        Bundle bundle = new Bundle();

        if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
            bundle.putInt("encryptKeyIndex", keyIndex + 2);
            bundle.putInt("encryptType", 3);
            bundle.putByte("encryptPadding", padding[0]);
            bundle.putInt("encryptMode", 2);
        } else {
            bundle.putInt("encryptKeyIndex", keyIndex + 2);
            bundle.putByte("encryptPadding", padding[0]);
            bundle.putInt("encryptType", 7);
            bundle.putInt("encryptMode", 1);
        }
        bundle.putByteArray("encryptVector", Util.HexStringToByteArray("0000000000000000"));
        bundle.putBoolean("encryptEmvData", true);
        bundle.putBoolean("encryptBase64", false);
        return bundle;
    }

    /**
     * Parses the host's online response TLV into the bundle expected by the EMV kernel.
     */
    public Bundle parseOnlineResponse(String tlvData) {
        // Only top-level nodes are read. Tags 71 and 72 are gathered in arrival order into one
        // issuer script, 8A gives the response code and 91 the issuer authentication data; a
        // repeated 8A or 91 keeps the last one.
        Bundle bundle = new Bundle();
        TlvCollector scriptCollector = new TlvCollector();
        Iterator<TlvNode> iterator = new TlvParser().parse(Util.parseHex(tlvData)).getNodes().iterator();
        String issuerScript = null;
        String authRespCode = null;
        String authData = null;
        while (iterator.hasNext()) {
            TlvNode tlvNode = iterator.next();
            switch (tlvNode.getTag().getHex()) {
                case "71":
                case "72":
                    scriptCollector.add(tlvNode);
                    break;
                case "8A":
                    authRespCode = tlvNode.getHexValue();
                    break;
                case "91":
                    authData = tlvNode.getHexValue();
                    break;
                default:
                    break;
            }
        }
        if (scriptCollector.size() != 0) {
            issuerScript = Util.byteArray2Hex(scriptCollector.toBytes());
        }
        // Codes map to 0, 3, 2 and 1, the type values of APPROVE, REFER_TO_CARD_ISSUER, DENIAL and
        // FAIL; the fourth listed code also adds a special response code, and any other gives 1.
        // Without tag 8A the bundle has no outAuthRespCode.
        if (authRespCode != null) {
            switch (authRespCode) {
                case "3030":
                    bundle.putInt("outAuthRespCode", 0);
                    break;
                case "3031":
                    bundle.putInt("outAuthRespCode", 3);
                    break;
                case "3032":
                    bundle.putInt("outAuthRespCode", 2);
                    break;
                case "3535":
                    bundle.putInt("outAuthRespCode", 1);
                    bundle.putByteArray("outSpecialAuthRespCode", Util.parseHex("3035"));
                    break;
                default:
                    bundle.putInt("outAuthRespCode", 1);
                    break;
            }
        }
        if (authData != null) {
            bundle.putByteArray("outAuthData", Util.parseHex(authData));
        }
        if (issuerScript != null) {
            bundle.putByteArray("outIssuerScript", Util.parseHex(issuerScript));
        }
        return bundle;
    }

    /**
     * Asks the kernel for track 1 and track 2 in separate calls and keeps each length as a count
     * of hex characters; a missing tag leaves the earlier string.
     */
    private void readTrackLengths() {

        TlvParser tlvParser = new TlvParser();


        byte[] kernel = poiEmvCore.getKernel(new String[]{KERNEL_TAG_TRACK1});
        if (kernel != null) {
            Tip.i("GetKernel track1:" + Util.byteArray2Hex(kernel));
            TlvNode tlvNode = tlvParser.parse(kernel).find(new TlvTag(
                    KERNEL_TAG_TRACK1));
            if (tlvNode != null) {
                // The hex string has two characters per byte, so a 19-byte track value stores
                // "38".
                track1Length = tlvNode.getHexValue().length() + "";
            }
        }

        kernel = poiEmvCore.getKernel(new String[]{KERNEL_TAG_TRACK2});
        if (kernel != null) {
            Tip.i("GetKernel track2:" + Util.byteArray2Hex(kernel));
            TlvNode tlvNode = tlvParser.parse(kernel).find(new TlvTag(
                    KERNEL_TAG_TRACK2));
            if (tlvNode != null)
                track2Length = tlvNode.getHexValue().length() + "";
        }
    }

    /**
     * The default format returns a new map holding only the given TLV; other formats return the
     * shared map filled by the last buildTrackData call.
     */
    public Hashtable<String, String> getTradeResultMap(String metaData) {
        if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
            Hashtable<String, String> tradeMap = new Hashtable<>();
            tradeMap.put("tlv", metaData);
            return tradeMap;
        } else {
            return trackDataMap;
        }
    }

    /**
     * Ends the busy-wait in onRequestOnlineProcess once given anything other than WAITING.
     */
    public void setOnlineResult(OnlineResult onlineResult) {
        this.onlineResult = onlineResult;
    }

    /**
     * Builds the flat online message for non-default formats as a hex string of length-prefixed
     * fields, and fills trackDataMap with the same values as separate entries.
     */
    private String buildTrackData(byte[] transData, byte[] cardData) {
        StringBuffer _20B_trackData = new StringBuffer();
        TlvParser tlvParser = new TlvParser();
        TlvContainer tlvContainer = tlvParser.parse(transData);

        TlvContainer cardTlvContainer = tlvParser.parse(cardData);

        // cardExpireDate and tempValue both hold tag 5F24, so the expiry date appears twice in the
        // message, once after the PAN and again at the end.
        String cardExpireDate = tlvContainer.find(new TlvTag("5F24")).getHexValue();
        String serviceCodeVal = tlvContainer.find(new TlvTag("5F30")) == null ? "" : tlvContainer.find(new TlvTag("5F30")).getHexValue();


        String cardholderName = tlvContainer.find(new TlvTag("5F20")) == null ? "" : tlvContainer.find(new TlvTag("5F20")).getHexValue();

        if (tlvContainer.find(new TlvTag("5F34")) != null) {
            tlvContainer.find(new TlvTag("5F34")).getHexValue();

        }

        String tempValue = "";


        if (tlvContainer.find(new TlvTag("5F24")) != null) {
            tempValue = tlvContainer.find(new TlvTag("5F24")).getHexValue();

        }

        if (transData != null) {
            String emvTlv = Util.byteArray2Hex(transData);
            // Each field is a byte count from intToHexStr2 of hex length / 2 followed by the hex
            // value; an empty track is written as "00".
            _20B_trackData.append(Util.intToHexStr2(emvTlv.length() / 2));
            _20B_trackData.append(emvTlv);

        }

        if (encTrack1 == null || "".equals(encTrack1)) {
            _20B_trackData.append("00");
        } else {
            _20B_trackData.append(Util.intToHexStr2(encTrack1.length() / 2));
            _20B_trackData.append(encTrack1);
        }

        if (encTrack2 == null || "".equals(encTrack2)) {
            _20B_trackData.append("00");
        } else {
            _20B_trackData.append(Util.intToHexStr2(encTrack2.length() / 2));
            _20B_trackData.append(encTrack2);
        }

        // Fixed field between the encrypted tracks and the PAN.
        _20B_trackData.append("00023332");
        //DF33
        String PAN = "";

        // The PAN comes from DF33 in the card data and is left out entirely when that tag is
        // absent.
        if (cardTlvContainer.find(new TlvTag("DF33")) != null) {
            PAN = cardTlvContainer.find(new TlvTag("DF33")).getHexValue();
            Tip.i("pan = " + PAN);

            _20B_trackData.append(Util.intToHexStr2(PAN.length() / 2));
            _20B_trackData.append(PAN);
        }

        if (tempValue.length() > 0) {
            _20B_trackData.append(Util.intToHexStr2(tempValue.length() / 2));
            _20B_trackData.append(tempValue);
        }

        if (!TextUtils.isEmpty(serviceCodeVal)) {
            _20B_trackData.append(Util.intToHexStr2(serviceCodeVal.length() / 2));
            _20B_trackData.append(serviceCodeVal);
        }

        if (!cardholderName.isEmpty()) {
            _20B_trackData.append(Util.intToHexStr2(cardholderName.length() / 2));
            _20B_trackData.append(cardholderName);
        }

        // PIN block and KSN come from the last onPinBlockResult and are only written once set.
        if (pinBlock != null) {
            _20B_trackData.append(Util.intToHexStr2(pinBlock.length() / 2));
            _20B_trackData.append(pinBlock);
        }

        if (ksn != null) {
            _20B_trackData.append(Util.intToHexStr2(ksn.length() / 2));
            _20B_trackData.append(ksn);
        }


        if (!TextUtils.isEmpty(cardExpireDate)) {
            _20B_trackData.append(Util.intToHexStr2(cardExpireDate.length() / 2));
            _20B_trackData.append(cardExpireDate);
        }


        // This map always reports format "32" and an empty track KSN; iccdata holds the full EMV
        // data as hex.
        trackDataMap.put("formatID", "32");
        String maskedPAN = "";
        if (PAN != "") {
            maskedPAN = Util.convertHexToString(PAN).replace("*", "0");
        }
        trackDataMap.put("maskedPAN", maskedPAN);
        trackDataMap.put("expiryDate", tempValue);
        trackDataMap.put("cardholderName", Util.convertHexToString(cardholderName));
        trackDataMap.put("serviceCode", serviceCodeVal);
        trackDataMap.put("track1Length", String.valueOf(track1Length));
        trackDataMap.put("track2Length", String.valueOf(track2Length));
        trackDataMap.put("track3Length", String.valueOf(track3Length));
        trackDataMap.put("encTracks", encTrack2 + encTrack3);
        trackDataMap.put("encTrack1", encTrack1 == null ? "" : encTrack1);
        trackDataMap.put("encTrack2", encTrack2 == null ? "" : encTrack2);
        trackDataMap.put("encTrack3", encTrack3 == null ? "" : encTrack3);
        trackDataMap.put("pinBlock", pinBlock == null ? "" : pinBlock);
        trackDataMap.put("iccdata", Util.byteArray2Hex(transData));
        trackDataMap.put("iccCardAppexpiryDate", cardExpireDate);
        trackDataMap.put("trackksn", "");
        trackDataMap.put("pinKsn", ksn != null ? ksn : "");

        return _20B_trackData.toString();
    }

    /**
     * Concatenates tag, byte length and value for each tag of tagList found in the EMV data; for a
     * one-byte 9F39 value 05 it adds "9F39", the length of 1 and "05", and skips absent tags.
     */
    private String buildIccData(byte[] emvData) {
        StringBuffer _20B_iccData = new StringBuffer();
        TlvParser tlvParser = new TlvParser();
        TlvContainer tlvContainer = tlvParser.parse(emvData);
        for (int i = 0; i < tagList.length; i++) {
            TlvNode tlvNode = tlvContainer.find(new TlvTag(tagList[i]));
            if (tlvNode != null) {
                _20B_iccData.append(tagList[i]);
                _20B_iccData.append(Util.intToHexStr2(tlvNode.getHexValue().length() / 2));
                _20B_iccData.append(tlvNode.getHexValue());

            }

        }
        return _20B_iccData.toString();
    }

    /**
     * Re-encodes the encrypted card data. In the default format it returns PAN, KSN, PIN block,
     * track 2 and track 1 as C4, C1, C7, C0 and C2 TLVs, in that order; in other formats it
     * returns only the track 1 value.
     */
    private String buildEmvTagData(byte[] encTracks, boolean isNormal, boolean pinData) {
        String hexEmvData = Util.byteArray2Hex(encTracks);
        List<TlvEntry> emvList = TlvCipher.parseList(hexEmvData);

        // A list the parser cannot produce gives an empty string, which callers append unchanged.
        if (emvList == null) {
            return "";
        }
        TlvEntry entry_DF37 = TlvCipher.findTag(emvList, EMV_TAG_TRACK1);
        TlvEntry entry_DF34 = TlvCipher.findTag(emvList, EMV_TAG_TRACK2);
        TlvEntry entry_DF33 = TlvCipher.findTag(emvList, EMV_TAG_PAN);

        String track1Tlv = "";
        String track2Tlv = "";
        String panTlv = "";
        String pinBlockTlv = "";
        String ksnTlv = "";

        if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {


            if (entry_DF37 != null && entry_DF37.value != null) {
                String track1Tmp = entry_DF37.value.toUpperCase();
                // Track 1 uses long-form lengths: a two-character length gets 81 before it, a
                // longer one 82, so 38 bytes become 81 followed by the length.
                String length_track1 = Util.intToHexStr2(track1Tmp.length() / 2);
                if (length_track1.length() == 2) {
                    length_track1 = "81" + length_track1;
                } else {
                    length_track1 = "82" + length_track1;
                }
                track1Tlv = "C2" + length_track1 + track1Tmp;
            }

                // track 2 and PAN are built whether or not track 1 is present
                if (entry_DF34 != null && entry_DF34.value != null) {
                    // Track 2 and PAN values are hex-encoded text, converted back to characters
                    // before wrapping.
                    String track2Tmp = Util.convertHexToString(entry_DF34.value).toUpperCase();
                    track2Tlv = "C0" + (Util.intToHexStr2(track2Tmp.length() / 2)).toUpperCase() + track2Tmp;

                }
                if (entry_DF33 != null && entry_DF33.value != null) {
                    // Masked digits become 'F', and the PAN also goes into resultMap as maskedPAN,
                    // even when isNormal leaves it out of the output.
                    String pan = Util.convertHexToString(entry_DF33.value).toUpperCase().replace('*', 'F');
                    resultMap.put("maskedPAN", pan);
                    if (isNormal) {
                        // An odd length gets a trailing F so the value fills whole bytes: 15
                        // characters become 16, a length of 8.
                        if (pan.length() % 2 != 0) {
                            pan = pan + "F";
                        }
                        panTlv = "C4" + (Util.intToHexStr2(pan.length() / 2)).toUpperCase() + pan;
                    }

                }
            // PIN data is only added when both KSN and PIN block exist and the caller asks for it,
            // which only the online request does.
            if (ksn != null && pinBlock != null && pinData) {
                ksnTlv = "C1" + Util.intToHexStr2(ksn.length() / 2) + ksn;
                pinBlockTlv = "C7" + Util.intToHexStr2(pinBlock.length() / 2) + pinBlock;
            }

        } else {

            if (entry_DF37 != null && entry_DF37.value != null) {
                return entry_DF37.value.toUpperCase();
            }

        }

        return panTlv + ksnTlv + pinBlockTlv + track2Tlv + track1Tlv;
    }

    private void sendPinResult(int arg1, int arg2) {
        // Every outcome first tells the service the PIN input ended with -1, then gives the core
        // the verify result code and remaining try counter.
        posService.notifyPinInputResult(-1);
        Bundle inputPinRespData = null;
        inputPinRespData = new Bundle();
        inputPinRespData.putInt("outPinVerifyResult", arg1);
        inputPinRespData.putInt("outPinTryCounter", arg2);
        POIEmvCoreManager.getDefault().onSetPinResponse(inputPinRespData);
    }

    /**
     * Enciphered offline PIN: the HSM gets the card's RSA modulus, exponent and random number and
     * reports through onPedVerifyPin or onError.
     */
    private int startCipherPinVerify() {

        // The listener is registered before any check so no HSM callback is missed; with no
        // modulus the method returns -1 and nothing is sent to the core.
        hsmManager.registerListener(pinListener);

        if (this.rsaModule == null) {
            return -1;
        }

        // The HSM key object is built from copies, not the field arrays themselves.
        byte[] pinCardRandom = new byte[this.pinCardRandom.length];
        byte[] rsaExponent = new byte[this.rsaExponent.length];
        byte[] rsaModule = new byte[this.rsaModule.length];
        System.arraycopy(this.pinCardRandom, 0, pinCardRandom, 0, this.pinCardRandom.length);
        System.arraycopy(this.rsaExponent, 0, rsaExponent, 0, this.rsaExponent.length);
        System.arraycopy(this.rsaModule, 0, rsaModule, 0, this.rsaModule.length);
        PedRsaPinKey rsaPinKey = new PedRsaPinKey(rsaModule, rsaExponent, pinCardRandom);

        // Its return value is dropped by onRequestInputPin; results arrive only through the
        // listener.
        return hsmManager.PedVerifyCipherPin(pinTryLimit, 0, pinTimeout, keyLayout, rsaPinKey);

    }

    private int startPlainPinVerify() {

        hsmManager.registerListener(pinListener);

        // Plain offline PIN: the card checks the PIN and onPedVerifyPin receives the status.
        return hsmManager.PedVerifyPlainPin(pinTryLimit, 0, pinTimeout, keyLayout);

    }

    /**
     * Online PIN: asks the HSM for an encrypted PIN block under key keyIndex + 1; onPedPinBlockRet
     * delivers the block and an optional KSN.
     */
    private int requestPinBlock() {

        hsmManager.registerListener(pinListener);

        // 24 bytes of PAN data: 16 characters of PAN block followed by eight zero bytes.
        byte[] pandata = new byte[24];

        if (!pinEncrypt) {
            // Unless pinEncrypt is set, the PAN is reduced to a PAN block, so "1234567890123456"
            // becomes "0000456789012345"; otherwise the first 16 bytes of pinCard are used as
            // given.
            System.arraycopy(PanFormatUtil.buildPanBlock(pinCard).getBytes(), 0, pandata, 0, 16);

        } else {
            System.arraycopy(pinCard.getBytes(), 0, pandata, 0, 16);
        }

        System.arraycopy(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00},
                0, pandata, 16, 8);
        if (DEFAULT_FORMAT_ID_GARDAZO.equals(posService.getFormatId())) {
            pinBlockFormat = 2;
        } else {
            pinBlockFormat = 1;
        }


        // Format 2 for the default format id, 1 for others, chosen just above on every call.
        return hsmManager.PedGetPinBlock(pinBlockFormat, keyIndex + 1, 0, pinTimeout, pandata, keyLayout);


    }

    /**
     * Reports a finished PIN entry to the core with result 0 and counter 0, adding the block when
     * there is one. It keeps block and KSN as hex in fields for the track builders and in
     * resultMap.
     */
    private void onPinBlockResult(byte[] pinBlock, byte[] ksn) {
        Bundle inputPinRespData = new Bundle();
        inputPinRespData.putInt("outPinVerifyResult", 0);
        inputPinRespData.putInt("outPinTryCounter", 0);
        if (pinBlock != null) {
            this.pinBlock = Util.byteArray2Hex(pinBlock);
            inputPinRespData.putByteArray("outPinBlock", pinBlock);
            // resultMap carries the block only for contactless and magnetic trades; contact trades
            // send it in the online message instead.
            if (tradeMode == 2) {
                resultMap.put("pinBlock", Util.byteArray2Hex(pinBlock));
            } else if (tradeMode == 4) {
                resultMap.put("pinBlock", Util.byteArray2Hex(pinBlock));
            }

        } else {
            resultMap.put("pinBlock", "");
        }
        posService.notifyPinInputResult(-1);
        // A missing KSN clears pinKsn in resultMap but leaves the ksn field from an earlier entry.
        if (ksn != null) {
            this.ksn = Util.byteArray2Hex(ksn);
            Tip.e("KSN " + Util.byteArray2Hex(ksn));
            resultMap.put("pinKsn", Util.byteArray2Hex(ksn));
        } else {
            resultMap.put("pinKsn", "");
        }

        POIEmvCoreManager.getDefault().onSetPinResponse(inputPinRespData);
    }

    /**
     * Result entries for the current trade; replaced in onEmvProcess and written by several
     * callbacks, so those callbacks must come after it.
     */
    Hashtable<String, String> resultMap;

    /**
     * Interface type from onEmvProcess: 1 contact, 2 contactless, 4 magnetic, per the branches
     * that use it.
     */
    private int tradeMode;

    /**
     * Must be called before setOnlineResult so the online wait hands the core this bundle and not
     * an older one.
     */
    public void setResponseBundle(Bundle onlineResp) {
        this.responseBundle = onlineResp;
    }

    private void setTradeMode(int tradeMode) {
        this.tradeMode = tradeMode;
    }

    private int getTradeMode() {
        return this.tradeMode;
    }

    private void setPinTryLimit(int pinTryLimit) {
        this.pinTryLimit = pinTryLimit;
    }

    private void setKeyLayout(String s) {
        this.keyLayout = s;
    }

    private void setPinCipherFlag(boolean b) {
        this.pinCipherFlag = b;
    }

    private void setPinTimeout(int i) {
        this.pinTimeout = i;
    }

    /**
     * A zero from the core counts as a cancelled trade; any other value is reported as an unknown
     * error.
     */
    public void stopTransaction() {
        int result = poiEmvCore.stopTransaction();

        if (result == 0) {
            posService.notifyTradeCancelled();
        } else {
            posService.onError(QPOSService.Error.UNKNOWN);
        }

    }

    /**
     * String helpers that turn a PAN into the 16-character PAN block used for the online PIN
     * block.
     */
    public static class PanFormatUtil {
        public static String buildPanBlock(String pan) {
            return DEFAULT_PAN_PREFIX + extractPanCore(pan);
        }

        /**
         * Takes the last 13 characters, then the first 12 of those, i.e. the 12 digits before the
         * final one; "12345" pads to "0000000012345" and yields "000000001234".
         */
        public static String extractPanCore(String pan) {
            return fitLeft(fitRight(pan, 13), 12);
        }

        /**
         * Trims, then adds zeros on the left up to length; a value already longer is returned
         * unpadded.
         */
        public static String padLeft(String value, int length) {
            value = value.trim();
            StringBuilder sb = new StringBuilder(length);
            int paddingSize = length - value.length();
            for (int i = 0; i < paddingSize; i++) {
                sb.append('0');
            }
            sb.append(value);
            return sb.toString();
        }

        /**
         * Cuts to the first maxLength characters or left-pads with zeros to exactly that length.
         */
        public static String fitLeft(String src, int maxLength) {
            if (src.length() > maxLength) {
                return src.substring(0, maxLength);
            }
            return (src.length() < maxLength) ? padLeft(src, maxLength) : src;
        }

        /**
         * Keeps the last maxLength characters or left-pads with zeros to exactly that length.
         */
        public static String fitRight(String src, int maxLength) {
            if (src.length() > maxLength) {
                int beginIndex = src.length() - maxLength;
                return src.substring(beginIndex);
            }
            return (src.length() < maxLength) ? padLeft(src, maxLength) : src;
        }
    }

    /**
     * Direct pass-through to the EMV core's tag query for callers outside this class.
     */
    public byte[] getKernel2(String[] tags) {
        return poiEmvCore.getKernel(tags);
    }
}
