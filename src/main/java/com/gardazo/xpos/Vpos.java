/*
 * Abstract base for a link to a card terminal: subclasses move raw bytes through readPacket and
 * writeData and manage the connection, while this class frames, encrypts and decrypts packets,
 * waits for replies and runs firmware upgrades. To receive, a caller resets shared state, starts a
 * ReceiveThread that runs parsePackets and fills the static receivedPacket and receiveDone, then
 * polls in 1 ms steps until that flag is set, its budget runs out or needQuit is set. readResponse
 * builds on receiveCommand with follow-up loops for polling replies (ids 35 and 84) and for
 * chunked data (0x36). When a USB session key is present, sendPacket AES-encrypts most commands
 * and sets the encrypted field, which tells parsePackets to decrypt the next reply. The upgrade
 * routines walk upgradeData from upgradeOffset, lowering remainingLength, and getProgress reports
 * how far they have got.
 */
package com.gardazo.xpos;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.SystemClock;

import com.gardazo.xpos.utils.AESUtil;
import com.gardazo.xpos.utils.TaskExecutor;
import com.gardazo.xpos.utils.TlvCipher;
import com.gardazo.xpos.utils.TlvEntry;

import unnamed.StringOps;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public abstract class Vpos {

    /**
     * Starting value for maxRetry, which is only stored and returned.
     */
    private static final int DEFAULT_RETRY_COUNT = 10;
    private static final int DEFAULT_DELAY_SEC = 3;
    private boolean active = false;
    private boolean needQuit = false;
    private int maxRetry = DEFAULT_RETRY_COUNT;
    private boolean needCheck = false;
    /**
     * Static, so one value is shared by every instance: ReceiveThread sets it to true and the
     * waiting loops poll it, and resetState must clear it before each new receive starts.
     */
    private static volatile boolean receiveDone = false;
    /**
     * Static slot for the latest parsed packet, written by ReceiveThread and by the 0x36 path of
     * readResponse and read by receiveCommand; null means nothing was received.
     */
    private static volatile DesKeyHelper receivedPacket = null;
    protected MPOSService posService;
    protected DspFingerPrint fingerPrint;
    /**
     * Static trade-cancel flag read by the LED task, sendPacket and readResponse; when it is true,
     * sendPacket drops most outgoing frames.
     */
    protected volatile static boolean cancelTradeFlag = false;
    private boolean readEnabled = true;
    private int readTimeout = 20;
    public boolean busy;
    private boolean receiverEnabled = true;
    private Context context;
    private Thread ledThread;
    private boolean busyFlag = false;
    /**
     * Extra seconds added to every wait in readResponse, so readResponse(10) waits 15 s at first.
     */
    private int extraTimeout = 5;
    private ApduCommand lastCommand = null;
    private boolean keyInjected = false;
    private boolean upgradeDone = false;
    private int pollIndex = 0;
    private int deviceMode = 1;
    private boolean ackEnabled = true;
    protected boolean responseAllowed = true;
    /**
     * Bytes of the last read after any decryption but before the multi-frame split;
     * receiveUpgradeBytes, receiveUpgradeData and readBufferSlice return this.
     */
    private byte[] receivedBytes = new byte[0];
    /**
     * Package-visible; when it becomes true during a wait, receiveCommand stops waiting and
     * returns null. Each receiveCommand call clears it first.
     */
    boolean commandResponded = false;
    /**
     * When true, parsePackets may split one read into two frames and receiveCommand accepts a
     * packet even if its CRC check fails.
     */
    protected boolean multiPacketMode = false;
    /**
     * Set by sendPacket for each outgoing frame, and read by parsePackets to decide whether the
     * reply must be decrypted. The upgrade loops set it to false because they write through
     * writeData directly.
     */
    private boolean encrypted;
    /**
     * Total upgrade length; getProgress divides by it and upgradeMpProcess uses it to size the
     * final chunk.
     */
    private int dataLength;
    /**
     * Hex SHA-1 of the last encrypted payload, placed inside the ciphertext by sendPacket.
     */
    private String crcValue;
    /**
     * Chunk size the device reports through sendMpCommand; upgradeMpProcess uses it as the
     * download chunk length.
     */
    private int receiveBufferSize;

    private byte[] upgradeData = new byte[0];

    /**
     * Read position in upgradeData; every upgrade step moves it forward by the number of bytes it
     * consumed.
     */
    private int upgradeOffset = 0;

    /**
     * Bytes of upgradeData not yet consumed; an upgrade counts as complete only when this reaches
     * exactly 0.
     */
    private int remainingLength = 0;
    /**
     * Hex of the first two data bytes of the last MP reply, used only in mpStatusFromCode logging.
     */
    private String mpResponse;
    private int sendDelay = 10;
    protected QPOSService.BTCONNTYPE connType = QPOSService.BTCONNTYPE.AUTO;

    /**
     * Reads one raw read through readPacket, decrypts it if the last send was encrypted, and
     * returns a one-element array holding the chosen frame, or null for an empty or too-short
     * read. Frames here are a marker byte, a 2-byte length L, a command byte at index 3, body
     * bytes and a trailing XOR byte, 4 + L bytes in all.
     */
    private DesKeyHelper[] parsePackets() {
        byte[] rawPacket = readPacket();
        try {
            if (encrypted) {
                String rawHex = Util.byteArray2Hex(rawPacket);
                Tip.w("receivePacket result = " + rawHex);
                // Hex chars 2..6 hold L, and chars 8 to 6+2L are the bytes after the 4-byte header
                // up to but not including the check byte. For example, L = 0x0011 takes chars
                // 8..40, the 16 cipher bytes of a 21-byte frame.
                String encryptedCore = rawHex.substring(8, 6 + Integer.valueOf(rawHex.substring(2, 6), 16) * 2);
                String decrypted = AESUtil.decryptCBC(Util.byteArray2Hex(QPOSService.getUsbSessionKey()), encryptedCore);
                // Rebuilds a plain frame from the same leading byte sendPacket uses, the first 2
                // decrypted bytes as the length, and the decrypted text from char 44 onward. This
                // skips 4 hex chars of length and the 40-char SHA-1 that sendPacket placed there.
                String reconstructed = "4D" + decrypted.substring(0, 4) + decrypted.substring(44);
                // The check byte is the XOR of every byte of the rebuilt frame, appended at its
                // end, as sendPacket does for outgoing frames.
                byte xorCheck = Util.HexStringToByteArray(reconstructed)[0];
                for (int i = 1; i < Util.HexStringToByteArray(reconstructed).length; i++) {
                    xorCheck = (byte) (xorCheck ^ Util.HexStringToByteArray(reconstructed)[i]);
                }
                reconstructed += Util.byteArray2Hex(new byte[]{xorCheck});
                rawPacket = Util.HexStringToByteArray(reconstructed);
            }
        } catch (Exception e) {
            // Any decrypt or parse failure becomes an empty read, which the next check turns into
            // a null result.
            rawPacket = new byte[0];
        }
        // Stored before validation, so the upgrade readers see even reads that are too short to
        // form a packet.
        receivedBytes = rawPacket;
        if (rawPacket == null || rawPacket.length == 0) {
            Tip.d("receivePacket b == null");
            return null;
        }
        // Fewer than 4 bytes cannot hold the marker, the length and the command byte.
        if (rawPacket.length < 4) {
            Tip.e("receivePacket b < 4");
            return null;
        }
        // Declared frame size: for example, a length field of 0x0005 gives 9 bytes.
        int expectedLen = 4 + Util.twoBytesToInt(Arrays.copyOfRange(rawPacket, 1, 3));
        DesKeyHelper[] packets;
        // Only in multiPacketMode is extra data after the first frame treated as a second frame;
        // otherwise the whole read becomes one packet below, however long it is.
        if (multiPacketMode && rawPacket.length > expectedLen) {
            packets = new DesKeyHelper[1];
            byte[] firstPart = Arrays.copyOfRange(rawPacket, 0, expectedLen);
            Tip.w("receivePacket multipleData bytePacket1=" + Util.byteArray2Hex(firstPart) + "\n" + firstPart.length);
            Tip.d("packet1:" + String.format("%02X", firstPart[3]) + " |||  " + String.format("%02X", firstPart[firstPart.length - 2]));
            byte[] secondPart = Arrays.copyOfRange(rawPacket, expectedLen, rawPacket.length);
            Tip.w("receivePacket multipleData bytePacket2=" + Util.byteArray2Hex(secondPart));
            // The second frame counts only if it has more than 4 bytes and exactly 4 plus its own
            // length field; otherwise the first frame is kept.
            if (secondPart.length > 4) {
                int secondExpectedLen = Util.twoBytesToInt(Arrays.copyOfRange(secondPart, 1, 3));
                if (secondPart.length == 4 + secondExpectedLen) {
                    // When the command bytes of the two frames form one of the pairs listed, the
                    // fixed choice of frame for that pair is returned; any other pairing falls
                    // through to the first frame.
                    if (firstPart[3] == (byte) 'S' && secondPart[3] == (byte) '#') {
                        packets[0] = new DesKeyHelper(firstPart);
                        return packets;
                    }
                    if (firstPart[3] == (byte) '#' && secondPart[3] == (byte) 'S') {
                        packets[0] = new DesKeyHelper(secondPart);
                        return packets;
                    }
                    // A first frame with command 'S' whose second-to-last byte is 0xFF gives way
                    // to the second frame, whatever the second frame's command is.
                    if (firstPart[3] == (byte) 'S' && String.format("%02X", firstPart[firstPart.length - 2]).equals("FF")) {
                        packets[0] = new DesKeyHelper(secondPart);
                        return packets;
                    }
                    if (firstPart[3] == (byte) 'T' && secondPart[3] == (byte) '$') {
                        packets[0] = new DesKeyHelper(secondPart);
                        return packets;
                    }
                    if (firstPart[3] == (byte) '3' && secondPart[3] == (byte) ' ') {
                        packets[0] = new DesKeyHelper(firstPart);
                        return packets;
                    }
                    if (firstPart[3] == (byte) ' ' && secondPart[3] == (byte) '3') {
                        packets[0] = new DesKeyHelper(firstPart);
                        return packets;
                    }
                    if (firstPart[3] == (byte) ' ' && secondPart[3] == (byte) '#') {
                        packets[0] = new DesKeyHelper(firstPart);
                        return packets;
                    }
                    if (firstPart[3] == (byte) '#' && secondPart[3] == (byte) ' ') {
                        packets[0] = new DesKeyHelper(secondPart);
                        return packets;
                    }
                    packets[0] = new DesKeyHelper(firstPart);
                    return packets;
                }
            }
            // Reached when the second part is too short or its length does not match; only the
            // first frame is kept.
            packets[0] = new DesKeyHelper(firstPart);
            Tip.w("packet 2 data incomplete, packet 1 length=" + packets[0].getBytes().length);
            return packets;
        }
        packets = new DesKeyHelper[1];
        packets[0] = new DesKeyHelper(rawPacket);
        return packets;
    }

    /**
     * Runs a short task that calls showLed(150) and then does five steps on the device-info object
     * of posService. Step 0 clears receive-done, and steps 1 to 4 call onIdle(true),
     * setCancelWait(true), setResponseAllowed(true) and setReadEnabled(true). Steps sleep 50 ms,
     * except the last, which sleeps 850 ms, so about 1050 ms in all; the task ends early on cancel
     * or interrupt.
     */
    private void startLedShow() {
        this.ledThread = new Thread() {
            @Override
            public void run() {
                try {
                    if (posService == null) {
                        Tip.e("show led no listener");
                        return;
                    }
                    posService.showLed(150);
                    int sleepMs = 50;
                    int i = 0;
                    // interrupted() checks the thread actually running the task and clears its
                    // interrupt status.
                    while (i < 5 && !cancelTradeFlag && !interrupted()) {
                        if (posService == null) {
                            return;
                        }
                        if (i == 1) {
                            posService.getDeviceInfo().onIdle(true);
                        } else if (i == 2) {
                            posService.getDeviceInfo().setCancelWait(true);
                        } else if (i == 3) {
                            posService.getDeviceInfo().setResponseAllowed(true);
                        } else if (i == 4) {
                            posService.getDeviceInfo().setReadEnabled(true);
                            sleepMs = 850;
                        } else {
                            posService.getDeviceInfo().setReceiveDone(false);
                        }
                        i++;
                        Thread.sleep(sleepMs);
                    }
                } catch (InterruptedException e) {
                    Tip.e("show led thread interrupted.");
                } finally {
                    // The finally block clears receive-done on every exit and drops the thread
                    // reference, so a later stopLedShow finds nothing to interrupt.
                    if (posService != null) {
                        posService.getDeviceInfo().setReceiveDone(false);
                    }
                    ledThread = null;
                }
            }
        };
        // The Thread object is handed to the shared TaskExecutor to run.
        TaskExecutor.getInstance().execute(this.ledThread);
    }

    private void stopLedShow() {
        Tip.d("stopLedShow; cancelTradeFlag is true, will stop led");
        // Only a stored thread that is still alive is interrupted; otherwise this only logs.
        if (ledThread != null && ledThread.isAlive()) {
            Tip.w("interrupt led thread");
            ledThread.interrupt();
        }
    }

    /**
     * Returns its argument, so a call can set the slot and pass the packet on in one expression.
     */
    public static DesKeyHelper setReceivedPacket(DesKeyHelper p) {
        receivedPacket = p;
        return p;
    }

    public void setReadEnabled(boolean readEnabled) {
        this.readEnabled = readEnabled;
    }

    public void notifyStatus(String text) {
    }

    /**
     * Setting true also raises BluetoothHelper.cancelFlag, but setting false does not clear it.
     */
    public void setCancelWait(boolean flag) {
        DebugLog.logFlag("setCancelWait;;;;;;;;;;;;;;;;;; ", flag);
        cancelTradeFlag = flag;
        if (flag) {
            BluetoothHelper.cancelFlag = true;
        }
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean getReadEnabled() {
        return readEnabled;
    }

    public void setDeviceMode(int mode) {
        deviceMode = mode;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public abstract boolean isDeviceOpen();

    /**
     * Base version has no sockets; subclasses can override.
     */
    public Set<BluetoothSocket> getSockets() {
        return null;
    }

    /**
     * Hook called by readResponse when a wait ends; does nothing here.
     */
    public void onReceiveTimeout() {
    }

    /**
     * One-shot reader started per receive: it clears the shared packet before storing the new one,
     * so a stale packet from an earlier read cannot be returned. If parsePackets throws,
     * receiveDone stays false and the waiting caller runs out its timeout.
     */
    public class ReceiveThread extends Thread {
        private ReceiveThread() {
        }

        @Override
        public void run() {
            try {
                DesKeyHelper[] packets = parsePackets();

                setReceivedPacket(null);
                if (packets != null) {
                    setReceivedPacket(packets[0]);
                }

                setReceiveDone(true);
            } catch (final Exception e) {
                DebugLog.logError(e, new StringBuilder("Vpos: receivePacket Exception e="));
            }
        }
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setReceiverEnabled(boolean en) {
        DebugLog.logFlag("setReceiver;;;;;;;;;;;;;;;;;; ", en);
        this.receiverEnabled = en;
    }

    /**
     * Takes the array as is, with no header stripped (unlike loadUpgradeFile), and restarts
     * progress at offset 0.
     */
    public void setUpgradeData(byte[] data) {
        int len = data.length;
        upgradeData = data;
        dataLength = len;
        remainingLength = len;
        Tip.d("data len:" + remainingLength);
        upgradeOffset = 0;
    }

    public boolean getAckEnabled() {
        return ackEnabled;
    }

    public String getAddress() {
        return null;
    }

    public static boolean setReceiveDone(boolean done) {
        receiveDone = done;
        return done;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getSendDelay() {
        return sendDelay;
    }

    public void setSendDelay(int delay) {
        this.sendDelay = delay;
    }

    /**
     * Seconds slept once before the first 0x11 block of a non-CTS upgrade.
     */
    public void setOpenDelay(int seconds) {
        openDelaySec = seconds;
    }

    public enum UPDATE_STATE { SUCCESS, FAIL, LOWPOWER, PACKED_ERROR, AGAIN, USBRECONNECT }

    /**
     * Makes the openDelaySec sleep happen only once per updateFirmware call; updateFirmware clears
     * it.
     */
    private boolean waitedOnce = false;
    private int openDelaySec = 0;

    /**
     * Runs the retrying upgrade path if the service's re-update flag is set, clearing that flag
     * afterwards, and otherwise the single-pass path. The device is closed in every case,
     * reconnected with an empty address only on SUCCESS, and needCheck is cleared before the
     * result is returned.
     */
    public UPDATE_STATE updateFirmware(String address, boolean isCtsMode) {
        UPDATE_STATE result = UPDATE_STATE.SUCCESS;
        waitedOnce = false;
        if (posService.isReUpdateFirmwareFlag()) {
            Tip.i("is update with again");
            result = upgradeProcess(null, 0, address, isCtsMode, true);
            posService.setReUpdateFirmwareFlag(false);
        } else {
            Tip.i("is update with just one time");
            result = upgradeProcessLegacy(null, 0, address, isCtsMode);
        }
        closeDevice();
        if (result == UPDATE_STATE.SUCCESS) {
            connectTo("");
        }
        setNeedCheck(false);
        return result;
    }

    public void onIdle(final boolean isIdle) {
    }

    public void setResponseAllowed(final boolean responseAllowed) {
        this.responseAllowed = responseAllowed;
    }

    public boolean getResponseAllowed() {
        return responseAllowed;
    }

    /**
     * Waits for a reply and then handles two follow-up cases. Polling replies (ids 35 and 84)
     * trigger further query commands until another reply arrives. Chunked replies (0x36) are
     * merged into one '$' packet. Returns null on timeout or failure; for example,
     * readResponse(10) first waits 10 + 5 = 15 s, a 15000 ms budget.
     */
    public PosResponse readResponse(final int maxWaitSeconds) {
        Tip.i("-----this is read----");
        long startTime = SystemClock.elapsedRealtime();
        int delay = maxWaitSeconds + extraTimeout;
        int delayMs = delay * 1000;
        PosResponse bb = null;
        try {
            bb = receiveCommand(delay);
            if (bb == null) {
                Tip.d("[Vpos] receiveCommandWaitResult time out");
                // After a timeout the receiver is re-enabled unless the trade was cancelled.
                if (!cancelTradeFlag) {
                    setReceiverEnabled(true);
                }
                onReceiveTimeout();
                Tip.i("receiveCommandWaitResult(1)setReceiver(true);");
                return bb;
            }
            Tip.d("uc_test: " + Util.byteArray2Hex(bb.getBytes()));
            // Milliseconds left in the overall budget; for id 84 this value is only lowered by 1
            // per pass afterwards, while id 35 recomputes it each pass.
            int remainingMs = remainingWaitMs(startTime, delayMs);
            setNeedQuit(false);
            boolean needShowLED = true;
            while (true) {
                // Ids 35 and 84 are in-progress replies; each pass sends a query and waits for the
                // next reply, and any other id leaves the loop through the break below.
                if (bb != null && (bb.getCommandId() == 35 || bb.getCommandId() == 84) && !cancelTradeFlag) {
                    // A service reset sets needQuit, so the check below ends polling.
                    if (posService.isResetting()) {
                        setNeedQuit(true);
                    }
                    // The LED task starts at most once per call, on the first id-84 reply.
                    if (needShowLED && bb.getCommandId() == 84) {
                        needShowLED = false;
                        Tip.i("showLEDForNFCSuccess");
                        startLedShow();
                    }
                    if (posService.isBypassMode()) {
                        posService.setQuery1620(true);
                    } else {
                        posService.setQuery1620(false);
                    }
                    if (bb.getCommandId() == 35) {
                        remainingMs = remainingWaitMs(startTime, delayMs);
                    }
                    if (remainingMs > 0 && !getNeedQuit()) {
                        remainingMs--;
                        sleepMs(1);
                        Tip.i("start get card");
                        String sn = "";
                        String pan = "";
                        // If the reply data parses as TLV, tags 5A and 84 are reported as CardNo
                        // and AID; a missing tag becomes an empty string.
                        String tlvData = Util.byteArray2Hex(bb.getData(0, bb.getDataLength()));
                        if (tlvData != null && !tlvData.isEmpty() && TlvCipher.isTlv(tlvData)) {
                            Tip.i("start get card == " + tlvData);
                            List<TlvEntry> tlvList = TlvCipher.parseTlv(tlvData);
                            if (tlvList.size() > 0) {
                                pan = TlvCipher.findTag(tlvList, "5A") == null ? "" : TlvCipher.findTag(tlvList, "5A").value;
                                sn = TlvCipher.findTag(tlvList, "84") == null ? "" : TlvCipher.findTag(tlvList, "84").value;
                                Hashtable<String, String> cardInfo = new Hashtable<>();
                                cardInfo.put("AID", sn);
                                cardInfo.put("CardNo", pan);
                                posService.notifyCardInfoResult(cardInfo);
                            }
                        }
                        // After the LED has started, an id-84 reply while remainingMs is still at
                        // least the full budget minus 3000 ms calls onReceiveTimeout instead of
                        // querying. With a 15000 ms budget that threshold is 12000.
                        if (!needShowLED && bb.getCommandId() == 84 && remainingMs >= 1000 * (maxWaitSeconds + extraTimeout) - 3000) {
                            onReceiveTimeout();
                        } else {
                            Tip.d("receiveCommandWaitResult while CMDID_QUERY");
                            // Query command 0x22 with last argument 0x0f asks the device for the
                            // next status.
                            sendCommand(new ApduCommand(0x22, 0, 0, 0x0f));
                        }
                        // The follow-up wait is maxWaitSeconds + 13 + extraTimeout seconds, for
                        // example 10 + 13 + 5 = 28 s.
                        int timeout = maxWaitSeconds + 13;
                        // stays null if the receive throws
                        bb = null;
                        bb = receiveCommand(timeout + extraTimeout);
                        // No reply while the service is resetting ends the call at once with null.
                        if (bb == null && posService.isResetting()) {
                            return null;
                        }
                        // A new reply is re-examined at the top of the loop; cancel or quit also
                        // loops back, and the checks there then exit.
                        if (bb != null || cancelTradeFlag || getNeedQuit()) {
                            continue;
                        }
                        // No reply at all: sends 0x22 with 0x0c and returns whatever arrives
                        // within 2 s, skipping the closing steps below.
                        sendCommand(new ApduCommand(0x22, 0, 0, 0x0c));
                        return receiveCommand(2);
                    }
                    // Budget spent or quit requested, so the result is null.
                    bb = null;
                }
                break;
            }
            if (cancelTradeFlag) {
                stopLedShow();
                return bb;
            }
            // Chunked transfer: each 0x36 reply's data is added to a 20 KiB buffer and command 54
            // asks for the next chunk. The first reply with another id ends the transfer, and its
            // data is added as well, since it is copied before the loop checks its id.
            if (bb != null && bb.getCommandId() == 0x36) {
                byte encryptionType = bb.getEncryptionType();
                byte ctrlVersion = bb.getCtrlVersion();
                byte[] totalDatas = new byte[1024 * 20];
                System.arraycopy(bb.getData(0, bb.getDataLength()), 0, totalDatas, 0, bb.getDataLength());
                int receiveLen = bb.getDataLength();
                // Pass cap of 15000, with a 10 ms sleep each, so at least 150 s before the waits
                // are counted.
                int timeoutCnt = 1000 * 15;
                PosResponse lastPacket = null;
                while (true) {
                    if (bb.getCommandId() != 0x36 || cancelTradeFlag) {
                        lastPacket = bb;
                        break;
                    }
                    timeoutCnt--;
                    sleepMs(10);
                    if (timeoutCnt == 0 || getNeedQuit()) {
                        break;
                    }
                    sendCommand(new ApduCommand(54, 0, 0, 0x0f));
                    // stays null if the receive throws
                    bb = null;
                    bb = receiveCommand(15 + extraTimeout);
                    if (bb == null) {
                        break;
                    }
                    // Data that would overflow the buffer ends the transfer without a closing
                    // reply, so the result becomes null.
                    if (bb.getDataLength() > totalDatas.length - receiveLen) {
                        Tip.w("receiveCommandWaitResult data exceeds buffer size");
                        break;
                    }
                    System.arraycopy(bb.getData(0, bb.getDataLength()), 0, totalDatas, receiveLen, bb.getDataLength());
                    receiveLen += bb.getDataLength();
                }
                // Only a transfer ended by a non-0x36 reply or by cancel yields a result; a
                // timeout, quit, missing reply or overflow gives null.
                if (lastPacket != null) {
                    byte[] receiveData = new byte[receiveLen];
                    System.arraycopy(totalDatas, 0, receiveData, 0, receiveLen);
                    // Builds a new packet with command '$', the encryption type and version of the
                    // first chunk, timeout 0x0f and all the gathered data. This also replaces the
                    // shared receivedPacket.
                    receivedPacket = new DesKeyHelper(1024 * 20);
                    receivedPacket.setCommandId((byte) '$');
                    receivedPacket.setEncryptionType(encryptionType);
                    receivedPacket.setCtrlVersion(ctrlVersion);
                    receivedPacket.setTimeout((byte) 0x0f);
                    receivedPacket.setData(receiveData);
                    receivedPacket.build();
                    bb = new PosResponse(receivedPacket);
                } else {
                    bb = null;
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged; bb keeps whatever value it last held.
            Tip.e("Vpos: receiveCommandWaitResult Exception");
        }
        if (cancelTradeFlag) {
            stopLedShow();
            return bb;
        }
        // On the normal path onReceiveTimeout is called and the receiver re-enabled even when a
        // reply was received.
        onReceiveTimeout();
        setReceiverEnabled(true);
        Tip.i("receiveCommandWaitResult(2)");
        return bb;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAckEnabled(boolean ackEnabled) {
        this.ackEnabled = ackEnabled;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setPollIndex(int index) {
        pollIndex = index;
    }

    public int getPollIndex() {
        return pollIndex;
    }

    public void setKeyInjected(boolean keyInjected) {
        this.keyInjected = keyInjected;
    }

    /**
     * Must run before each ReceiveThread starts; otherwise the wait loop could see a previous
     * receiveDone of true and return at once with an old result.
     */
    private void resetState() {
        setNeedQuit(false);
        receivedPacket = null;
        setActive(false);
        receiveDone = false;
        receivedBytes = new byte[0];
    }

    /**
     * Returns the raw bytes of one read, or an empty array on timeout or quit. The budget counts 1
     * ms sleeps, so 5 s means 5000 passes and the real wait is longer. The reader is interrupted
     * and joined with no time limit.
     */
    public byte[] receiveUpgradeBytes(final int receiveTimeOutSeconds) {
        byte[] data = new byte[0];
        resetState();
        Thread receiveThread = new ReceiveThread();
        receiveThread.start();

        int timeOutMs = receiveTimeOutSeconds * 1000;
        while (!receiveDone) {
            timeOutMs--;
            sleepMs(1);
            if (timeOutMs == 0 || getNeedQuit()) {
                Tip.d("[Vpos] receiveUpgradeData: timeout");
                setNeedQuit(true);
                receiveThread.interrupt();
                try {
                    receiveThread.join();
                } catch (InterruptedException ignore) {
                }
                Tip.d("[Vpos] receiveUpgradeData: timeout end");
                return data;
            }
        }

        return receivedBytes;
    }

    /**
     * Synchronized single receive. Returns null on timeout, quit, commandResponded, an empty
     * packet or a CRC failure, and otherwise a PosResponse built from the shared packet.
     */
    private synchronized PosResponse receiveCommand(final int receiveTimeOutSeconds) {
        resetState();
        PosResponse response = null;
        Thread receiveThread = new ReceiveThread();
        receiveThread.start();
        int timeOutMs = receiveTimeOutSeconds * 1000;
        commandResponded = false;
        Tip.i("the current thread = " + Thread.currentThread().getId() + " = " + Thread.currentThread().getName());
        while (!receiveDone) {
            timeOutMs--;
            sleepMs(1);
            // Any of these stops the wait. needQuit stays true after the return until the next
            // resetState.
            if (commandResponded || getNeedQuit() || timeOutMs == 0) {
                Tip.d("[Vpos] receiveCommand: isNeedQuit: " + getNeedQuit() + ", tie: " + timeOutMs);
                setNeedQuit(true);
                receiveThread.interrupt();
                try {
                    // The join is limited to 100 ms, so a reader blocked in readPacket does not
                    // stall the caller.
                    receiveThread.join(100);
                } catch (InterruptedException ignore) {
                    Tip.w("receiveCommand interrupt");
                }
                Tip.d("--------------receiveCommand-----------");
                return null;
            }
        }
        // A packet can still be unset right after receiveDone flips, so this allows one 50 ms
        // grace period before giving up.
        if ((receivedPacket == null || receivedPacket.getBytes().length == 0)) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignore) {
            }
            if (receivedPacket == null || receivedPacket.getBytes().length == 0) {
                return null;
            }
        }
        // active records the CRC result: false for a good packet, true for a bad one.
        // multiPacketMode accepts the packet without a valid CRC.
        if (receivedPacket.isCrcValid() || multiPacketMode) {
            response = new PosResponse(receivedPacket);
            setActive(false);
        } else {
            Tip.d("Vpos: read packet crc error");
            setActive(true);
        }

        return response;
    }


    /**
     * An interrupt is only logged and the interrupt status is cleared, so a polling loop keeps
     * running until its own counter or flag stops it.
     */
    private static void sleepMs(final int ms) {
        try {
            Thread.sleep(ms);
        } catch (final InterruptedException iex) {
            Tip.d("Vpos sleepMs: " + iex.toString());
        }
    }

    /**
     * Remembers the command, clears busy and needCheck, and sends it; sendPacket sets busyFlag
     * again for a non-null frame.
     */
    public void sendCommand(ApduCommand c) {
        setBusyFlag(false);
        setNeedCheck(false);
        lastCommand = c;
        sendPacket(c.getBytes());
    }

    /**
     * Parses given bytes without any read. Returns null for an empty packet or a CRC failure,
     * setting active the same way receiveCommand does, with no multiPacketMode exception.
     */
    public PosResponse parseResponse(byte[] data) {
        DesKeyHelper packet = new DesKeyHelper(data);
        int length = packet.getBytes().length;
        PosResponse response = null;
        if (length == 0) {
            return null;
        }
        if (packet.isCrcValid()) {
            response = new PosResponse(packet);
            setActive(false);
        } else {
            Tip.d("Vpos: read packet crc error");
            setActive(true);
        }
        return response;
    }

    public void setNeedCheck(boolean f) {
        this.needCheck = f;
    }

    public void setBusyFlag(boolean f) {
        this.busyFlag = f;
    }

    public boolean getNeedCheck() {
        return needCheck;
    }

    public boolean getKeyInjected() {
        return keyInjected;
    }

    /**
     * Like sendCommand, but does not record lastCommand.
     */
    public void sendRaw(byte[] packet) {
        setBusyFlag(false);
        setNeedCheck(false);
        sendPacket(packet);
    }

    /**
     * Sends one frame. While a trade is cancelled, frames whose command byte is neither ' ' nor
     * '(' are dropped. Otherwise, with a USB session key and neither exception below matching, the
     * frame is encrypted. Sets the encrypted field for the next parsePackets.
     */
    private void sendPacket(byte[] packet) {
        if (packet != null) {
            Tip.i("cancelTradeFlag in  write = " + cancelTradeFlag);
            if (cancelTradeFlag && packet.length >= 4 && packet[3] != ' ' && packet[3] != '(') {
                Tip.i("cance here");
                return;
            }
            String isCmdSet = Util.byteArray2Hex(packet);
            // Both variables hold hex slices of the frame, chars 8..12 and 7..11; if either equals
            // its fixed value, or no session key exists, the frame goes out in plain form.
            String batteryLevel = isCmdSet.substring(8, 12);
            String aesKey = isCmdSet.substring(7, 11);
            if (batteryLevel.equals("411E") || aesKey.equals("2190") || QPOSService.getUsbSessionKey() == null) {
                encrypted = false;
                Tip.d("ddd false");
            } else {
                encrypted = true;
                Tip.d("ddd true");
                // The payload is L bytes starting at byte 3, which drops the marker, the length
                // and the trailing check byte. For example, L = 5 takes chars 6..16.
                String originalPayload = isCmdSet.substring(6, 6 + Integer.valueOf(isCmdSet.substring(2, 6), 16) * 2);
                crcValue = Util.sha1(Util.HexStringToByteArray(originalPayload));
                Tip.w("crc = " + crcValue);
                // The parts passed are the length field, the SHA-1 hex and the payload, the order
                // that parsePackets takes apart.
                String encl = StringOps.appendTwoStrings(new StringBuilder().append(isCmdSet.substring(2, 6)), crcValue, originalPayload);
                // Pads with '0' to a multiple of 32 hex chars, one 16-byte AES block; for example,
                // 54 chars gets 10 more to reach 64.
                if (encl.length() % 32 != 0) {
                    int length = encl.length();
                    for (int i = 0; i < 32 - length % 32; i++) {
                        encl = StringOps.concatTwo(encl, "0");
                    }
                }
                // This local String is separate from the boolean field of the same name, which was
                // already set to true above.
                String encrypted = AESUtil.encryptCBC(Util.byteArray2Hex(QPOSService.getUsbSessionKey()), encl);
                // New frame: same marker byte, length = cipher bytes + 1, byte 0x53, then the
                // ciphertext. For example, 32 cipher bytes give length 0x0021, which parsePackets
                // reads back as exactly those 32 bytes.
                encrypted = "4D" + Util.intToHexStr2(encrypted.length() / 2 + 1) + "53" + encrypted;
                byte xorCheck = Util.HexStringToByteArray(encrypted)[0];
                for (int i = 1; i < Util.HexStringToByteArray(encrypted).length; i++) {
                    xorCheck = (byte) (xorCheck ^ Util.HexStringToByteArray(encrypted)[i]);
                }
                encrypted += Util.byteArray2Hex(new byte[]{xorCheck});
                packet = Util.HexStringToByteArray(encrypted);
            }
            setBusyFlag(true);
        }

        Tip.i("test write = " + Util.byteArray2Hex(packet));
        // A null packet is still passed through to writeData.
        writeData(packet);
    }

    public void setFingerPrint(DspFingerPrint fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public boolean attachContext(Context context) {
        this.context = context;
        return true;
    }

    public boolean connect(String addr) {
        return false;
    }

    public void setNeedQuit(boolean f) {
        this.needQuit = f;
        DebugLog.logFlag("setNeedQuit;;;;;;;;;;;;;;;;;; ", f);
    }

    public boolean getNeedQuit() {
        return this.needQuit;
    }

    public void setUpgradeDone(boolean en) {
        upgradeDone = en;
    }

    public boolean getUpgradeDone() {
        return upgradeDone;
    }

    public boolean getReceiverEnabled() {
        return this.receiverEnabled;
    }

    public void onConnectChange(boolean f) {
    }

    public boolean getActive() {
        return this.active;
    }

    public void setService(MPOSService s) {
        posService = s;
    }

    public void setConnType(QPOSService.BTCONNTYPE connType) {
        this.connType = connType;
    }

    public boolean getBusyFlag() {
        return busyFlag;
    }

    /**
     * Integer percent of upgradeData consumed; for example, offset 512 of 2048 gives 25, and no
     * data gives 0.
     */
    public int getProgress() {
        if (dataLength != 0) {
            return (int) ((upgradeOffset / (float) dataLength) * 100);
        }
        return 0;
    }

    public Context getContext() {
        return context;
    }

    public abstract void connectTo(String addr);

    public abstract void closeDevice();

    public abstract void resetDevice();

    /**
     * Called on ReceiveThread; its bytes are what parsePackets decrypts and splits.
     */
    public abstract byte[] readPacket();

    /**
     * Receives frames after sendPacket's optional encryption, and raw block contents from the
     * upgrade loops.
     */
    public abstract void writeData(byte[] data);

    public abstract boolean isStopped();

    /**
     * Drops the first 32 bytes of the file and uses the rest as upgrade data, so a 1056-byte file
     * yields 1024 bytes.
     */
    public void loadUpgradeFile(byte[] rawData) {
        byte[] blocks = new byte[rawData.length - 32];
        System.arraycopy(rawData, 32, blocks, 0, blocks.length);
        upgradeData = blocks;
        dataLength = blocks.length;
        remainingLength = blocks.length;
        Tip.d("data len:" + remainingLength);
        upgradeOffset = 0;
    }

    /**
     * Same close-and-reconnect pattern as updateFirmware, with reconnecting only on OK.
     */
    public UPDATE_STATE_MP upgradeMp(String address, boolean isCtsMode) {
        UPDATE_STATE_MP result = upgradeMpProcess(address, isCtsMode);
        closeDevice();
        if (result == UPDATE_STATE_MP.OK) {
            connectTo("");
        }
        setNeedCheck(false);
        return result;
    }

    /**
     * Remaining time in ms, negative once the budget is spent; for example, a 15000 ms budget
     * after 4200 ms gives 10800.
     */
    private int remainingWaitMs(long startMs, int timeoutMs) {
        long elapsed = SystemClock.elapsedRealtime() - startMs;
        Tip.d("waitEndCurrentTime - waitStartCurrentTime" + elapsed + "waitDelay" + timeoutMs);
        return (int) (timeoutMs - elapsed);
    }

    /**
     * Same as receiveUpgradeBytes but synchronized and with fractional seconds; 0.2 gives 200
     * one-millisecond passes.
     */
    public synchronized byte[] receiveUpgradeData(double timeoutSeconds) {
        byte[] data = new byte[0];
        resetState();
        Thread receiveThread = new ReceiveThread();
        receiveThread.start();

        int timeOutMs = (int) (timeoutSeconds * 1000);
        while (!receiveDone) {
            timeOutMs--;
            sleepMs(1);
            if (timeOutMs == 0 || getNeedQuit()) {
                Tip.d("[Vpos] receiveUpgradeData: timeout");
                setNeedQuit(true);
                receiveThread.interrupt();
                try {
                    receiveThread.join();
                } catch (InterruptedException ignore) {

                }
                Tip.d("[Vpos] receiveUpgradeData: timeout end");
                return data;
            }
        }

        return receivedBytes;
    }

    /**
     * Walks upgradeData as records of 1-byte type, 2-byte length and content. Types 0x01 to 0x04
     * handle waiting, sleeping, opening and closing; 0x11 writes a block and checks reply byte 6;
     * 0x12 writes and checks reply byte 3; other types are skipped. Stops when remainingLength is
     * 0 or the service's upgradeRunning turns false, and succeeds only at exactly 0.
     */
    private UPDATE_STATE upgradeProcess(final byte[] updateData, final int updateWhat, String address, boolean isCtsMode, boolean retry) {
        Tip.w("Vpos UpgradeProcess address: " + address);
        do {
            byte pakType = upgradeData[upgradeOffset];
            int pakLen = Util.byteArrayToInt(new byte[]{upgradeData[upgradeOffset + 1], upgradeData[upgradeOffset + 2]});
            byte[] pakContent = new byte[pakLen];

            try {
                System.arraycopy(upgradeData, upgradeOffset + 3, pakContent, 0, pakLen);
            } catch (final Exception ex) {
                // A content copy that runs past the end is ignored, so the block stays
                // zero-filled.
                if (ex instanceof ArrayIndexOutOfBoundsException) {

                }
            }

            Tip.d("g_UpgPackDataIndex: " + upgradeOffset + "T: " + pakType + " ,L: " + pakLen + " ,V: " + Util.byteArray2Hex(pakContent));

            // Moves past the header and content; for example, length 0x0100 advances 259 bytes.
            upgradeOffset += 3 + pakLen;
            remainingLength -= 3 + pakLen;
            Tip.d("开始升级-----------");
            encrypted = false;

            posService.notifyFirmwareUpdateProgress(getProgress());

            if ((pakType == 0x01) || (pakType == 0x02) || (pakType == 0x03) || (pakType == 0x04)) {
                if (pakType == 0x01) {
                    Tip.d("升级Waitting Connection ...");
                    try {
                        // The bytes read are discarded; this only waits up to 5 s for any data.
                        receiveUpgradeBytes(5);
                    } catch (final Exception ex) {
                        return UPDATE_STATE.FAIL;
                    }
                } else if (pakType == 0x02) {
                    Tip.d("休眠Thread.sleep(" + Util.byteArrayToInt(pakContent) + ")");
                    try {
                        // The content value times 100 ms; for example, 5 sleeps 500 ms, while the
                        // legacy path multiplies by 1000.
                        Thread.sleep(Util.byteArrayToInt(pakContent) * 100);
                    } catch (final InterruptedException ignored) {
                    }
                    Tip.d("----------->升级后");
                } else if (pakType == 0x03) {
                    Tip.d("打开连接open ...");
                    setNeedCheck(true);
                    try {
                        // Waits 3000 ms before reconnecting, or 200 ms in CTS mode, where USB is
                        // also reconnected.
                        if (!isCtsMode) {
                            Thread.sleep(3000);
                        } else {
                            Thread.sleep(200);
                        }
                    } catch (final InterruptedException ex) {
                    }
                    connectTo(address);
                    if (isCtsMode) {
                        posService.reconnectUsb();
                    }

                    // Up to three open checks 500 ms apart; if all fail, CTS mode returns
                    // USBRECONNECT and other modes return FAIL.
                    boolean open_f = isDeviceOpen();
                    DebugLog.logFlag("+++++++++++++++111111111: open f = ", open_f);
                    if (!open_f) {
                        try {
                            Thread.sleep(500);
                        } catch (final InterruptedException ignored) {
                        }
                        if (isCtsMode) {
                            posService.reconnectUsb();
                        }
                        open_f = isDeviceOpen();
                        DebugLog.logFlag("+++++++++++++++222222222: open f = ", open_f);
                        if (!open_f) {
                            try {
                                Thread.sleep(500);
                            } catch (final InterruptedException ignored) {
                            }
                            if (isCtsMode) {
                                posService.reconnectUsb();
                            }
                            open_f = isDeviceOpen();
                            DebugLog.logFlag("+++++++++++++++33333333: open f = ", open_f);
                            if (!open_f) {
                                Tip.w("+++++++++++++++4444444: open f = " + open_f);
                                return isCtsMode ? UPDATE_STATE.USBRECONNECT : UPDATE_STATE.FAIL;
                            }
                        }
                    }
                } else if (pakType == 0x04) {
                    Tip.d("关闭连接open ...");
                    closeDevice();
                    connectTo("");
                }
            } else if ((pakType == 0x11)) {
                setNeedCheck(true);
                if (isCtsMode) {
                    try {
                        Thread.sleep(2);
                    } catch (final InterruptedException ignored) {
                    }
                } else {
                    try {
                        Thread.sleep(2);
                    } catch (final InterruptedException ignored) {
                    }
                    if (!waitedOnce) {
                        try {
                            waitedOnce = true;
                            Thread.sleep(openDelaySec * 1000);
                        } catch (final InterruptedException ignored) {
                        }
                    }
                }
                writeData(pakContent);
                try {
                    byte[] aData = null;
                    // A 0.2 s wait; in this path an empty reply or status 0x01 is only logged and
                    // the upgrade goes on.
                    aData = receiveUpgradeData(0.2);
                    if (aData.length != 0) {
                        byte status = aData[6];
                        // Reply byte 6: 0x02 returns PACKED_ERROR, 0x06 returns FAIL, and any
                        // other value continues.
                        if (status == (byte) 0x01) {
                            Tip.w("0x11 null 升级失败");
                        } else if ((aData.length > 6) && (status == (byte) 0x02)) {
                            Tip.d(" 0x11 error verify: " + Util.byteArray2Hex(aData));
                            return UPDATE_STATE.PACKED_ERROR;
                        } else if ((aData.length > 6) && (status == (byte) 0x06)) {
                            Tip.d(" 0x11 not finish: " + Util.byteArray2Hex(aData));
                            return UPDATE_STATE.FAIL;
                        }
                    } else {
                        Tip.w("0x11 null 升级失败");
                    }
                } catch (final Exception ex) {
                    DebugLog.logError(ex, new StringBuilder("new 0x11Read ex: "));
                    return UPDATE_STATE.FAIL;
                }
            } else if ((pakType == 0x12)) {
                Tip.d("device will enter boot state");
                setNeedCheck(false);
                byte[] aData = null;
                writeData(pakContent);
                try {
                    aData = receiveUpgradeBytes(5);
                    Tip.d(" 12Read: " + Util.byteArray2Hex(aData));
                    if (aData.length != 0) {
                        // Reply byte 3: 0x27 is PACKED_ERROR, 0x24 continues, and anything else is
                        // LOWPOWER; an empty reply continues.
                        if ((aData[3] == (byte) 0x27)) {
                            return UPDATE_STATE.PACKED_ERROR;
                        } else if ((aData[3] == (byte) 0x24)) {

                        } else {
                            Tip.w("0x12电量低!");
                            return UPDATE_STATE.LOWPOWER;
                        }
                    }
                } catch (final Exception ex) {
                    Tip.w("0x12升级失败 ...");
                    return UPDATE_STATE.FAIL;
                }
            }
        } while (!(remainingLength == 0 || !posService.upgradeRunning));

        if (remainingLength == 0) {
            Tip.d("升级Success!");
            return UPDATE_STATE.SUCCESS;
        }

        return UPDATE_STATE.FAIL;
    }

    /**
     * Single-pass form of upgradeProcess with the same record walk. It differs in three ways:
     * sleeps multiply by 1000 ms, a 0x11 block waits up to 50 s and needs a non-empty reply with
     * byte 6 equal to 0x00, and the loop ends only when remainingLength is 0.
     */
    private UPDATE_STATE upgradeProcessLegacy(final byte[] updateData, final int updateWhat, String address, boolean isCtsMode) {
        Tip.w("Vpos UpgradeProcess address: " + address);
        do {
            byte pakType = upgradeData[upgradeOffset];
            int pakLen = Util.byteArrayToInt(new byte[]{upgradeData[upgradeOffset + 1], upgradeData[upgradeOffset + 2]});
            byte[] pakContent = new byte[pakLen];

            try {
                System.arraycopy(upgradeData, upgradeOffset + 3, pakContent, 0, pakLen);
            } catch (final Exception ex) {
                if (ex instanceof ArrayIndexOutOfBoundsException) {
                }
            }

            Tip.d("g_UpgPackDataIndex: " + upgradeOffset + "T: " + pakType + " ,L: " + pakLen + " ,V: " + Util.byteArray2Hex(pakContent));

            upgradeOffset += 3 + pakLen;
            remainingLength -= 3 + pakLen;
            Tip.d("开始升级-----------");
            encrypted = false;

            posService.notifyFirmwareUpdateProgress(getProgress());

            if ((pakType == 0x01) || (pakType == 0x02) || (pakType == 0x03) || (pakType == 0x04)) {
                if (pakType == 0x01) {
                    Tip.d("升级Waitting Connection ...");
                    try {
                        receiveUpgradeBytes(5);
                    } catch (final Exception ex) {
                        return UPDATE_STATE.FAIL;
                    }
                } else if (pakType == 0x02) {
                    Tip.d("休眠Thread.sleep(" + Util.byteArrayToInt(pakContent) + ")");
                    try {
                        Thread.sleep(Util.byteArrayToInt(pakContent) * 1000);
                    } catch (final InterruptedException ignored) {
                    }
                    Tip.d("----------->升级后");
                } else if (pakType == 0x03) {
                    Tip.d("打开连接open ...");
                    setNeedCheck(true);
                    try {
                        if (!isCtsMode) {
                            Thread.sleep(3000);
                        } else {
                            Thread.sleep(200);
                        }
                    } catch (final InterruptedException ex) {
                    }
                    connectTo(address);
                    if (isCtsMode) {
                        posService.reconnectUsb();
                    }

                    boolean open_f = isDeviceOpen();
                    DebugLog.logFlag("+++++++++++++++111111111: open f = ", open_f);
                    if (!open_f) {
                        try {
                            Thread.sleep(500);
                        } catch (final InterruptedException ignored) {
                        }
                        if (isCtsMode) {
                            posService.reconnectUsb();
                        }
                        open_f = isDeviceOpen();
                        DebugLog.logFlag("+++++++++++++++222222222: open f = ", open_f);
                        if (!open_f) {
                            try {
                                Thread.sleep(500);
                            } catch (final InterruptedException ignored) {
                            }
                            if (isCtsMode) {
                                posService.reconnectUsb();
                            }
                            open_f = isDeviceOpen();
                            DebugLog.logFlag("+++++++++++++++33333333: open f = ", open_f);
                            if (!open_f) {
                                Tip.w("+++++++++++++++4444444: open f = " + open_f);
                                return isCtsMode ? UPDATE_STATE.USBRECONNECT : UPDATE_STATE.FAIL;
                            }
                        }
                    }
                } else if (pakType == 0x04) {
                    Tip.d("关闭连接open ...");
                    closeDevice();
                    connectTo("");
                }
            } else if ((pakType == 0x11)) {
                setNeedCheck(true);
                if (isCtsMode) {
                    try {
                        Thread.sleep(2);
                    } catch (final InterruptedException ignored) {
                    }
                } else {
                    try {
                        Thread.sleep(2);
                    } catch (final InterruptedException ignored) {
                    }
                    if (!waitedOnce) {
                        try {
                            waitedOnce = true;
                            Thread.sleep(openDelaySec * 1000);
                        } catch (final InterruptedException ignored) {
                        }
                    }
                }
                writeData(pakContent);
                try {
                    byte[] aData = null;
                    aData = receiveUpgradeBytes(50);
                    Tip.d(" 0x11Read: " + Util.byteArray2Hex(aData));
                    // Anything other than a non-empty reply with byte 6 equal to 0 stops the
                    // upgrade with FAIL.
                    if ((aData.length != 0) && (aData[6] == (byte) 0x00)) {

                    } else {
                        Tip.w("0x11升级失败");
                        Tip.w("data legth:" + aData.length);
                        return UPDATE_STATE.FAIL;
                    }
                } catch (final Exception ex) {
                    DebugLog.logError(ex, new StringBuilder("previous 0x11Read ex: "));
                    return UPDATE_STATE.FAIL;
                }
            } else if ((pakType == 0x12)) {
                Tip.d("device will enter boot state");
                setNeedCheck(false);
                byte[] aData = null;
                writeData(pakContent);
                try {
                    aData = receiveUpgradeBytes(5);
                    Tip.d(" 12Read: " + Util.byteArray2Hex(aData));
                    if (aData.length != 0) {
                        if ((aData[3] == (byte) 0x27)) {
                            return UPDATE_STATE.PACKED_ERROR;
                        } else if ((aData[3] == (byte) 0x24)) {

                        } else {
                            Tip.w("0x12电量低!");
                            return UPDATE_STATE.LOWPOWER;
                        }
                    }
                } catch (final Exception ex) {
                    Tip.w("0x12升级失败 ...");
                    return UPDATE_STATE.FAIL;
                }
            }
        } while (remainingLength != 0);

        if (remainingLength == 0) {
            Tip.d("升级Success!");

            return UPDATE_STATE.SUCCESS;
        }

        return UPDATE_STATE.FAIL;
    }

    /**
     * MP upgrade sequence. The first 16 bytes go out with command 0x21/0x90, then the device is
     * reconnected and a handshake ("0001") sets the chunk size. Next come a 256-byte block
     * ("0002"), a 32-byte block ("0005"), a start ("0121"), data chunks ("0003" plus a 4-hex
     * size), an end ("0122") and a finish ("0004"). Any status other than OK returns at once.
     */
    private UPDATE_STATE_MP upgradeMpProcess(String address, boolean isCtsMode) {
        Tip.w("Vpos UpgradeProcess address:" + address);
        int pakLen = 16;
        byte[] pakContent = new byte[16];

        try {
            System.arraycopy(upgradeData, upgradeOffset, pakContent, 0, pakLen);
        } catch (final Exception ex) {
            if (ex instanceof ArrayIndexOutOfBoundsException) {

            }
        }
        Tip.d("g_UpgPackDataIndex: " + upgradeOffset + " ,L: " + pakLen + " ,V: " + Util.byteArray2Hex(pakContent));
        upgradeOffset += 16;
        remainingLength -= 16;
        Tip.d("MP进入升级模式");
        setNeedCheck(false);
        ApduCommand command = new ApduCommand(0x21, 0x90, 0x0a, pakContent);
        Tip.i("write:" + Util.byteArray2Hex(command.getBytes()));
        sendCommand(command);
        PosResponse response = readResponse(10);

        if (response == null) {
            return UPDATE_STATE_MP.FAIL;
        }

        mpResponse = Util.byteArray2Hex(response.getData(0, 2));
        // The status code is data byte 2 of the reply.
        UPDATE_STATE_MP status = mpStatusFromCode(Util.byteArrayToInt(response.getData(2, 1)));
        if (UPDATE_STATE_MP.OK != status) {
            return status;
        }
        Tip.d("关闭连接open ...");
        closeDevice();
        connectTo("");
        try {
            if (!isCtsMode) {
                // Waits 5000 ms before reopening, or 500 ms in CTS mode.
                Thread.sleep(5000);
            } else {
                Thread.sleep(500);
            }
        } catch (final InterruptedException ex) {
        }
        connectTo(address);
        if (isCtsMode) {
            posService.reconnectUsb();
        }

        boolean open_f = isDeviceOpen();
        DebugLog.logFlag("+++++++++++++++111111111: open f = ", open_f);
        if (!open_f) {
            try {
                Thread.sleep(500);
            } catch (final InterruptedException ignored) {
            }
            if (isCtsMode) {
                posService.reconnectUsb();
            }
            open_f = isDeviceOpen();
            DebugLog.logFlag("+++++++++++++++222222222: open f = ", open_f);
            if (!open_f) {
                try {
                    Thread.sleep(500);
                } catch (final InterruptedException ignored) {
                }
                if (isCtsMode) {
                    posService.reconnectUsb();
                }
                open_f = isDeviceOpen();
                DebugLog.logFlag("+++++++++++++++33333333: open f = ", open_f);
                if (!open_f) {
                    Tip.w("+++++++++++++++4444444: open f = " + open_f);
                    return UPDATE_STATE_MP.FAIL;
                }
            }
        }

        Tip.d("MP握手");
        status = sendMpCommand(5, "0001");
        // Read straight after the handshake, which updates receiveBufferSize only if its reply has
        // more than 3 data bytes.
        int packSize = receiveBufferSize;
        Tip.d("可接收数据段大小为：" + packSize + "字节");
        if (UPDATE_STATE_MP.OK != status) {
            return status;
        }

        Tip.d("MP  校验");
        pakLen = 256;
        pakContent = new byte[256];

        try {
            System.arraycopy(upgradeData, upgradeOffset, pakContent, 0, pakLen);
        } catch (final Exception ex) {
            if (ex instanceof ArrayIndexOutOfBoundsException) {

            }
        }
        Tip.d("g_UpgPackDataIndex: " + upgradeOffset + " ,L: " + pakLen + " ,V: " + Util.byteArray2Hex(pakContent));
        upgradeOffset += 256;
        remainingLength -= 256;
        // Built from the sub-command prefix 0002 and the 256-byte block.
        String hexData = DebugLog.appendHex(pakContent, new StringBuilder("0002"));
        status = sendMpCommand(5, hexData);
        if (UPDATE_STATE_MP.OK != status) {
            return status;
        }

        Tip.d("MP  获取地址长度");
        pakLen = 32;
        pakContent = new byte[32];

        try {
            System.arraycopy(upgradeData, upgradeOffset, pakContent, 0, pakLen);
        } catch (final Exception ex) {
            if (ex instanceof ArrayIndexOutOfBoundsException) {

            }
        }
        Tip.d("g_UpgPackDataIndex: " + upgradeOffset + " ,L: " + pakLen + " ,V: " + Util.byteArray2Hex(pakContent));
        upgradeOffset += 32;
        remainingLength -= 32;
        hexData = DebugLog.appendHex(pakContent, new StringBuilder("0005"));
        status = sendMpCommand(5, hexData);
        if (UPDATE_STATE_MP.OK != status) {
            return status;
        }
        Tip.d("MP 开始下载数据");
        status = sendMpCommand(5, "0121");
        if (UPDATE_STATE_MP.OK != status) {
            return status;
        }

        Tip.d("MP 下载");
        // Chunk size as 4 hex digits; for example, 512 gives "0200".
        hexData = Integer.toHexString(packSize);
        while (hexData.length() < 4) {
            hexData = "0" + hexData;
        }

        // Sends at least one full chunk, then more while a full chunk remains. For example, 1300
        // bytes with a size of 512 sends 512 and 512, leaving 276 for the tail.
        do {
            int reallySize = packSize;
            pakContent = new byte[reallySize];
            try {
                System.arraycopy(upgradeData, upgradeOffset, pakContent, 0, reallySize);
            } catch (final Exception ex) {
                if (ex instanceof ArrayIndexOutOfBoundsException) {

                }
            }
            upgradeOffset += reallySize;
            remainingLength -= reallySize;
            String hexCommand = DebugLog.appendHex(pakContent, new StringBuilder("0003").append(hexData));
            status = sendMpCommand(5, hexCommand);
            if (UPDATE_STATE_MP.OK != status) {
                return status;
            }
        } while ((remainingLength / packSize) >= 1);
        // The tail carries its own size; the 276-byte example goes out as "0114".
        if (upgradeOffset < dataLength) {
            int reallySize = dataLength - upgradeOffset;
            hexData = Integer.toHexString(reallySize);
            while (hexData.length() < 4) {
                hexData = "0" + hexData;
            }
            pakContent = new byte[reallySize];
            try {
                System.arraycopy(upgradeData, upgradeOffset, pakContent, 0, reallySize);
            } catch (final Exception ex) {
                if (ex instanceof ArrayIndexOutOfBoundsException) {

                }
            }
            upgradeOffset += reallySize;
            remainingLength -= reallySize;
            String hexCommand = DebugLog.appendHex(pakContent, new StringBuilder("0003").append(hexData));
            status = sendMpCommand(5, hexCommand);
            if (UPDATE_STATE_MP.OK != status) {
                return status;
            }
        }
        Tip.d("MP 下载完成：" + remainingLength);
        // The transfer counts as complete only if exactly all bytes were consumed.
        if (remainingLength == 0) {
            Tip.d("下载MCU数据完毕");
            status = sendMpCommand(5, "0122");
            if (UPDATE_STATE_MP.OK != status) {
                return status;
            }
        } else {
            Tip.d("The length is not correct, please check");
            return UPDATE_STATE_MP.FAIL;
        }

        Tip.d("下载完成");
        status = sendMpCommand(5, "0004");
        return status;
    }

    /**
     * Wraps the hex input in command 0x21/0x92 and waits via readResponse(20), 25 s with the
     * default extra. Maps data byte 2 to a status, and takes data bytes 3..6 as the new chunk size
     * when present.
     */
    private UPDATE_STATE_MP sendMpCommand(int lTimeout, String input) {
        ApduCommand command = new ApduCommand(0x21, 0x92, 5, Util.HexStringToByteArray(input));
        Tip.i("write:" + Util.byteArray2Hex(command.getBytes()));
        sendCommand(command);
        PosResponse response = readResponse(20);
        if (response == null) {
            return UPDATE_STATE_MP.FAIL;
        }
        mpResponse = Util.byteArray2Hex(response.getData(0, 2));
        UPDATE_STATE_MP status = mpStatusFromCode(Util.byteArrayToInt(response.getData(2, 1)));
        if (3 < response.getDataLength()) {
            receiveBufferSize = Util.byteArrayToInt(response.getData(3, 4));
        }
        return status;
    }

    /**
     * Codes 0 to 6 map to the named states in order, and any other code maps to FAIL; each result
     * is logged with mpResponse.
     */
    private UPDATE_STATE_MP mpStatusFromCode(int code) {
        switch (code) {
            case 0:
                UPDATE_STATE_MP s = UPDATE_STATE_MP.OK;
                Tip.d("MP Upgrade:" + mpResponse + " " + s);
                return s;
            case 1:
                UPDATE_STATE_MP s1 = UPDATE_STATE_MP.CMD_ERROR;
                Tip.d("MP Upgrade:" + mpResponse + " " + s1);
                return s1;
            case 2:
                UPDATE_STATE_MP s2 = UPDATE_STATE_MP.SIGNATURE_ERROR;
                Tip.d("MP Upgrade:" + mpResponse + " " + s2);
                return s2;
            case 3:
                UPDATE_STATE_MP s3 = UPDATE_STATE_MP.FRAME_LENGTH_ERROR;
                Tip.d("MP Upgrade:" + mpResponse + " " + s3);
                return s3;
            case 4:
                UPDATE_STATE_MP s4 = UPDATE_STATE_MP.DATA_FORMAT_ERROR;
                Tip.d("MP Upgrade:" + mpResponse + " " + s4);
                return s4;
            case 5:
                UPDATE_STATE_MP s5 = UPDATE_STATE_MP.WRITE_VALUE_ERROR;
                Tip.d("MP Upgrade:" + mpResponse + " " + s5);
                return s5;
            case 6:
                UPDATE_STATE_MP s6 = UPDATE_STATE_MP.UPGRADE_NOT_FINISH;
                Tip.d("MP Upgrade:" + mpResponse + " " + s6);
                return s6;
            default:
                Tip.d("MP Upgrade:" + mpResponse + " " + code);
                return UPDATE_STATE_MP.FAIL;
        }
    }


    public enum UPDATE_STATE_MP { OK, CMD_ERROR, SIGNATURE_ERROR, FRAME_LENGTH_ERROR, DATA_FORMAT_ERROR, WRITE_VALUE_ERROR, UPGRADE_NOT_FINISH, FAIL }


    public abstract String getDeviceInfo();

    /**
     * Waits like receiveUpgradeBytes, then copies length bytes from offset, cut down to what was
     * read. For example, 10 bytes with offset 6 and length 8 returns 4. On timeout it returns an
     * empty array.
     */
    public byte[] readBufferSlice(int timeoutSec, int offset, int length) {
        byte[] data = new byte[0];
        resetState();
        ReceiveThread t = new ReceiveThread();
        t.start();
        int msDelay = timeoutSec * 1000;
        while (!receiveDone) {
            msDelay--;
            sleepMs(1);
            if (msDelay == 0 || getNeedQuit() == true) {
                Tip.d("[Vpos] receiveUpgradeData: timeout");
                setNeedQuit(true);
                t.interrupt();
                try {
                    t.join();
                } catch (InterruptedException e) {

                }
                Tip.d("[Vpos] receiveUpgradeData: timeout end");
                return data;
            }
        }

        byte[] src = receivedBytes;
        int each = length;
        if (offset + each > src.length) {
            each = src.length - offset;
        }
        byte[] result = new byte[each];
        System.arraycopy(src, offset, result, 0, each);
        return result;
    }
}
