/*
 * Adapts the QPOSService API to a terminal whose EMV kernel, key store and device info are reached
 * through POIEmvCoreManager, POIHsmManage and POIGeneralAPI. Most API methods copy their arguments
 * into instance fields and call scheduleCommand with a numeric code, and dispatchCommand later
 * reads those fields on a TaskExecutor thread and answers through the notify methods or the
 * listener directly. A trade start first asks awaitAmount on the AmountController that setAmount,
 * updateAmount and cancelSetAmount drive. XML config loads run on their own thread and report
 * through notifyEmvConfigResult. One instance, created by getInstance, is shared by all callers,
 * and each collaborator built in initComponents holds a reference to it.
 */
package com.gardazo.xpos.xcSmartPOSServiceWrapper;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.core.util.Consumer;

import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Tip;
import com.gardazo.xpos.Util;
import com.gardazo.xpos.accessory.POIGeneralAPI;
import com.gardazo.xpos.AmountController;
import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.bean.emvCofig.EmvAppConfig;
import com.gardazo.xpos.bean.emvCofig.EmvCapkConfig;
import com.gardazo.xpos.bean.emvCofig.EmvConfigReader;
import com.gardazo.xpos.bean.emvCofig.inter.EmvConfigItem;
import com.gardazo.xpos.emvcore.POIEmvCoreManager;
import com.gardazo.xpos.emvcore.PosEmvAid;
import com.gardazo.xpos.emvcore.PosEmvCapk;
import com.gardazo.xpos.security.POIHsmManage;
import com.gardazo.xpos.security.PedKcvInfo;
import com.gardazo.xpos.security.PedKeyInfo;
import com.gardazo.xpos.utils.KcvResult;
import com.gardazo.xpos.utils.TlvEntry;
import com.gardazo.xpos.utils.TlvCipher;
import com.gardazo.xpos.utils.TaskExecutor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class D70POSService extends QPOSService {
    /**
     * Lazily created by getInstance; volatile so that the double-checked lock there publishes a
     * fully constructed object to other threads.
     */
    private static volatile D70POSService instance;
    // 常量定义
    private static final int ZERO_VALUE = 0;
    // 核心组件
    private int cardTradeModeCode = 7;       // 交易模式
    /**
     * Stored by setPinTimeout and read back through getPinTimeout; no other code in this class
     * uses it.
     */
    private int pinTimeout;
    /**
     * Held for callers through setFormatId and getFormatId; this class does not read it otherwise.
     */
    private String formatId = "0000";
    private int updateProgress; // 更新进度
    private PedKeyInfo pedKeyInfo; // 密钥信息
    private String masterKeyKcv; // 主密钥校验值
    private String masterKeyCipher; // 主密钥密文
    private String workKey1Kcv; // 工作密钥1校验值
    private String workKey2Kcv; // 工作密钥2校验值
    private String workKey3Kcv; // 工作密钥3校验值
    private String workKey1Cipher; // 工作密钥1密文
    private String workKey2Cipher; // 工作密钥2密文
    /**
     * The plain work key values are written by command 300139, and the first two also by 300140;
     * updateWorkKey and doUpdateIPEKOperation overwrite them just before scheduling.
     */
    private String workKey1; // 工作密钥1
    private String workKey2; // 工作密钥2
    private String workKey3; // 工作密钥3
    private String ipekCipher; // IPEK密文
    private String ipekKey; // IPEK
    private String ipekKcv; // IPEK校验值
    /**
     * Built by pinMapSync from the caller's pin map and handed out unchanged by getPinMapBytes.
     */
    private byte[] pinMapBytes; // PIN键盘映射表
    /**
     * Chooses which branch of commands 30067 and 30068 runs; it is set together with aidTlv or
     * capkTlv right before the command is scheduled.
     */
    private QPOSService.EMVDataOperation emvOperation; // EMV数据操作类型
    /**
     * Both TLV strings start empty, so a getEmv request made before any TLV was supplied is
     * rejected with INPUT_INVALID.
     */
    private String aidTlv = ""; // AID的TLV数据
    private String capkTlv = ""; // CAPK的TLV数据
    private String firmwarePath; // 固件路径
    /**
     * One-based slot base: every setter that takes an index adds 1 to the caller's zero-based
     * value, and the overloads without an index fix it at 1.
     */
    protected int keyIndex; // 密钥索引
    private EMVCoreManager emvCoreManager;   // EMV核心管理器

    private POIEmvCoreManager poiEmvCoreManager;

    /**
     * Recomputed before every key write: 0 when the supplied check value is all zeros, 1
     * otherwise, and passed as the first PedKcvInfo argument.
     */
    private int keyCheckFlag = 1;           // 密钥校验标志

    private SmartPosWrapper smartPosWrapper;

    protected String currencyCode = "0156";  // 货币代码

    protected int delayCheckingCardTime;        // 延迟检测卡时间

    private int pinLength = 0;

    // 交易相关参数
    protected long amount;                  // 交易金额
    protected long cashbackAmount;          // 返现金额
    protected int transactionType;              // 交易类型
    protected String transactionTime;
    protected String nfcTlvData; // NFC数据

    /**
     * Starts as WAITING; selectEmvApp and pinMapSync move it to SET, and getTradeState exposes it
     * to the collaborators that hold this service.
     */
    protected EmvTradeState tradeState = EmvTradeState.WAITING; // 交易状态

    /**
     * True until enablePinBypass(false) is called; read back only through isPinBypassEnabled.
     */
    private boolean pinBypassEnabled = true; // PIN绕过标志

    /**
     * Each notify method below forwards one event to the listener set by initListener, or logs it
     * through Tip.e when none is set, so events raised before initListener are dropped rather than
     * thrown.
     */
    public void notifyDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {
        if (listener != null) {
            listener.onDoTradeResult(result, decodeData);
        } else {
            Tip.e("onDoTradeResult; listener is null");
        }
    }

    public void notifyRidUpdateResult(boolean success) {
        // traceCallback has an empty body in this class, so this call adds nothing beyond the
        // listener forwarding.
        traceCallback("onReturnUpdateEMVRIDResult");
        if (listener != null) {
            listener.onReturnUpdateEMVRIDResult(success);
        } else {
            Tip.e("onReturnUpdateEMVRIDResult; listener is null");
        }
    }

    public void notifyEmvUpdateResult(boolean success) {
        traceCallback("onReturnUpdateEMVResult");
        if (listener != null) {
            listener.onReturnUpdateEMVResult(success);
        } else {
            Tip.e("onReturnUpdateEMVResult; listener is null");
        }
    }

    public void notifyPinInputResult(int timeout) {
        if (listener != null) {
            listener.onReturnGetPinInputResult(timeout);
        } else {
            Tip.e("onReturnGetPinInputResult; listener is null");
        }
    }

    public void notifySetPin(boolean success, int length) {
        if (listener != null) {
            listener.onRequestSetPin(success, length);
        } else {
            Tip.e("onRequestSetPin; listener is null");
        }
    }

    public void notifyEmvListResult(String data) {
        traceCallback("onReturnGetEMVListResult");
        if (listener != null) {
            listener.onReturnGetEMVListResult(data);
        } else {
            Tip.e("onReturnGetEMVListResult; listener is null");
        }
    }

    public void notifyFirmwareUpdateResult(QPOSService.UpdateInformationResult result) {
        if (listener != null) {
            listener.onUpdatePosFirmwareResult(result);
        } else {
            Tip.e("onUpdatePosFirmwareResult; listener is null");
        }
    }

    public void notifyQposInfo(Hashtable<String, String> info) {
        if (listener != null) {
            listener.onQposInfoResult(info);
        } else {
            Tip.e("onQposInfoResult; listener is null");
        }
    }

    public void notifyQposId(Hashtable<String, String> posId) {
        if (listener != null) {
            listener.onQposIdResult(posId);
        } else {
            Tip.e("onQposIdResult; listener is null");
        }
    }

    public void notifyKeyCheckValue(Hashtable<String, String> keyCheckValue) {
        if (listener != null) {
            listener.onGetKeyCheckValue(keyCheckValue);
        } else {
            Tip.e("onGetKeyCheckValue; listener is null");
        }
    }

    public void notifyOnlineProcess(String tlv) {
        if (listener != null) {
            listener.onRequestOnlineProcess(tlv);
        } else {
            Tip.e("onRequestOnlineProcess; listener is null");
        }
    }


    public void notifySelectEmvApp(List<String> appNames) {
        if (listener != null) {
            // The cast requires callers to pass an ArrayList; any other List implementation throws
            // ClassCastException here.
            listener.onRequestSelectEmvApp((ArrayList<String>) appNames);
        } else {
            Tip.e("onRequestSelectEmvApp; listener is null");
        }
    }

    public void notifyTransactionResult(QPOSService.TransactionResult result) {
        if (listener != null) {
            listener.onRequestTransactionResult(result);
        } else {
            Tip.e("onRequestTransactionResult; listener is null");
        }
    }

    public void notifyPinResult(List<String> cardNumber, int keyIndex) {

        if (listener != null) {
            listener.onQposRequestPinResult(cardNumber, keyIndex);
        } else {
            Tip.e("onQposRequestPinResult; listener is null");
        }
    }

    public void notifyQposDisconnected() {
        if (listener != null) {
            listener.onRequestQposDisconnected();
        } else {
            Tip.e("onRequestQposDisconnected; listener is null");
        }
    }

    public void notifyDisplay(QPOSService.Display displayState) {
        Tip.d("<<<<<<<<<<<<excut start: onRequestDisplay");
        if (listener != null) {
            listener.onRequestDisplay(displayState);
        } else {
            Tip.e("onRequestDisplay; listener is null");
        }
    }

    public void notifyQposConnected() {
        Tip.d("onRequestQposConnected");
        if (listener != null) {
            listener.onRequestQposConnected();
        } else {
            Tip.e("onRequestQposConnected; listener is null");
        }
    }

    public void notifyTradeCancelled() {
        traceCallback("onTradeCancelled");
        if (listener != null) {
            listener.onTradeCancelled();
        } else {
            Tip.e("onTradeCancelled; listener is null");
        }
    }

    public void notifyIccException(String data) {
        if (listener != null) {
            listener.onEmvICCExceptionData(data);
        } else {
            Tip.e("onEmvICCExceptionData; listener is null");
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the service.
     */
    private D70POSService(Context context) {
        initComponents(context);
    }

    /**
     * EMVCoreManager, SmartPosWrapper and AmountController each receive this service; the POI EMV
     * manager is the library's default instance rather than one built here.
     */
    private void initComponents(Context context) {
        emvCoreManager = new EMVCoreManager(this, context);
        smartPosWrapper = new SmartPosWrapper(this);
        amountController = new AmountController(this);
        poiEmvCoreManager = POIEmvCoreManager.getDefault();
    }

    /**
     * Written only through setUpdateProgress, which nothing in this class calls, so the value
     * comes from whoever holds the service.
     */
    @Override
    public int getUpdateProgress() {
        return updateProgress;
    }

    public void setUpdateProgress(int updateProgress) {
        this.updateProgress = updateProgress;
    }

    private void setCommandCode(int command) {
        commandCode = command;
    }

    /**
     * Records the command in the inherited commandCode, then hands a Thread wrapping
     * dispatchCommand to TaskExecutor instead of starting it here. dispatchCommand reads instance
     * fields when it runs, so every field a command needs must be set before this call.
     */
    private void scheduleCommand(final int command) {
        setCommandCode(command);
        Thread thread = new Thread() {
            @Override
            public void run() {
                dispatchCommand(command);
            }
        };
        TaskExecutor.getInstance().execute(thread);
    }

    /**
     * Routes each command code to its handler: 30001 starts an EMV trade, 30032 a firmware update,
     * 30067 CAPK maintenance, 30068 AID maintenance, 300139 work key writes, 300140 work key and
     * IPEK writes through PedWriteTIKUnderTMK, and 30027 the master key write. Unknown codes do
     * nothing.
     */
    private void dispatchCommand(int command) {
        switch (command) {
            case 30001:
                if (emvCoreManager != null) {
                    // awaitAmount decides whether the trade goes ahead; setAmount and updateAmount
                    // call notifyAmountSet and cancelSetAmount calls cancel on the same
                    // controller, and a false result is reported as TransactionResult.CANCEL
                    // without starting the kernel.
                    if (amountController.awaitAmount()) {
                        Tip.i("start to do trade");
                        // keyIndex, the amounts, type, time and tradeTimeout all come from fields
                        // that doTrade and updateAmount filled before scheduling.
                        emvCoreManager.startTransaction(keyIndex, amount, cashbackAmount,
                                transactionType, transactionTime, tradeTimeout);
                    } else {
                        notifyTransactionResult(TransactionResult.CANCEL);
                    }
                }
                break;
            case 30032:
                // firmwarePath holds the location updatePosFirmware saved the image to.
                smartPosWrapper.updateFirmware(firmwarePath);
                break;
            case 30067:
                try {
                    // Clear and Delete both remove the stored CAPKs through EmvDeleteCapk, and a
                    // return of 0 counts as success.
                    if (emvOperation == EMVDataOperation.Clear) {
                        if (poiEmvCoreManager.EmvDeleteCapk() == 0) {
                            notifyRidUpdateResult(true);
                        } else {
                            notifyRidUpdateResult(false);
                        }
                    } else if (emvOperation == EMVDataOperation.Add) {
                        // 获取TLV数据
                        List<TlvEntry> tlvList = TlvCipher.parse(capkTlv);
                        // 如果TLV数据有效
                        if (tlvList.size() > ZERO_VALUE) {
                            // 获取RID和CAPK索引
                            String rid = getTlvValue(tlvList, "9F06");
                            // Tags missing from the TLV become empty strings through getTlvValue,
                            // so addCapk receives "" rather than null; input that parses to no
                            // entries fails without touching the store.
                            String capkIndex = getTlvValue(tlvList, "9F22");
                            // 获取模数、指数和校验和
                            String module = getTlvValue(tlvList, "DF02");
                            String exponent = getTlvValue(tlvList, "DF04");
                            String checksum = getTlvValue(tlvList, "DF03");
                            // 如果CAPK写入成功
                            if (ComScannerState.addCapk(rid, capkIndex, module, exponent, checksum) == 0) {
                                notifyRidUpdateResult(true);
                            } else {
                                notifyRidUpdateResult(false);
                            }
                        } else {
                            notifyRidUpdateResult(false);
                        }
                    } else if (emvOperation == EMVDataOperation.Delete) {
                        if (poiEmvCoreManager.EmvDeleteCapk() == 0) {
                            notifyRidUpdateResult(true);
                        } else {
                            notifyRidUpdateResult(false);
                        }
                    } else if (emvOperation == EMVDataOperation.AttainList) {
                        // The reply is the key count formatted by Util.intToHexStr2, followed by
                        // the RID hex and the one-byte index hex of each key, concatenated without
                        // separators; a null list gives a count of 0 and no entries.
                        List<PosEmvCapk> posEmvCapkList = poiEmvCoreManager.EmvGetCapk();
                        StringBuffer buffer = new StringBuffer();
                        if (posEmvCapkList != null) {
                            for (PosEmvCapk posEmvCapk : posEmvCapkList) {
                                String rid = Util.byteArray2Hex(posEmvCapk.RID);
                                String index = Util.byteArray2Hex(new byte[]{posEmvCapk.CapkIndex});
                                buffer.append(rid).append(index);
                            }
                        }
                        notifyEmvListResult(Util.intToHexStr2(posEmvCapkList != null ? posEmvCapkList.size() : 0) + buffer.toString());

                    } else if (emvOperation == EMVDataOperation.getEmv) {
                        // Looks up one stored key by the RID in 9F06 and the index in 9F22 of
                        // capkTlv and rebuilds it as TLV; empty input is rejected before the store
                        // is read.
                        if (capkTlv == null || capkTlv.isEmpty()) {
                            onError(Error.INPUT_INVALID);
                            return;
                        }
                        List<PosEmvCapk> posEmvCapkList = poiEmvCoreManager.EmvGetCapk();
                        List<TlvEntry> tlvList = TlvCipher.parse(capkTlv);
                        TlvEntry te = TlvCipher.find(tlvList, "9F06");
                        TlvEntry te1 = TlvCipher.find(tlvList, "9F22");
                        StringBuffer buffer = new StringBuffer();
                        if (posEmvCapkList != null && te != null) {
                            String rid = te.value;
                            String index = te1.value;
                            for (PosEmvCapk posEmvCapk : posEmvCapkList) {
                                // The requested RID is upper-cased before being compared with the
                                // hex of the stored RID, while the index string is compared
                                // unchanged; the break keeps only the first match.
                                if (rid.toUpperCase().equals(Util.byteArray2Hex(posEmvCapk.RID)) &&
                                        index.equals(Util.byteArray2Hex(new byte[]{posEmvCapk.CapkIndex}))) {
                                    // RID and index use fixed lengths 05 and 01 and DF06 and DF07
                                    // are single bytes, while DF02, DF03 and DF04 take their
                                    // length from the stored arrays. Example: a 3-byte exponent
                                    // writes DF04, then the intToHexStr2 rendering of 3, then six
                                    // hex characters.
                                    buffer.append("9F0605" + Util.byteArray2Hex(posEmvCapk.RID))
                                            .append("9F2201" + Util.byteArray2Hex(new byte[]{posEmvCapk.CapkIndex}))
                                            .append("DF02" + Util.intToHexStr2(posEmvCapk.Module.length) + Util.byteArray2Hex(posEmvCapk.Module))
                                            .append("DF03" + Util.intToHexStr2(posEmvCapk.Checksum.length) + Util.byteArray2Hex(posEmvCapk.Checksum))
                                            .append("DF04" + Util.intToHexStr2(posEmvCapk.Exponent.length) + Util.byteArray2Hex(posEmvCapk.Exponent))
                                            .append("DF0601" + Util.byteArray2Hex(new byte[]{posEmvCapk.HashInd}))
                                            .append("DF0701" + Util.byteArray2Hex(new byte[]{posEmvCapk.AlgorithmInd}));
                                    break;
                                }
                            }
                        }
                        // When nothing matched, or the store or the 9F06 tag was absent, the reply
                        // is an empty string.
                        notifyEmvListResult(buffer.toString());
                    }

                } catch (Exception e) {
                    // Any exception in the CAPK branches, including a TLV parse failure, is
                    // reported as Error.UNKNOWN instead of a result callback.
                    onError(Error.UNKNOWN);
                }

                break;
            case 30068:
                try {
                    // For AIDs, Clear and Delete also behave alike: both call EmvDeleteAid and
                    // treat 0 as success.
                    if (emvOperation == EMVDataOperation.Clear) {
                        if (poiEmvCoreManager.EmvDeleteAid() == 0) {
                            notifyEmvUpdateResult(true);
                        } else {
                            notifyEmvUpdateResult(false);
                        }
                    } else if (emvOperation == EMVDataOperation.Add) {
                        // Handlers are rebuilt for every Add; loadAidConfig returns 0 both for a
                        // loaded AID and for input it skips, so only a non-zero loader result is
                        // reported as failure.
                        Map<String, Consumer<List<TlvEntry>>> aidHandlerMap = buildAidHandlers();
                        int i = loadAidConfig(aidTlv, aidHandlerMap);
                        if (i == 0) {
                            notifyEmvUpdateResult(true);
                        } else {
                            notifyEmvUpdateResult(false);
                        }
                    } else if (emvOperation == EMVDataOperation.Delete) {
                        if (poiEmvCoreManager.EmvDeleteAid() == 0) {
                            notifyEmvUpdateResult(true);
                        } else {
                            notifyEmvUpdateResult(false);
                        }
                    } else if (emvOperation == EMVDataOperation.AttainList) {
                        // Each AID is written as its length from Util.intToHexStr plus its hex
                        // bytes, after a count from Util.intToHexStr2; an empty or null store
                        // sends null rather than a zero count.
                        List<PosEmvAid> posEmvAidList = poiEmvCoreManager.EmvGetAid();
                        StringBuffer buffer = new StringBuffer();
                        if (posEmvAidList != null && !posEmvAidList.isEmpty()) {
                            for (PosEmvAid posEmvAid : posEmvAidList) {
                                buffer.append(Util.intToHexStr(posEmvAid.AID.length) + Util.byteArray2Hex(posEmvAid.AID));
                            }
                            notifyEmvListResult(Util.intToHexStr2(posEmvAidList.size()) + buffer.toString());
                        } else {
                            notifyEmvListResult(null);
                        }
                    } else if (emvOperation == EMVDataOperation.getEmv) {
                        if (aidTlv == null || aidTlv.isEmpty()) {
                            onError(Error.INPUT_INVALID);
                            return;
                        }
                        // Only tag 9F06 of aidTlv is used; each stored AID equal to it, with the
                        // request upper-cased first, gets a reply built from the stored record.
                        List<PosEmvAid> posEmvAidList = poiEmvCoreManager.EmvGetAid();
                        TlvEntry te = TlvCipher.find(TlvCipher.parse(aidTlv), "9F06");
                        StringBuffer buffer = new StringBuffer();
                        if (te != null) {
                            String aid = te.value;
                            if (posEmvAidList != null && !posEmvAidList.isEmpty()) {
                                for (PosEmvAid posEmvAid : posEmvAidList) {
                                    if (aid.toUpperCase().equals(Util.byteArray2Hex(posEmvAid.AID))) {
                                        buffer.append("9F06" + Util.intToHexStr(posEmvAid.AID.length) + Util.byteArray2Hex(posEmvAid.AID));
                                        // DF01 is written with value 00 when SelectIndicator is
                                        // true and 01 when it is false.
                                        if (posEmvAid.SelectIndicator) {
                                            buffer.append("DF010100");
                                        } else {
                                            buffer.append("DF010101");
                                        }
                                        buffer.append("9F09" + Util.intToHexStr(posEmvAid.Version.length) + Util.byteArray2Hex(posEmvAid.Version));
                                        String floorLimit = String.valueOf(posEmvAid.FloorLimit);
                                        // The second argument to padStringWithStart is 8 minus the
                                        // digit count, so a floor limit of 5000 passes 4; the
                                        // contactless limits below pass 12 minus their digit count
                                        // in the same way.
                                        buffer.append("9F1B04" + Util.padStringWithStart(floorLimit, 8 - floorLimit.length(), '0'));
                                        String cvmLimit = String.valueOf(posEmvAid.ContactlessCVMLimit);
                                        cvmLimit = Util.padStringWithStart(cvmLimit, 12 - cvmLimit.length(), '0');
                                        String transLimit = String.valueOf(posEmvAid.ContactlessTransLimit);
                                        transLimit = Util.padStringWithStart(transLimit, 12 - transLimit.length(), '0');
                                        String FloorLimit = String.valueOf(posEmvAid.ContactlessFloorLimit);
                                        FloorLimit = Util.padStringWithStart(FloorLimit, 12 - FloorLimit.length(), '0');
                                        String dynamic = String.valueOf(posEmvAid.DynamicTransLimit);
                                        dynamic = Util.padStringWithStart(dynamic, 12 - dynamic.length(), '0');
                                        // The tag set for the contactless limits depends on the
                                        // AID prefix: these two prefixes use 9F92810D to 9F92810F,
                                        // A000000004 uses DF8123 to DF8126 including the dynamic
                                        // limit, and any other AID uses 9F8208 to 9F820A. The
                                        // three TAC tags are written the same way in each branch.
                                        if (aid.startsWith("A000000003") || aid.startsWith("A000000025")) {
                                            buffer.append("9F812A05" + Util.byteArray2Hex(posEmvAid.TACDefault));
                                            buffer.append("9F812C05" + Util.byteArray2Hex(posEmvAid.TACOnline));
                                            buffer.append("9F812B05" + Util.byteArray2Hex(posEmvAid.TACDenial));
                                            buffer.append("9F92810E06" + cvmLimit);
                                            buffer.append("9F92810D06" + transLimit);
                                            buffer.append("9F92810F06" + FloorLimit);

                                        } else if (aid.startsWith("A000000004")) {
                                            buffer.append("9F812A05" + Util.byteArray2Hex(posEmvAid.TACDefault));
                                            buffer.append("9F812C05" + Util.byteArray2Hex(posEmvAid.TACOnline));
                                            buffer.append("9F812B05" + Util.byteArray2Hex(posEmvAid.TACDenial));
                                            buffer.append("DF812606" + cvmLimit);
                                            buffer.append("DF812406" + transLimit);
                                            buffer.append("DF812506" + dynamic);
                                            buffer.append("DF812306" + FloorLimit);
                                        } else {
                                            buffer.append("9F812A05" + Util.byteArray2Hex(posEmvAid.TACDefault));
                                            buffer.append("9F812C05" + Util.byteArray2Hex(posEmvAid.TACOnline));
                                            buffer.append("9F812B05" + Util.byteArray2Hex(posEmvAid.TACDenial));
                                            buffer.append("9F820906" + cvmLimit);
                                            buffer.append("9F820806" + transLimit);
                                            buffer.append("9F820A06" + FloorLimit);
                                        }
                                        // Sent inside the loop, so each matching stored AID
                                        // produces its own callback.
                                        notifyEmvListResult(buffer.toString());
                                    }
                                }
                            }
                        } else {
                            // A request without 9F06 gets a null result.
                            notifyEmvListResult(null);
                        }
                    }

                } catch (Exception e) {
                    onError(Error.UNKNOWN);
                }

                break;
            case 300139:
                // At least one of the three work keys must be present. Keys are written in the
                // order workKey1, workKey2, workKey3 with keyIndex, keyIndex + 1 and keyIndex + 2
                // in their PedKeyInfo, and the first failed write ends the command with
                // UPDATE_FAIL, leaving earlier writes in place.
                if (isNullOrEmpty(workKey1) && isNullOrEmpty(workKey2) && isNullOrEmpty(workKey3)) {
                    onError(QPOSService.Error.INPUT_INVALID_FORMAT);
                    return;
                }
                if (!isNullOrEmpty(workKey1)) {
                    keyCheckFlag = Util.isAllZeros(workKey1Kcv) ? 0 : 1;
                    pedKeyInfo = new PedKeyInfo(2, keyIndex, 9, keyIndex, ZERO_VALUE, 16, Util.HexStringToByteArray(workKey1));
                    // The check value is sent as a length followed by its bytes: Util.intToHexStr
                    // of the hex length halved, then the hex itself. Example: a 6-character KCV is
                    // prefixed with the rendering of 3 before HexStringToByteArray.
                    if (POIHsmManage.getDefault().PedWriteKey(pedKeyInfo, new PedKcvInfo(keyCheckFlag, Util.HexStringToByteArray(Util.intToHexStr(workKey1Kcv.length() / 2) + workKey1Kcv))) != 0) {
                        listener.onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_FAIL);
                        return;
                    }
                }
                if (!isNullOrEmpty(workKey2)) {
                    keyCheckFlag = Util.isAllZeros(workKey2Kcv) ? 0 : 1;
                    // workKey2 uses keyIndex + 1; after updateWorkKey(pin, …, 0) this puts the PIN
                    // key at 2, the MAC key at 1 and the track key at 3.
                    pedKeyInfo = new PedKeyInfo(2, keyIndex, 3, keyIndex + 1, ZERO_VALUE, 16, Util.HexStringToByteArray(workKey2));
                    if (POIHsmManage.getDefault().PedWriteKey(pedKeyInfo, new PedKcvInfo(keyCheckFlag, Util.HexStringToByteArray(Util.intToHexStr(workKey2Kcv.length() / 2) + workKey2Kcv))) != 0) {
                        listener.onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_FAIL);
                        return;
                    }
                }
                if (!isNullOrEmpty(workKey3)) {
                    keyCheckFlag = Util.isAllZeros(workKey3Kcv) ? 0 : 1;
                    pedKeyInfo = new PedKeyInfo(2, keyIndex, 4, keyIndex + 2, ZERO_VALUE, 16, Util.HexStringToByteArray(workKey3));
                    if (POIHsmManage.getDefault().PedWriteKey(pedKeyInfo, new PedKcvInfo(keyCheckFlag, Util.HexStringToByteArray(Util.intToHexStr(workKey3Kcv.length() / 2) + workKey3Kcv))) != 0) {
                        listener.onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_FAIL);
                        return;
                    }
                }
                // Success is reported only after every supplied key was written.
                listener.onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_SUCCESS);
                break;
            case 300140:
                // The workKey1, workKey2 and IPEK triples are checked one after another as the
                // writes proceed: a triple with an empty part gives INPUT_INVALID_FORMAT and a
                // failed write gives onReturnUpdateIPEKResult(false), with earlier writes not
                // undone. Each call passes keyIndex as the second argument and keyIndex, keyIndex
                // + 1, keyIndex + 2 as the first, so index "0" gives 1, 2 and 3.
                if (!workKey1Kcv.isEmpty() && !workKey1Cipher.isEmpty() && !workKey1.isEmpty()) {
                    keyCheckFlag = Util.isAllZeros(workKey1Kcv) ? 0 : 1;
                    int k = POIHsmManage.getDefault().PedWriteTIKUnderTMK(keyIndex, keyIndex, 16, 16, Util.HexStringToByteArray(workKey1), Util.HexStringToByteArray(workKey1Cipher), new PedKcvInfo(keyCheckFlag, Util.HexStringToByteArray(Util.intToHexStr(workKey1Kcv.length() / 2) + workKey1Kcv)));
                    if (k == 0) {
                        if (!workKey2Kcv.isEmpty() && !workKey2.isEmpty() && !workKey2Cipher.isEmpty()) {
                            keyCheckFlag = Util.isAllZeros(workKey2Kcv) ? 0 : 1;
                            k = POIHsmManage.getDefault().PedWriteTIKUnderTMK(keyIndex + 1, keyIndex, 16, 16, Util.HexStringToByteArray(workKey2), Util.HexStringToByteArray(workKey2Cipher), new PedKcvInfo(keyCheckFlag, Util.HexStringToByteArray(Util.intToHexStr(workKey2Kcv.length() / 2) + workKey2Kcv)));
                            if (k == 0) {
                                if (!ipekKcv.isEmpty() && !ipekKey.isEmpty() && !ipekCipher.isEmpty()) {
                                    keyCheckFlag = Util.isAllZeros(ipekKcv) ? 0 : 1;
                                    k = POIHsmManage.getDefault().PedWriteTIKUnderTMK(keyIndex + 2, keyIndex, 16, 16, Util.HexStringToByteArray(ipekKey), Util.HexStringToByteArray(ipekCipher), new PedKcvInfo(keyCheckFlag, Util.HexStringToByteArray(Util.intToHexStr(ipekKcv.length() / 2) + ipekKcv)));
                                    if (k == 0) {
                                        listener.onReturnUpdateIPEKResult(true);
                                    } else {
                                        listener.onReturnUpdateIPEKResult(false);
                                    }
                                } else {
                                    onError(Error.INPUT_INVALID_FORMAT);
                                }
                            } else {
                                listener.onReturnUpdateIPEKResult(false);
                            }
                        } else {
                            onError(Error.INPUT_INVALID_FORMAT);
                        }
                    } else {
                        listener.onReturnUpdateIPEKResult(false);
                    }
                } else {
                    onError(Error.INPUT_INVALID_FORMAT);
                }
                break;
            case 30027:
                // Both master key strings must be non-null and non-empty; the cipher goes into
                // PedKeyInfo with keyIndex in both index positions, and the HSM result is reported
                // as a boolean.
                if (masterKeyKcv != null && masterKeyCipher != null && !masterKeyKcv.isEmpty() && !masterKeyCipher.isEmpty()) {
                    pedKeyInfo = new PedKeyInfo(2, keyIndex, 2, keyIndex, ZERO_VALUE, 16, Util.HexStringToByteArray(masterKeyCipher));
                    keyCheckFlag = Util.isAllZeros(masterKeyKcv) ? 0 : 1;
                    if (POIHsmManage.getDefault().PedWriteKey(pedKeyInfo, new PedKcvInfo(keyCheckFlag, Util.HexStringToByteArray(Util.intToHexStr(masterKeyKcv.length() / 2) + masterKeyKcv))) == 0) {
                        listener.onReturnSetMasterKeyResult(true);
                    } else {
                        listener.onReturnSetMasterKeyResult(false);
                    }
                } else {
                    onError(QPOSService.Error.INPUT_INVALID_FORMAT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the value of the entry TlvCipher.find gives for the tag, or an empty string when the
     * tag is absent, so callers never get null from here.
     */
    private String getTlvValue(List<TlvEntry> tlvList, String tag) {
        return TlvCipher.find(tlvList, tag) != null ? TlvCipher.find(tlvList, tag).value : "";
    }

    private boolean isNullOrEmpty(String data) {
        return data == null || data.isEmpty();
    }

    // Keyed by the RID prefix of the AID
    private Map<String, Consumer<List<TlvEntry>>> buildAidHandlers() {
        // All keys are ten hex characters and distinct, so at most one can be a prefix of a given
        // AID and HashMap iteration order cannot change which handler loadAidConfig picks; each
        // prefix gets an AidTlvLoader with its own integer argument.
        Map<String, Consumer<List<TlvEntry>>> aidHandlerMap = new HashMap<>();
        aidHandlerMap.put("A000000003", new AidTlvLoader(0));
        aidHandlerMap.put("A000000004", new AidTlvLoader(3));
        aidHandlerMap.put("A000000333", new AidTlvLoader(4));
        aidHandlerMap.put("A000000025", new AidTlvLoader(5));
        aidHandlerMap.put("A000000152", new AidTlvLoader(6));
        aidHandlerMap.put("A000000324", new AidTlvLoader(7));
        aidHandlerMap.put("A000000065", new AidTlvLoader(8));
        aidHandlerMap.put("A000000658", new AidTlvLoader(9));
        aidHandlerMap.put("A000000524", new AidTlvLoader(10));
        aidHandlerMap.put("D999999999", new AidTlvLoader(11));
        aidHandlerMap.put("AAA0000001", new AidTlvLoader(1));
        aidHandlerMap.put("A000000371", new AidTlvLoader(2));
        return aidHandlerMap;
    }

    /**
     * Parses one AID TLV and hands it to a loader chosen by tag 9F2A, falling back to the prefix
     * map when 9F2A is absent. Returns the loader's result, or 0 when the input parses to nothing,
     * when no prefix matches, or when the kernel id is not one of those checked below.
     */
    private int loadAidConfig(String aidData, Map<String, Consumer<List<TlvEntry>>> aidHandlerMap) {
        List<TlvEntry> tlvList = TlvCipher.parse(aidData);
        if (tlvList.size() > ZERO_VALUE) {
            String aid = getTlvValue(tlvList, "9F06");
            String kernelId = getTlvValue(tlvList, "9F2A");
            Tip.i("aid = ===" + aid);
            // An AID equal to this fixed string takes the loadDefaultAid path before any kernel or
            // prefix check.
            if ("00000000000000000000000000000000".equals(aid)) {
                return ComScannerState.loadDefaultAid(tlvList);
            }
            // getTlvValue never returns null, so for a missing 9F2A it is the empty-string test
            // that applies.
            if (kernelId == null || "".equals(kernelId)) {
                // Without a kernel id the handler is chosen by the AID prefix
                for (Map.Entry<String, Consumer<List<TlvEntry>>> entry : aidHandlerMap.entrySet()) {
                    // The AID is upper-cased before matching; a prefix handler returns no result,
                    // so this path returns 0 whether or not a prefix matched.
                    if (aid.toUpperCase().startsWith(entry.getKey())) {
                        entry.getValue().accept(tlvList);
                        return 0;
                    }
                }
                return 0;
            }
            if ("22".equals(kernelId)) {
                return ComScannerState.loadKernel22Aid(tlvList);
            }
            if ("02".equals(kernelId)) {
                return ComScannerState.loadKernel02Aid(tlvList);
            }
            if ("03".equals(kernelId)) {
                return ComScannerState.loadKernel03Aid(tlvList);
            }
            if ("04".equals(kernelId)) {
                return ComScannerState.loadKernel04Aid(tlvList);
            }
            if ("05".equals(kernelId)) {
                return ComScannerState.loadKernel05Aid(tlvList);
            }
            if ("06".equals(kernelId)) {
                return ComScannerState.loadKernel06Aid(tlvList);
            }
            if ("07".equals(kernelId)) {
                return ComScannerState.loadKernel07Aid(tlvList);
            }
            if ("0D".equals(kernelId)) {
                return ComScannerState.loadKernel0DAid(tlvList);
            }
            // Kernel id 21 reuses the 07 loader, and 24 below reuses the 03 loader.
            if ("21".equals(kernelId)) {
                return ComScannerState.loadKernel07Aid(tlvList);
            }
            if ("11".equals(kernelId)) {
                return ComScannerState.loadKernel11Aid(tlvList);
            }
            if ("24".equals(kernelId)) {
                return ComScannerState.loadKernel03Aid(tlvList);
            }
        }
        return 0;
    }

    /**
     * Applies a parsed config list in order on its own thread. beginAidUpdate runs once, just
     * before the first AID item, and beginCapkUpdate once before the first CAPK item, so a list
     * without items of one kind never starts that update. The first failure stops the loop and
     * reports false with the AID data or the RID; if every item succeeds, true is reported with
     * null.
     */
    public class EmvConfigApplier implements Runnable {

        private ArrayList<EmvConfigItem> configList;

        public EmvConfigApplier(ArrayList<EmvConfigItem> configList) {
            this.configList = configList;
        }

        @Override
        public void run() {
            Map<String, Consumer<List<TlvEntry>>> aidHandlerMap = buildAidHandlers();
            boolean aidUpdateStarted = false;
            boolean capkUpdateStarted = false;
            for (EmvConfigItem emvConfigBase : configList) {
                if (emvConfigBase instanceof EmvAppConfig) {
                    if (!aidUpdateStarted) {
                        ComScannerState.beginAidUpdate();
                        aidUpdateStarted = true;
                    }
                    String appData = ((EmvAppConfig) emvConfigBase).getAppData();
                    DebugLog.log("app data = ", appData);
                    int n = loadAidConfig(appData, aidHandlerMap);
                    if (n != 0) {
                        notifyEmvConfigResult(false, appData);
                        return;
                    }
                }
                if (emvConfigBase instanceof EmvCapkConfig) {
                    if (!capkUpdateStarted) {
                        ComScannerState.beginCapkUpdate();
                        capkUpdateStarted = true;
                    }
                    String capkData = ((EmvCapkConfig) emvConfigBase).getCapkData();
                    Tip.i("capk data = " + capkData);
                    List<TlvEntry> tlvList = TlvCipher.parse(capkData);

                    // A CAPK item whose data parses to no TLV entries is skipped rather than
                    // counted as a failure.
                    if (tlvList.size() > ZERO_VALUE) {
                        String rid = getTlvValue(tlvList, "9F06");
                        String index = getTlvValue(tlvList, "9F22");
                        String module = getTlvValue(tlvList, "DF02");
                        String exponent = getTlvValue(tlvList, "DF04");
                        String checksum = getTlvValue(tlvList, "DF03");
                        int n = ComScannerState.addCapk(rid, index, module, exponent, checksum);
                        if (n != 0) {
                            notifyEmvConfigResult(false, rid);
                            return;
                        }
                    }
                }
            }
            notifyEmvConfigResult(true, null);
        }
    }

    /**
     * Reads the stream with EmvConfigReader and starts an EmvConfigApplier on a new thread, so
     * this returns before the config is applied. A read IOException reports "File parsing error",
     * and a null or empty list reports "Empty file".
     */
    private void updateEmvConfig(InputStream inputStream) {
        ArrayList<EmvConfigItem> config;

        try {
            config = EmvConfigReader.read(inputStream);
            Tip.d("config=====" + config);
        } catch (IOException e) {
            notifyEmvConfigResult(false, "File parsing error");
            return;
        }
        if (config != null && config.size() >= 1) {
            EmvConfigApplier configApplier = new EmvConfigApplier(config);
            new Thread(configApplier).start();
        } else {
            notifyEmvConfigResult(false, "Empty file");
        }
    }

    /**
     * Rejects a null context even when the instance already exists. Locking on the class with the
     * volatile field creates the service once; later calls return it and ignore their context.
     */
    public static D70POSService getInstance(Context context) {
        if (context == null) {
            Tip.w("D70POSService getInstance; context null");
            throw new IllegalArgumentException("Exception: context cont null");
        }
        if (instance == null) {
            synchronized (D70POSService.class) {
                if (instance == null) {
                    Tip.d("[D70POSService] getInstance() == null");
                    instance = new D70POSService(context);
                }
            }
        }
        Tip.d("D70POSService: " + instance);
        return instance;
    }

    // API 实现部分
    @Override
    public void setAmount(String amount, String cashbackAmount, String currencyCode, QPOSService.TransactionType transactionType) {
        // A non-numeric amount reports INPUT_INVALID_FORMAT and returns without calling
        // notifyAmountSet or touching the other fields.
        try {
            this.amount = Long.parseLong(amount);
        } catch (NumberFormatException e) {
            Tip.d("amount format error");
            onError(QPOSService.Error.INPUT_INVALID_FORMAT);
            return;
        }
        // A null or empty cashback counts as 0.
        if (cashbackAmount != null && !cashbackAmount.equals("")) {
            this.cashbackAmount = Long.parseLong(cashbackAmount);
        } else {
            this.cashbackAmount = 0;
        }
        this.currencyCode = currencyCode;
        // Stored as the byte code from toTransactionCode, widened to int.
        this.transactionType = toTransactionCode(transactionType);
        // Signals the AmountController whose awaitAmount command 30001 checks before starting a
        // trade.
        amountController.notifyAmountSet();
    }

    @Override
    public void closeUart() {
        // Only raises the disconnect callback.
        notifyQposDisconnected();
    }

    @Override
    public void enablePinBypass(boolean bypass) {
        this.pinBypassEnabled = bypass;
    }

    public boolean isPinBypassEnabled() {
        return pinBypassEnabled;
    }

    @Override
    public void updateWorkKey(String workKey, String checkValue) {
        // This overload stores the same key and check value as both workKey1 and workKey2 at the
        // fixed base 1 and clears workKey3, so command 300139 writes two keys and skips the third.
        this.keyIndex = 1;
        this.workKey2 = workKey;
        this.workKey2Kcv = checkValue;
        this.workKey1 = workKey;
        this.workKey1Kcv = checkValue;
        this.workKey3 = "";
        this.workKey3Kcv = "";
        scheduleCommand(300139);
    }

    @Override
    public void updateWorkKey(String pinKey, String pinCheck, String macKey, String macCheck, String trackKey, String trackCheck, int keyIndex) {
        // The zero-based index becomes one-based; the MAC key goes in workKey1, the PIN key in
        // workKey2 and the track key in workKey3, matching the keyIndex, +1, +2 order command
        // 300139 uses.
        this.keyIndex = keyIndex + 1;
        this.workKey2 = pinKey;
        this.workKey2Kcv = pinCheck;
        this.workKey1 = macKey;
        this.workKey1Kcv = macCheck;
        this.workKey3 = trackKey;
        this.workKey3Kcv = trackCheck;
        scheduleCommand(300139);
    }

    @Override
    public void doUpdateIPEKOperation(String index, String workKey1Cipher, String workKey1, String workKey1Kcv,
                                      String ipekCipher, String ipekKey, String ipekKcv,
                                      String workKey2Cipher, String workKey2, String workKey2Kcv) {
        // A null or empty index gives base 1, otherwise index + 1, so "0" also gives 1;
        // Integer.valueOf throws NumberFormatException for non-numeric text.
        if (index != null && !index.equals("")) {
            this.keyIndex = Integer.valueOf(index) + 1;
        } else {
            this.keyIndex = 1;
        }
        // The nine key strings are only stored here; command 300140 checks and writes them on the
        // executor thread.
        this.workKey1Cipher = workKey1Cipher;
        this.workKey1 = workKey1;
        this.workKey1Kcv = workKey1Kcv;
        this.ipekCipher = ipekCipher;
        this.ipekKey = ipekKey;
        this.ipekKcv = ipekKcv;
        this.workKey2Cipher = workKey2Cipher;
        this.workKey2 = workKey2;
        this.workKey2Kcv = workKey2Kcv;
        scheduleCommand(300140);
    }

    @Override
    public void setPinTimeout(int timeout) {
        this.pinTimeout = timeout;
    }

    public int getPinTimeout() {
        return pinTimeout;
    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public void traceCallback(String callbackName) {

    }


    @Override
    public boolean isCardExist(int arg0) {
        return false;
    }


    @Override
    public Hashtable<String, String> getICCTag(QPOSService.EncryptType encryptType, int cardType, int key_index, String content) {
        // The encryption type and card type are not read; only key_index and content decide the
        // result.
        return getICCTag(key_index, content);
    }

    @Override
    public Hashtable<String, String> getICCTag(int key_index, String content) {
        // content is parsed into tags, and key_index must equal the number found, otherwise an
        // empty map is returned. Example: content holding two tags with key_index 2 sends both tag
        // names to getKernel2 and returns its bytes as hex under "tlv".
        List<TlvEntry> tlvList = TlvCipher.parseTags(content);
        Hashtable<String, String> resultMap = new Hashtable<>();
        if (tlvList.size() != key_index) {
            return resultMap;
        }
        String[] tags = new String[key_index];
        for (int i = 0; i < key_index; i++) {
            tags[i] = tlvList.get(i).tag;
        }
        byte[] tagData = emvCoreManager.getKernel2(tags);
        resultMap.put("tlv", Util.byteArray2Hex(tagData));
        return resultMap;
    }


    @Override
    @RequiresApi(api = 29)
    public int updatePosFirmware(byte[] firmwareData, String identifier) {
        // The image is saved as sp.bin through Util.saveFileToDownloads and the path handed to
        // command 30032; 0 is returned at once, before the update runs.
        firmwarePath = Util.saveFileToDownloads(mContext, "sp.bin", firmwareData);
        scheduleCommand(30032);
        return 0;
    }

    @Override
    public Hashtable<String, String> getNFCBatchData() {
        Hashtable<String, String> nfcDataMap = new Hashtable<>();
        nfcDataMap.put("tlv", nfcTlvData);
        return nfcDataMap;

    }

    @Override
    public void getQposId() {
        // The id is the value getVersion(7) returns, put under the key posId.
        String posId = POIGeneralAPI.getDefault().getVersion(7);
        Hashtable<String, String> result = new Hashtable<>();
        result.put("posId", posId);
        notifyQposId(result);
    }

    @Override
    public void getQposInfo() {
        Hashtable<String, String> deviceInfo = new Hashtable<>();
        String info = POIGeneralAPI.getDefault().getVersion(17);
        Tip.i("info = " + info);
        // The info string is split on '|'; field 0 keeps the text after its first 'V', fields 2 to
        // 4 set a track flag only when they contain "True", and fields 5 to 7 keep the text after
        // the first ':'. When a marker is absent, indexOf returns -1, so substring starts at 0 and
        // the whole field is kept.
        String[] infoArray = info.split("\\|");
        if (infoArray.length > 0) {
            String bootloaderVersion = infoArray[0];
            deviceInfo.put("bootloaderVersion", bootloaderVersion.substring(bootloaderVersion.indexOf("V") + 1));
            String isSupportedTrack1 = infoArray[2];
            if (isSupportedTrack1 != null && isSupportedTrack1.contains("True")) {
                deviceInfo.put("isSupportedTrack1", "true");
            }
            String isSupportedTrack2 = infoArray[3];
            if (isSupportedTrack2 != null && isSupportedTrack2.contains("True")) {
                deviceInfo.put("isSupportedTrack2", "true");
            }
            String isSupportedTrack3 = infoArray[4];
            if (isSupportedTrack3 != null && isSupportedTrack3.contains("True")) {
                deviceInfo.put("isSupportedTrack3", "true");
            }

            String PCI_firmwareVersion = infoArray[5];
            if (PCI_firmwareVersion != null) {
                deviceInfo.put("PCI_firmwareVersion", PCI_firmwareVersion.substring(PCI_firmwareVersion.indexOf(":") + 1));
            }
            String PCI_hardwareVersion = infoArray[6];
            if (PCI_hardwareVersion != null) {
                deviceInfo.put("PCI_hardwareVersion", PCI_hardwareVersion.substring(PCI_hardwareVersion.indexOf(":") + 1));
            }
            String compileTime = infoArray[7];
            if (compileTime != null) {
                deviceInfo.put("compileTime", compileTime.substring(compileTime.indexOf(":") + 1));
            }
        }
        String spVersion = POIGeneralAPI.getDefault().getSpVersion();
        // The firmware version is the SP version text up to its first space.
        String firmwareVersion = spVersion.substring(0, spVersion.indexOf(" "));
        String hardwareVersion = POIGeneralAPI.getDefault().getVersion(4);
        deviceInfo.put("firmwareVersion", firmwareVersion);
        deviceInfo.put("hardwareVersion", hardwareVersion);
        notifyQposInfo(deviceInfo);
    }

    @Override
    public void getKeyCheckValue(int kek_key_index, QPOSService.CHECKVALUE_KEYTYPE checkValueKeyType) {
        Hashtable<String, String> keyData = new Hashtable<>();

        //MKSK(TMK+PIK+TDK+MCK) + DUKPT(TRACK, PIN, EMV)
        PedKcvInfo pedKcvInfo = new PedKcvInfo(0, new byte[5]);
        KcvResult kcvResult = new KcvResult();

        // The first lookup at kek_key_index + 1 gates the rest: only when it succeeds are the
        // other keys and KSNs read, otherwise the map holds just an empty MKSK_TMK_KCV. The same
        // PedKcvInfo and KcvResult objects are reused for every call.
        int kcv = POIHsmManage.getDefault().PedGetKcv(2, kek_key_index + 1, pedKcvInfo, kcvResult);

        // Only the first six hex characters of the returned KCV are kept, that is three bytes; a
        // failed read stores an empty string for that key.
        keyData.put("MKSK_TMK_KCV", kcv == 0 ? Util.byteArray2Hex(kcvResult.data).substring(0, 6) : "");

        if (kcv == 0) {
            // Key types 9, 3 and 4 at offsets +1, +2 and +3 match what command 300139 writes; with
            // kek_key_index 0 they read slots 1, 2 and 3, as do the three DUKPT entries under type
            // 7.
            kcv = POIHsmManage.getDefault().PedGetKcv(9, kek_key_index + 1, pedKcvInfo, kcvResult);
            keyData.put("MKSK_PIK_KCV", kcv == 0 ? Util.byteArray2Hex(kcvResult.data).substring(0, 6) : "");
            kcv = POIHsmManage.getDefault().PedGetKcv(3, kek_key_index + 2, pedKcvInfo, kcvResult);
            keyData.put("MKSK_TDK_KCV", kcv == 0 ? Util.byteArray2Hex(kcvResult.data).substring(0, 6) : "");
            kcv = POIHsmManage.getDefault().PedGetKcv(4, kek_key_index + 3, pedKcvInfo, kcvResult);
            keyData.put("MKSK_MCK_KCV", kcv == 0 ? Util.byteArray2Hex(kcvResult.data).substring(0, 6) : "");

            kcv = POIHsmManage.getDefault().PedGetKcv(7, kek_key_index + 1, pedKcvInfo, kcvResult);
            keyData.put("DUKPT_TRK_IPEK_KCV", kcv == 0 ? Util.byteArray2Hex(kcvResult.data).substring(0, 6) : "");
            kcv = POIHsmManage.getDefault().PedGetKcv(7, kek_key_index + 2, pedKcvInfo, kcvResult);
            keyData.put("DUKPT_PIN_IPEK_KCV", kcv == 0 ? Util.byteArray2Hex(kcvResult.data).substring(0, 6) : "");

            kcv = POIHsmManage.getDefault().PedGetKcv(7, kek_key_index + 3, pedKcvInfo, kcvResult);
            keyData.put("DUKPT_EMV_IPEK_KCV", kcv == 0 ? Util.byteArray2Hex(kcvResult.data).substring(0, 6) : "");

            // KSNs are stored as full hex, not cut to six characters.
            kcv = POIHsmManage.getDefault().PedGetDukptKsn(kek_key_index + 1, kcvResult);
            keyData.put("DUKPT_TRK_KSN", kcv == 0 ? Util.byteArray2Hex(kcvResult.data) : "");

            kcv = POIHsmManage.getDefault().PedGetDukptKsn(kek_key_index + 2, kcvResult);
            keyData.put("DUKPT_PIN_KSN", kcv == 0 ? Util.byteArray2Hex(kcvResult.data) : "");

            kcv = POIHsmManage.getDefault().PedGetDukptKsn(kek_key_index + 3, kcvResult);
            keyData.put("DUKPT_EMV_KSN", kcv == 0 ? Util.byteArray2Hex(kcvResult.data) : "");
        }
        notifyKeyCheckValue(keyData);
    }


    @Override
    public void setDelayCheckingCardTime(int milliseconds) {
        this.delayCheckingCardTime = milliseconds;
    }

    @Override
    public void doTrade(Hashtable<String, Object> cardOptions) {
        // Options are read by fixed keys; timeout and keyIndex are unboxed, so both must be
        // present Integers, and keyIndex is made one-based. cardTradeMode is applied only when
        // given, so an absent value keeps the previous mode.
        String random = (String) cardOptions.get("random");
        String extraData = (String) cardOptions.get("extraData");
        String amount = (String) cardOptions.get("amount");
        String cashbackAmount = (String) cardOptions.get("cashbackAmount");
        this.tradeTimeout = (Integer) cardOptions.get("timeout");
        TransactionType transactionType = (TransactionType) cardOptions.get("transactionType");
        String currencyCode = (String) cardOptions.get("currencyCode");
        transactionTime = (String) cardOptions.get("TransactionTime");
        keyIndex = (Integer) cardOptions.get("keyIndex") + 1;
        CardTradeMode cardTradeMode = (CardTradeMode) cardOptions.get("cardTradeMode");
        if (cardTradeMode != null) {
            setCardTradeMode(cardTradeMode);
        }
        this.transactionType = toTransactionCode(transactionType);
        this.currencyCode = currencyCode;
        // updateAmount parses the amounts and calls notifyAmountSet before command 30001 is
        // scheduled.
        updateAmount(amount, cashbackAmount);
        scheduleCommand(30001);
    }

    @Override
    public void updateAmount(String amount, String cashbackAmount) {
        try {
            this.amount = Long.parseLong(amount);
        } catch (NumberFormatException e) {
            Tip.d("amount format error");
            onError(QPOSService.Error.INPUT_INVALID_FORMAT);
            return;
        }
        if (cashbackAmount != null && !cashbackAmount.equals("")) {
            this.cashbackAmount = Long.parseLong(cashbackAmount);
        } else {
            this.cashbackAmount = 0;
        }
        amountController.notifyAmountSet();
    }

    @Override
    public void cancelTrade() {
        if (emvCoreManager != null) {
            // Stopping goes only through EMVCoreManager; tradeState and the AmountController are
            // left as they are.
            emvCoreManager.stopTransaction();
        }
    }

    @Override
    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getFormatId() {
        return formatId;
    }

    @Override
    public void sendNfcProcessResult(String result) {
    }

    @Override
    public void sendOnlineProcessResult(String authData) {
        // null is passed to the kernel as DENIAL; otherwise the response bundle is set before
        // COMPLETE so it is in place when the result is set.
        if (authData == null) {
            emvCoreManager.setOnlineResult(EMVCoreManager.OnlineResult.DENIAL);
        } else {
            Bundle bundleData = emvCoreManager.buildOutcomeBundle(authData);
            emvCoreManager.setResponseBundle(bundleData);
            emvCoreManager.setOnlineResult(EMVCoreManager.OnlineResult.COMPLETE);
        }
    }

    @Override
    public void selectEmvApp(int index) {
        // The selected application index is stored through setPinLength and the state moved to
        // SET; the same pinLength field backs getPinLength.
        setPinLength(index);
        setTradeState(EmvTradeState.SET);
    }

    @Override
    public void cancelSetAmount() {
        Tip.d("cancelSetAmount");
        // Cancels through the same AmountController that command 30001 asks with awaitAmount.
        amountController.cancel();
    }

    @Override
    public void pinMapSync(String pinMap, int timeout) {
        DebugLog.log("D70 pin map =", pinMap);
        // The timeout given here replaces tradeTimeout for the running trade.
        this.tradeTimeout = timeout;
        // The map is split into 4-character groups and groups 0, 5, 10 and so on are dropped.
        // Example: ten groups keep indices 1 to 4 and 6 to 9, eight groups or 32 hex characters,
        // which become 16 bytes.
        List<String> splitList = com.gardazo.xpos.Util.splitStringIntoGroups(pinMap, 4);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < splitList.size(); i++) {
            if (i % 5 != 0) {
                buffer.append(splitList.get(i));
            }
        }
        this.pinMapBytes = com.gardazo.xpos.Util.HexStringToByteArray(buffer.toString());
        setTradeState(EmvTradeState.SET);
    }

    @Override
    public List<BluetoothDevice> getBLElist() {
        return null;
    }

    @Override
    public Hashtable<String, String> anlysEmvIccData(String data) {
        // Decoding of the ICC data string is delegated to EMVCoreManager.getTradeResultMap.
        return emvCoreManager.getTradeResultMap(data);
    }

    @Override
    public void initListener(QPOSServiceListener listener) {
        // Every notify method reads this field at call time, so a listener set later receives only
        // later events.
        this.listener = listener;
    }

    public void setPinLength(int length) {
        this.pinLength = length;
    }

    public int getPinLength() {
        return pinLength;
    }

    @Override
    public Hashtable<String, String> getICCTag(int key_index, int cardType, int key_index2, String content) {
        // Uses only key_index2 as the tag count; the first two arguments are not read.
        return getICCTag(key_index2, content);
    }

    public byte[] getPinMapBytes() {
        return pinMapBytes;
    }

    public void setTradeState(EmvTradeState tradeState) {
        this.tradeState = tradeState;
    }

    public EmvTradeState getTradeState() {
        return tradeState;
    }

    @Override
    public void setMasterKey(String masterKey, String checkValue) {
        this.keyIndex = 1;
        this.masterKeyCipher = masterKey;
        this.masterKeyKcv = checkValue;
        scheduleCommand(30027);
    }

    @Override
    public void setMasterKey(String masterKey, String checkValue, int keyIndex) {
        this.keyIndex = keyIndex + 1;
        this.masterKeyCipher = masterKey;
        this.masterKeyKcv = checkValue;
        scheduleCommand(30027);
    }


    /**
     * Maps each TransactionType to the one-byte code used for the trade. Several types share a
     * code: GOODS, SALE and anything not listed, including null, give 0x01, and INQUIRY, PBOCLOG
     * and ECQ_INQUIRE_LOG give 0x0b. Example: REFUND gives 0x09.
     */
    private byte toTransactionCode(QPOSService.TransactionType transactionType) {
        byte tradeType = 0;
        if (transactionType == QPOSService.TransactionType.GOODS) { //商品费用
            tradeType = 0x01;
        } else if (transactionType == QPOSService.TransactionType.SERVICES) { //服务费用
            tradeType = 0x02;
        } else if (transactionType == QPOSService.TransactionType.CASH) { //取现
            tradeType = 0x03;
        } else if (transactionType == QPOSService.TransactionType.CASHBACK) { //返现
            tradeType = 0x04;
        } else if (transactionType == QPOSService.TransactionType.INQUIRY) { //查询
            tradeType = 0x0b;
        } else if (transactionType == QPOSService.TransactionType.TRANSFER) { //转账
            tradeType = 0x05;
        } else if (transactionType == QPOSService.TransactionType.ADMIN) { //管理
            tradeType = 0x07;
        } else if (transactionType == QPOSService.TransactionType.CASHDEPOSIT) { //存现
            tradeType = 0x0a;
        } else if (transactionType == QPOSService.TransactionType.PAYMENT) { //支付
            tradeType = 0x06;
        } else if (transactionType == QPOSService.TransactionType.PBOCLOG || transactionType == QPOSService.TransactionType.ECQ_INQUIRE_LOG) { //电子现金日志查询
            tradeType = 0x0b;
        } else if (transactionType == QPOSService.TransactionType.SALE) { //出售
            tradeType = 0x01;
        } else if (transactionType == QPOSService.TransactionType.REFUND) { //退款
            tradeType = 0x09;
        } else if (transactionType == QPOSService.TransactionType.LEGACY_MONEY_ADD)
        {
            tradeType = 0x0C;
        } else if (transactionType == QPOSService.TransactionType.BALANCE_UPDATE) //余额更新
        {
            tradeType = 0x0E;
        } else { //出售
            tradeType = 0x01;
        }
        return tradeType;
    }

    @Override
    public void setCardTradeMode(QPOSService.CardTradeMode cardTradeMode) {
        // The NOTUP and UNALLOWED_LOW_TRADE variants map to the same codes as their base modes,
        // and unlisted modes fall back to 7, the field's initial value. A null mode throws
        // NullPointerException at the switch, which doTrade avoids by checking first.
        switch (cardTradeMode) {
            case ONLY_SWIPE_CARD:
                cardTradeModeCode = 0x04;
                break;
            case SWIPE_TAP_INSERT_CARD:
                cardTradeModeCode = 0x07;
                break;
            case SWIPE_INSERT_CARD:
                cardTradeModeCode = 0x05;
                break;
            case ONLY_INSERT_CARD:
                cardTradeModeCode = 0x01;
                break;
            case TAP_INSERT_CARD:
                cardTradeModeCode = 0x03;
                break;
            case ONLY_TAP_CARD:
                cardTradeModeCode = 0x02;
                break;
            case TAP_INSERT_CARD_NOTUP:
                cardTradeModeCode = 0x03;
                break;
            case SWIPE_TAP_INSERT_CARD_NOTUP:
                cardTradeModeCode = 0x07;
                break;
            case SWIPE_TAP_INSERT_CARD_UNALLOWED_LOW_TRADE:
                cardTradeModeCode = 0x07;
                break;
            default:
                cardTradeModeCode = 7;
                break;
        }
    }

    /**
     * startTransaction in this class is not given this code; it is read only through this getter.
     */
    public int getCardTradeModeCode() {
        return cardTradeModeCode;
    }

    @Override
    public void doTrade(int keyIndex, int timeout) {
        // The caller's index is made one-based before command 30001 reads it.
        this.tradeTimeout = timeout;
        this.keyIndex = keyIndex + 1;
        scheduleCommand(30001);
    }

    @Override
    public void doTrade(int timeout) {
        // Delegates with index 0, so the trade uses key slot 1.
        this.tradeTimeout = timeout;
        doTrade(0, timeout);
    }

    @Override
    public List<BluetoothDevice> getDeviceList() {
        return null;
    }

    @Override
    public void openUart() {
        // Only raises the connected callback.
        notifyQposConnected();
    }


    @Override
    public String getUpdateCheckValue() {
        return null;
    }

    @Override
    public void updateEmvAPPByTlv(EMVDataOperation emvOperation, String tlv) {
        // Command 30068 reads the operation and TLV on the executor thread, so both are stored
        // before scheduling.
        this.emvOperation = emvOperation;
        this.aidTlv = tlv;
        scheduleCommand(30068);
    }

    @Override
    public void updateEMVConfigByXml(String xml) {
        // A null xml throws at getBytes and reaches the catch, so it is reported like an
        // unreadable file.
        try {
            // The XML is turned into bytes with the platform default charset. Errors are
            // logged and reported as a failed config result.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(xml.getBytes());
            updateEmvConfig(inputStream);
        } catch (Exception e) {
            DebugLog.logError(e, new StringBuilder().append("updateEmvConfig "));
            notifyEmvConfigResult(false, "File parsing error");
        }
    }

    @Override
    public void updateEmvCAPKByTlv(EMVDataOperation emvOperation, String tlv) {
        // Command 30067 reads the operation and TLV on the executor thread, so both are stored
        // before scheduling.
        this.emvOperation = emvOperation;
        this.capkTlv = tlv;
        scheduleCommand(30067);
    }

    @Override
    public Hashtable<String, Object> syncGetQposId(int time) {
        // Returns the same posId value getQposId reports, directly instead of through the
        // listener; the time argument is not read.
        String posId = POIGeneralAPI.getDefault().getVersion(7);
        Hashtable<String, Object> result = new Hashtable<>();
        result.put("posId", posId);
        return result;
    }

    /**
     * State shared between API calls and the trade: it starts as WAITING, and selectEmvApp and
     * pinMapSync set it to SET.
     */
    public enum EmvTradeState {
        CANCEL,
        SET,
        WAITING
    }

}
