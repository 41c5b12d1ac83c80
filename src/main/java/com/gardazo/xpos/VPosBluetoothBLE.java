/*
 * Drives a device link over Bluetooth LE as a singleton Vpos transport. scanLeDevice reports
 * nearby devices, connectTo stores an address, and isDeviceOpen connects through connect2 and
 * waits while GattCallback discovers services and sets bleStatus. writeData cuts outgoing commands
 * into mtuChunkSize pieces. updateReceivedData appends incoming notifications to the shared
 * receiveBuffer, which processReceivedFrame parses on arrival while the receiver is enabled.
 * Otherwise readPacket polls it for a complete 'M' frame or, when getNeedCheck is true, a
 * CRC-checked 'D' 'P' frame. Each write chunk first empties the buffer through onReceiveTimeout,
 * so a reply is read after its command.
 */
package com.gardazo.xpos;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@SuppressLint("NewApi")
public class VPosBluetoothBLE extends Vpos {
    
    public static final String TOAST = "toast";
    public static final String DEVICE_ADDRESS = "device_address";
    public static final String NOTIFY_UI = "NOTIFY_UI";
    public static final String INCOMING_MSG = "INCOMING_MSG";
    public static final String OUTGOING_MSG = "OUTGOING_MSG";
    public static final String ALERT_MSG = "ALERT_MSG";
    public static final String DISCONNECTED_DEVICE_ADDRESS = "disconnected_device_address";
    public static final int MESSAGE_1000000001 = 1000000001;
    public static final int MESSAGE_1000000002 = 1000000002;
    public static final int MESSAGE_1000000003 = 1000000003;
    public static final int MESSAGE_1000000004 = 1000000004;
    public static final int MESSAGE_1000000005 = 1000000005;
    public static final int MESSAGE_1000000006 = 1000000006;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final String TAG = "VPosBluetoothBLEpos_";
    /**
     * Capacity of receiveBuffer in bytes (10240); a notification that would overflow it is dropped
     * by updateReceivedData.
     */
    private static final int BUFFER_SIZE = 1024 * 10;
    /**
     * Single shared instance, created lazily by getInstance and cleared by release.
     */
    private static VPosBluetoothBLE instance;
    /**
     * Static, so it holds the outcome of the last isDeviceOpen or closeDevice regardless of which
     * instance ran it.
     */
    private static boolean connected;
    /**
     * The standard Client Characteristic Configuration descriptor. It is used as the descriptor UUID when notifications
     * or indications are enabled.
     */
    private static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private Set<BluetoothSocket> connectedSockets = new HashSet<BluetoothSocket>();
    private String address = "";
    /**
     * Copy of the data last passed to isSameAsLast, compared against the next call.
     */
    private byte[] lastData;
    /**
     * Set once a chunk has been handed to the gatt; readUpdateResponse returns at once without it,
     * and readNormal returns at once unless it or the receiver is set.
     */
    private boolean writing = false;
    /**
     * Guards the clearing of connected in closeDevice.
     */
    private Object lock = new Object();
    private boolean enabled = true;
    /**
     * Devices reported during a scan, kept free of duplicates by leScanCallback and cleared when
     * the scan stops.
     */
    private List<BluetoothDevice> scannedDevices = new ArrayList<BluetoothDevice>();
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Address of the handle last created by connect2; a later connect2 with the same address
     * reuses that handle instead of creating another. Cleared by disconnectGatt.
     */
    private String connectedAddress = "";
    private BluetoothGatt gatt;
    /**
     * Re-entry guard for disconnectOnce.
     */
    private boolean disconnecting = false;
    private boolean addressCleared = false;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice remoteDevice;
    private BluetoothManager bluetoothManager;
    private Context context2;
    private MPOSService posService2;
    private Handler handler = new Handler();
    /**
     * Posted by scanLeDevice to end a scan after its timeout: it stops scanning, reports the end
     * to the service and forgets the found devices.
     */
    private Runnable scanStopper = new Runnable() {
        @Override
        public void run() {
            bluetoothAdapter.stopLeScan(leScanCallback);
            posService2.notifyDeviceScanFinished();
            clearScannedDevices();
        }
    };
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // List.contains uses BluetoothDevice equality, so a device seen again in later
            // advertisements is reported only once per scan.
            if (!scannedDevices.contains(device)) {
                scannedDevices.add(device);
                posService2.notifyDeviceFound(device);
            }
        }
    };
    /**
     * Compared with UUID.toString output in GattCallback.onServicesDiscovered, which is lowercase,
     * so these strings must stay lowercase to match.
     */
    private String serviceUuid = "49535343-fe7d-4ae5-8fa9-9fafd205e455";
    private String writeUuid = "49535343-8841-43f4-a8d4-ecbe34729bb3";
    private String notifyUuid = "49535343-1e4d-4bd9-ba61-23c647249616";
    private String readUuid = "49535343-6daa-4d02-abf6-19569aca69fe";
    private final BluetoothGattCallback gattCallback = new GattCallback(this);
    private boolean connecting = false;
    /**
     * Connection state shared with GattCallback, which sets it through setBleStatus; isDeviceOpen
     * polls it and isConnected reads it.
     */
    private BlutoothBLEStatus bleStatus = BlutoothBLEStatus.NONE;
    /**
     * Written on the GATT callback thread and read by polling readers, hence volatile; bytes 0 to
     * receiveLength-1 hold what arrived since the last onReceiveTimeout.
     */
    private volatile byte[] receiveBuffer = new byte[BUFFER_SIZE];
    private volatile int receiveLength = 0;
    /**
     * These three fields are the state readRawResponse keeps between notifications: the length the
     * header announces, the last seen receiveLength, and the last completed frame.
     */
    private int expectedLength = 0;
    private int lastLength = 0;
    private byte[] response = new byte[0];
    /**
     * Bytes per write chunk in writeData; starts at 16 and is replaced by GattCallback with 16,
     * 20, 182 or the negotiated MTU minus 3.
     */
    private int mtuChunkSize = 16;
    private boolean receiving = false;
    public boolean keepAlive = false;

    @SuppressLint("NewApi")
    private VPosBluetoothBLE() {
    }

    /**
     * Skips the call while one is in progress and does nothing without an address; otherwise it
     * only asks the gatt to disconnect, and the later disconnected state in GattCallback closes
     * the handle.
     */
    private void disconnectOnce() {
        if (disconnecting) {
            return;
        }
        disconnecting = true;
        String currentAddress = this.address;
        if (currentAddress != null && !"".equals(currentAddress)) {
            this.disconnectGatt();
        }
        disconnecting = false;
    }

    /**
     * Runs from updateReceivedData while the receiver is enabled, on the thread of the GATT
     * notification callback. Null, empty and one-byte results from readRawResponse all just reset
     * the receive buffer.
     */
    private void processReceivedFrame() {
        byte[] data = this.readRawResponse();
        if (data == null) {
            Tip.d( "没有连接");
            this.onReceiveTimeout();
        } else if (data.length == 0) {
            Tip.d( "b.length == 0");
            this.onReceiveTimeout();
        } else if (data.length == 1) {
            Tip.d( "b.length ==1");
            this.onReceiveTimeout();
        } else {
            // The receiver is disabled while the frame is handled, and the buffer and
            // readRawResponse state are reset before parsing so the next notification starts a new
            // frame; data still refers to the completed copy.
            this.setReceiverEnabled(false);
            Tip.i("doTrade()setReceiver(false);");
            this.expectedLength = 0;
            this.lastLength = 0;
            this.response = new byte[0];
            this.onReceiveTimeout();
            PosResponse responseData = this.parseResponse(data);
            if (responseData != null && !responseData.isInvalid()) {
                byte cmd = responseData.getCommand();
                int mode;
                String payload;
                String extra;
                try {
                    // Byte 2 is the mode, byte 3 a payload length n, bytes 4 to n+3 the payload
                    // and byte n+4 a further length passed to DebugLog.readString; with n = 3 the
                    // payload is bytes 4 to 6 and that length byte is at 7. A frame shorter than
                    // its lengths claim throws and is logged and dropped.
                    mode = Util.byteArrayToInt(responseData.subBytes(2, 1));
                    int payloadLength = Util.byteArrayToInt(responseData.subBytes(3, 1));
                    payload = new String(responseData.subBytes(4, payloadLength));
                    extra = DebugLog.readString(payloadLength, 5, responseData, Util.byteArrayToInt(responseData.subBytes(payloadLength + 4, 1)));
                } catch (IndexOutOfBoundsException | NegativeArraySizeException ex) {
                    Tip.d("frame length mismatch: " + Util.byteArray2Hex(data));
                    return;
                }
                Tip.d("mod:" + mode);
                if (posService != null) {
                    // Commands 51, 40 and 32 map to cancel notices and a device-reset error; every
                    // other command is passed on with its mode, payload and extra text. Nothing is
                    // reported when posService is null.
                    if (cmd == 51) {
                        this.posService.notifyTradeCancelled();
                        this.posService.initCancelTrade();
                    } else if (cmd == 40) {
                        this.posService.notifyTransactionResult(QPOSService.TransactionResult.CANCEL);
                    } else if (cmd == 32) {
                        this.posService.onError(QPOSService.Error.DEVICE_RESET);
                    } else {
                        this.posService.notifyGetPosComm(mode, payload, extra);
                    }
                }

                Tip.d("MESSAGE_READ:" + Util.byteArray2Hex(data));
                // The receiver is turned back on only after a frame has been parsed and handled.
                this.setReceiverEnabled(true);
            }
        }
    }

    /**
     * Lazily created; after release the next call builds a new instance with default state.
     */
    public static VPosBluetoothBLE getInstance() {
        if (instance == null) {
            instance = new VPosBluetoothBLE();
        }

        return instance;
    }

    @SuppressLint("NewApi")
    private List<BluetoothGattService> getGattServices() {
        return this.gatt == null ? null : this.gatt.getServices();
    }

    /**
     * Blocking read used by readPacket outside update mode. It loops over the shared buffer until
     * it holds a whole 'M' frame whose announced length equals receiveLength and returns a copy of
     * it. A wrong first byte, more bytes than announced, disconnection or needQuit end the wait
     * with an empty array.
     */
    private byte[] readNormal() {
        byte[] data = new byte[0];
        try {
            if (!(this.getReceiverEnabled() || this.writing)) { //接收状态变量
                Tip.e("readNormalResponse--isReceiver--isWrite" + this.getReceiverEnabled() + " " + this.writing);
                return data;
            } else {
                int lastLen = 0;
                while (true) {
                    if (!this.isConnected()) {
                        Tip.d("[VPosBluetooth_2mode--]read >> is not connected");
                        data = new byte[0];
                        return data;
                    }
                    int nUpgradeCommand = this.receiveLength;
                    if (nUpgradeCommand > 0 && nUpgradeCommand != lastLen) {
                        byte[] temp = new byte[nUpgradeCommand];
                        System.arraycopy(this.receiveBuffer, 0, temp, 0, nUpgradeCommand);
                    }
                    if (nUpgradeCommand > 3) {
                        if (this.receiveBuffer[0] != 77) {// 'M'
                            Tip.d( "[VPosBluetoothble--]read_buf[0] != 'M'");
                            data = new byte[0];
                            break;
                        } else {
                            // Byte 2 is read as signed and moved into 0..255, so -16 becomes 240,
                            // before DebugLog.frameLength combines it with byte 1.
                            int mlen = this.receiveBuffer[2];
                            if (mlen < 0) {
                                mlen += 256;
                            }
                            mlen = DebugLog.frameLength(this.receiveBuffer[1], 256, mlen, 4);
                            if (mlen == nUpgradeCommand) {
                                data = new byte[nUpgradeCommand];
                                System.arraycopy(this.receiveBuffer, 0, data, 0, nUpgradeCommand);
                                break;
                            }
                            // More bytes than the header announces can never match, so the read
                            // gives up instead of waiting.
                            if (mlen < nUpgradeCommand) {
                                Tip.w("[VPosBluetooth_2mode--]need_read_len < len");
                                data = new byte[0];
                                break;
                            }
                        }
                    }

                    // Besides disconnection, needQuit, which closeDevice sets, is what ends a wait
                    // for a frame that stays short.
                    if (this.getNeedQuit()) {
                        Tip.w("[VPosBluetooth_2mode--]read >> isNeedQuit");
                        data = new byte[0];
                        return data;
                    }
                    lastLen = nUpgradeCommand;
                }
            }
        } catch (Exception ex) {
            data = new byte[0];
            Tip.d("[VPosBluetoothble--]" + ex.toString());
        }
        Tip.w("VposBle Read:" + Util.byteArray2Hex(data));
        return data;
    }

    /**
     * A non-blocking form of readNormal, called on each notification. It returns null when
     * disconnected, and a 1-byte array when more bytes arrived than announced. Otherwise it
     * returns the last completed response, which is empty when the frame is not
     * finished yet.
     */
    private byte[] readRawResponse() {
        int len;
        try {
            if (!this.isConnected()) {
                Tip.d("[VPosBluetooth_2mode--]read >> is not connected");
                return null;
            } else {
                len = this.receiveLength;
                if (len > 0 && len != this.lastLength) {
                    byte[] tmp = new byte[len];
                    System.arraycopy(this.receiveBuffer, 0, tmp, 0, len);
                }

                this.lastLength = len;
                if (len > 3) {
                    if (this.receiveBuffer[0] != 77) {//M
                        return this.response;
                    }

                    // Byte 2 is widened from signed to 0..255, so -1 becomes 255, then
                    // DebugLog.frameLength combines it with byte 1 into the expected total.
                    int TAGLen = this.expectedLength = this.receiveBuffer[2];
                    if (TAGLen < 0) {
                        this.expectedLength = TAGLen + 256;
                    }

                    this.expectedLength = DebugLog.frameLength(this.receiveBuffer[1], 256, this.expectedLength, 4);
                    int nUpgradeCommand = this.expectedLength;
                    // On a match a copy is stored as the completed response; with fewer bytes the
                    // response is left as it was, and with more bytes the one-byte marker is
                    // returned.
                    if (nUpgradeCommand == len) {
                        this.response = new byte[len];
                        System.arraycopy(this.receiveBuffer, 0, this.response, 0, this.response.length);
                    } else if (nUpgradeCommand < len) {
                        return new byte[1];
                    }
                }

                // needQuit discards any completed response, so the caller sees an empty result.
                if (this.getNeedQuit()) {
                    Tip.w("[VPosBluetooth_2mode--]read >> isNeedQuit");
                    this.response = new byte[0];
                }
            }
        } catch (Exception ex) {
            this.response = new byte[0];
        }

        return this.response;
    }

    /**
     * Blocking read for update mode, when getNeedCheck is true. A frame starts with 'D' 'P',
     * carries a payload length in bytes 4 and 5, and totals that length plus 12 bytes; byte 11
     * must equal the XOR of all other bytes. It returns at once unless a write was issued;
     * disconnection, needQuit, a bad header or a CRC mismatch give an empty array.
     */
    private byte[] readUpdateResponse() {
        byte[] data;

        try {
            if (!this.writing) {
                Tip.d("Read:!isWrite");
                return new byte[0];
            }

            data = new byte[2];
            int len = 0;

            while (true) {
                if (this.isConnected()) {
                    if (this.getNeedQuit()) {
                        return new byte[0];
                    }
                    if (this.receiveLength >= 6) {
                        // Once the header is in, a 10 ms pause lets further notifications land
                        // before the length is read.
                        Thread.sleep(10L);
                        if (this.receiveBuffer[0] != 68) {//D
                            Tip.d("head[0] != 'D'");
                            return new byte[0];
                        }
                        if (this.receiveBuffer[1] != 80) {// P
                            Tip.d("head[1] != 'P'");
                            return new byte[0];
                        }

                        for (int i = 4, j = 0; j < 2; ++j, ++i) {
                            if (this.getNeedQuit()) {
                                Tip.d("超时超时超时超时超时6");
                                return new byte[0];
                            }
                            data[j] = this.receiveBuffer[i];
                        }
                        len = Util.byteArrayToInt(data);
                    }

                    //D P payload.len crc
                    if (this.receiveLength >= 13 || len == 0) {
                        // The frame is complete when receiveLength equals len + 12 exactly, so a
                        // length of 4 needs 16 bytes; until then the loop keeps polling.
                        if (this.receiveLength == len + 12) {
                            byte[] b = new byte[len + 12];
                            System.arraycopy(this.receiveBuffer, 0, b, 0, b.length);
                            Tip.d("Read: " + Util.byteArray2Hex(b));
                            byte crc = 0;

                            // The check folds every byte except index 11 by XOR; for a 16-byte
                            // frame that is fifteen bytes, and the result must equal byte 11.
                            for (int k = 0; k < len + 12; ++k) {
                                if (k != 11) {
                                    crc ^= b[k];
                                }
                            }

                            Tip.d("crc: " + crc + ", check: " + b[11]);
                            if (crc != b[11]) {
                                Tip.d("-------crc error------------- " + crc);
                                return new byte[0];
                            }
                            return b;
                        }
                    }
                } else {
                    Tip.d("[VPosBluetooth_2mode--]read >> is not connected");
                    data = new byte[0];
                    break;
                }
            }
        } catch (Exception ex) {
            DebugLog.logException(ex, new StringBuilder("Read:"));
            data = new byte[0];
        }
        return data;
    }

    /**
     * Connects to the stored address and blocks until GattCallback reports a result. Returns false
     * without a context, adapter or address, or when Bluetooth is off, and returns true at once
     * when the status is already ACTION_GATT_CONNECTED.
     */
    @Override
    public boolean isDeviceOpen() {
        Tip.d("低功耗蓝牙初始化操作");
        this.connecting = true;
        if (getContext() == null) {
            return false;
        } else {
            context2 = getContext();
            this.posService2 = posService;
            if (this.bluetoothManager == null) {
                this.bluetoothManager = (BluetoothManager) this.context2.getSystemService(Context.BLUETOOTH_SERVICE);
            }

            this.bluetoothAdapter = this.bluetoothManager.getAdapter();
            if (this.bluetoothAdapter == null) {
                return false;
            } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                this.connecting = false;
                return false;//手机蓝牙未打开
            } else {
                if (this.address != null && !"".equals(this.address)) {
                    if (this.bleStatus == BlutoothBLEStatus.ACTION_GATT_CONNECTED) {
                        this.connecting = false;
                        connected = true;
                        return true;
                    }
                    // needQuit is cleared first, so a quit left over from closeDevice does not end
                    // the new wait at once.
                    setNeedQuit(false);
                    Tip.d("低功耗蓝牙开始创建连接");
                    connect2(this.address);
                    int waitCount = 0;
                    // The loop polls about every millisecond for ACTION_GATT_CONNECTED,
                    // ACTION_GATT_CONNECTFAIL or needQuit, and stops after 20000 polls, at least
                    // 20 seconds; on success it waits a further 100 ms before returning.
                    this.bleStatus = BlutoothBLEStatus.ACTION_GATT_CONNECTING;

                    while (true) {

                        if (this.bleStatus == BlutoothBLEStatus.ACTION_GATT_CONNECTED) {

                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                            }

                            connected = true;
                            break;
                        }

                        if (this.bleStatus == BlutoothBLEStatus.ACTION_GATT_CONNECTFAIL) {
                            Tip.d("open false");
                            connected = false;
                            break;
                        }
                        if (this.getNeedQuit()) {
                            connected = false;
                            break;
                        }
                        try {
                            Thread.sleep(1L);
                        } catch (InterruptedException e) {
                        }
                        int timeout_count = 20000;
                        if (waitCount++ >= timeout_count) {
                            connected = false;
                            break;
                        }
                    }
                    // Any failure or timeout asks the gatt to disconnect and clears connecting; on
                    // success connecting stays true.
                    if (!connected) {
                        disconnectOnce();
                    }
                    if (!connected) {
                        this.connecting = false;
                    }
                    return connected;
                } else {
                    this.connecting = false;
                    return false;
                }
            }
        }
    }

    /**
     * getNeedCheck chooses the frame format: update frames go through readUpdateResponse and
     * normal 'M' frames through readNormal. Any exception gives an empty array.
     */
    @Override
    public byte[] readPacket() {
        try {
            if (getNeedCheck()) {
                Tip.d("Read:readUpdateResponse");
                return readUpdateResponse();
            } else {
                Tip.d("Read:readNormalResponse");
                return readNormal();
            }
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public void clearScannedDevices() {
        if (this.scannedDevices != null) {
            this.scannedDevices.clear();
        }

    }

    /**
     * Releases the handle and sets it to null; GattCallback calls this on disconnection and
     * resetDevice calls it last, after which connect2 must create a new handle.
     */
    public void closeGatt() {
        if (this.gatt != null) {
            this.gatt.close();
            this.gatt = null;
        }
    }

    @SuppressLint("NewApi")
    public void disconnectGatt() {
        if (this.bluetoothAdapter != null && this.gatt != null) {
            this.connectedAddress = "";
            Tip.d("BluetoothAdapter disconnect");
            this.gatt.disconnect();
            Tip.d("BluetoothAdapter close");
        } else {
            Tip.d("BluetoothAdapter not initialized");
        }
    }

    /**
     * Based only on bleStatus, so it turns false as soon as GattCallback or resetDevice changes
     * the status.
     */
    public boolean isConnected() {
        return this.bleStatus == BlutoothBLEStatus.ACTION_GATT_CONNECTED;
    }

    @Override
    public void connectTo(String deviceAddress) {
        DebugLog.logPair("[VPosBluetooth_2mode--]", deviceAddress);
        if (deviceAddress != null && !"".equals(deviceAddress)) {
            Tip.w("[VPosBluetooth_2mode--]------address is" + deviceAddress);
            this.address = deviceAddress;
        } else {
            this.addressCleared = true;
            Tip.w("[VPosBluetooth_2mode--]------address is null");
            this.closeDevice();
            connected = false;
            disconnectOnce();
            this.address = "";
        }
    }

    @Override
    public String getDeviceInfo() {
        return this.address;
    }

    public void clearState() {
    }

    /**
     * Drops the singleton reference only; this instance's gatt is not closed here.
     */
    public void release() {
        instance = null;
    }

    @Override
    public boolean isStopped() {
        return true;
    }

    @Override
    public Set<BluetoothSocket> getSockets() {
        return this.connectedSockets;
    }

    /**
     * Empties the receive buffer, then queues one characteristic write of the bytes encoded in the
     * hex string and sets writing, which the blocking reads need. An empty string writes nothing
     * and returns false.
     */
    private boolean writeHexChunk(String usbAddress) {
        this.onReceiveTimeout();
        this.writing = false;
        if (usbAddress.length() > 0) {
            this.writeCharacteristic.setValue(Util.HexStringToByteArray(usbAddress));
            this.writeCharacteristic.setWriteType(1);
            this.gatt.writeCharacteristic(this.writeCharacteristic);
            this.writing = true;
        }
        return this.writing;
    }

    @Override
    public void notifyStatus(String devId) {
        this.disconnectOnce();
    }

    /**
     * Reuses the current handle when the address matches connectedAddress, marking the status
     * connected if connect() accepts. Otherwise it creates a new handle for the remote device with
     * gattCallback, records the address and marks the status connecting. Returns false without an
     * adapter or address.
     */
    @SuppressLint("NewApi")
    public boolean connect2(String address) {
        if (this.bluetoothAdapter != null && address != null) {
            if (this.connectedAddress != null && address.equals(this.connectedAddress) && this.gatt != null) {
                Tip.d("Trying to use an existing mBluetoothGatt for connection.");
                if (this.gatt.connect()) {
                    this.bleStatus = BlutoothBLEStatus.ACTION_GATT_CONNECTED;
                    return true;
                }

                return false;
            } else {
                this.remoteDevice = this.bluetoothAdapter.getRemoteDevice(address);
                if (this.remoteDevice == null) {
                    Tip.d("Device not found.  Unable to connect.");
                    return false;
                } else {
                    this.gatt = androidx.core.view.accessibility.c_2.d(this.remoteDevice, this.context2, this.gattCallback);
                    Tip.d("Trying to create a new connection.");
                    this.connectedAddress = address;
                    this.bleStatus = BlutoothBLEStatus.ACTION_GATT_CONNECTING;
                    return true;
                }
            }
        } else {
            Tip.d("BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
    }

    @Override
    public void writeData(byte[] cmdData) {
        // With the receiver disabled, replies to this command are not parsed on arrival and are
        // read through readPacket instead.
        this.setReceiverEnabled(false);
        this.setBusyFlag(false);
        Tip.d("Write:" + Util.byteArray2Hex(cmdData));

        int dataLen = cmdData.length;

        if (dataLen != 0 && dataLen <= 1024) {
            int groupSize = dataLen / this.mtuChunkSize;
            int writeOffset = 0;
            boolean success = false;

            byte[] chunk;
            while (groupSize-- != 0) {
                chunk = new byte[this.mtuChunkSize];
                System.arraycopy(cmdData, writeOffset, chunk, 0, this.mtuChunkSize);
                success = this.writeHexChunk(Util.byteArray2Hex(chunk));
                if (!success) {
                    this.setBusyFlag(false);
                    return;
                }

                dataLen -= this.mtuChunkSize;
                writeOffset += this.mtuChunkSize;
                try {
                    Thread.sleep(25L);
                } catch (InterruptedException e) {
                }
            }

            if (dataLen != 0) {
                chunk = new byte[dataLen];
                System.arraycopy(cmdData, writeOffset, chunk, 0, dataLen);
                success = this.writeHexChunk(Util.byteArray2Hex(chunk));
            }

            this.setBusyFlag(success);
        }
    }

    public List<BluetoothDevice> getDevices() {
        return this.scannedDevices != null ? this.scannedDevices : null;
    }

    public boolean isEnabled2() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onConnectChange(boolean receiving) {
        this.receiving = receiving;
    }

    /**
     * Appends a notification to receiveBuffer when it fits within BUFFER_SIZE; one that would
     * overflow is dropped whole. With the receiver enabled, needQuit is cleared and the buffer is
     * checked for a complete frame at once.
     */
    private void updateReceivedData(byte[] receivedData) {
        Tip.d("updateReceivedData: " + Util.byteArray2Hex(receivedData));

        int receivedLength = receivedData.length;
        if (this.receiveLength + receivedLength <= BUFFER_SIZE) {
            System.arraycopy(receivedData, 0, this.receiveBuffer, this.receiveLength, receivedLength);
            this.receiveLength += receivedLength;
            byte[] b = new byte[receivedLength];
            System.arraycopy(receivedData, 0, b, 0, b.length);

            if (this.getReceiverEnabled()) {//接受状态变量
                this.setNeedQuit(false);//无需退出接收
                this.processReceivedFrame();
            }
        }
    }

    /**
     * Returns true only when current equals previous byte for byte; otherwise it stores a copy of
     * current in lastData for the next comparison. current must not be null.
     */
    private boolean isSameAsLast(byte[] previous, byte[] current) {
        if (previous == null || previous.length != current.length) {
            this.lastData = new byte[current.length];
            System.arraycopy(current, 0, this.lastData, 0, current.length);
            return false;
        }

        int i = 0;

        while (true) {
            if (i >= previous.length) {
                return true;
            }

            if (previous[i] != current[i]) {
                break;
            }

            ++i;
        }

        System.arraycopy(current, 0, this.lastData, 0, current.length);
        return false;
    }

    /**
     * Needs a gatt, a characteristic with property bit 16 and a Client Characteristic
     * Configuration descriptor. It enables local notification, then writes
     * ENABLE_NOTIFICATION_VALUE to the descriptor and returns whether that write was started.
     * Local notification stays enabled even when the descriptor is missing.
     */
    public final boolean enableNotification(BluetoothGattCharacteristic characteristic) {
        if (this.gatt != null && characteristic != null) {
            int properties = characteristic.getProperties();
            if ((properties & 16) == 0) {
                return false;
            } else {
                Tip.d("gatt.setCharacteristicNotification(" + characteristic.getUuid() + ", true)");
                this.gatt.setCharacteristicNotification(characteristic, true);

                boolean found = false;
                UUID descriptorUuid = DESCRIPTOR_UUID;
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    found = true;
                }

                if (found) {
                    Tip.d("Enabling notifications for " + characteristic.getUuid());
                    Tip.d("gatt.writeDescriptor(" + descriptorUuid + ", value=0x01-00)");
                    return this.gatt.writeDescriptor(descriptor);
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }

    }

    /**
     * Same steps as enableNotification, but it checks property bit 32 and writes
     * ENABLE_INDICATION_VALUE.
     */
    public final boolean enableIndication(BluetoothGattCharacteristic characteristic) {
        if (this.gatt != null && characteristic != null) {
            int properties = characteristic.getProperties();
            if ((properties & 32) == 0) {
                return false;
            } else {
                Tip.d("gatt.setCharacteristicNotification(" + characteristic.getUuid() + ", true)");
                this.gatt.setCharacteristicNotification(characteristic, true);

                boolean found = false;
                UUID descriptorUuid = DESCRIPTOR_UUID;
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    found = true;
                }

                if (found) {
                    Tip.d("Enabling indications for " + characteristic.getUuid());
                    Tip.d("gatt.writeDescriptor(" + descriptorUuid + ", value=0x02-00)");
                    return this.gatt.writeDescriptor(descriptor);
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Static helpers through which GattCallback reads and sets this instance's private fields.
     */
    public static BluetoothGattCharacteristic setWriteCharacteristic(VPosBluetoothBLE ble,
                                                                     BluetoothGattCharacteristic characteristic) {
        return ble.writeCharacteristic = characteristic;
    }

    public static BluetoothGatt getGatt(VPosBluetoothBLE ble) {
        return ble.gatt;
    }

    public static BluetoothAdapter getBluetoothAdapter(VPosBluetoothBLE ble) {
        return ble.bluetoothAdapter;
    }

    public static String getReadUuid(VPosBluetoothBLE ble) {
        return ble.readUuid;
    }

    public static String getNotifyUuid(VPosBluetoothBLE ble) {
        return ble.notifyUuid;
    }

    public static BluetoothAdapter.LeScanCallback getLeScanCallback(VPosBluetoothBLE ble) {
        return ble.leScanCallback;
    }

    public static List<BluetoothDevice> getScannedDevices(VPosBluetoothBLE ble) {
        return ble.scannedDevices;
    }

    public static BlutoothBLEStatus setBleStatus(VPosBluetoothBLE ble, BlutoothBLEStatus status) {
        return ble.bleStatus = status;
    }

    public static int setMtuChunkSize(VPosBluetoothBLE ble, int size) {
        return ble.mtuChunkSize = size;
    }

    public static String getServiceUuid(VPosBluetoothBLE ble) {
        return ble.serviceUuid;
    }

    /**
     * Entry point for notification bytes from GattCallback.
     */
    public static void onDataReceived(VPosBluetoothBLE ble, byte[] data) {
        ble.updateReceivedData(data);
    }

    public static MPOSService getPosService(VPosBluetoothBLE ble) {
        return ble.posService2;
    }

    public static String getWriteUuid(VPosBluetoothBLE ble) {
        return ble.writeUuid;
    }

    /**
     * Sets needQuit, which ends the waits in isDeviceOpen, readNormal and readUpdateResponse, and
     * clears connected; the gatt itself is left open.
     */
    @Override
    public void closeDevice() {
        Tip.w("[VPosBluetooth_ble] close()");
        setNeedQuit(true);

        if (connected) {
            synchronized (this.lock) {
                connected = false;
            }
        }
    }

    @Override
    public void onReceiveTimeout() {
        this.receiveLength = 0;

        for (int i = 0; i < 4; i++) {
            this.receiveBuffer[i] = 0;
        }

    }

    /**
     * Values held in bleStatus; isConnected treats only ACTION_GATT_CONNECTED as connected.
     */
    public enum BlutoothBLEStatus {
        NONE,
        ACTION_GATT_CONNECTED,
        ACTION_GATT_DISCONNECTED,
        ACTION_GATT_SERVICES_DISCOVERED,
        ACTION_DATA_AVAILABLE,
        EXTRA_DATA,
        ACTION_GATT_CONNECTING,
        ACTION_GATT_CONNECTFAIL;
    }

    /**
     * Starting a scan schedules scanStopper after scanTimeout * 2000 ms, so 5 gives 10 seconds;
     * stopping cancels that and clears the list. Found devices reach the service through
     * leScanCallback, and nothing happens without a default adapter.
     */
    public void scanLeDevice(boolean enable, int scanTimeout) {
        context2 = this.getContext();
        posService2 = posService;
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context2.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (enable) {
            handler.postDelayed(scanStopper, scanTimeout * 2000);
            bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            handler.removeCallbacks(scanStopper);
            bluetoothAdapter.stopLeScan(leScanCallback);
            clearScannedDevices();
        }
    }

    @Override
    public void resetDevice() {
        // The status goes to NONE first so isConnected turns false; needQuit then stops waits, the
        // gatt is asked to disconnect while its handle still exists, and the handle is closed
        // last.
        this.bleStatus = BlutoothBLEStatus.NONE;
        this.closeDevice();
        this.disconnectOnce();
        this.closeGatt();
    }
}
