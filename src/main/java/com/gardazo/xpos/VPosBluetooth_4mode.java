/*
 * Connects to a card reader over a Bluetooth bridge and exchanges framed packets with it.
 * attachContext creates the bridge and registers this object for its callbacks. connectTo picks
 * the device, and isDeviceOpen starts a connect and waits until the connect callbacks change the
 * shared state. writeData clears the receive buffer and sends. onDataReceived appends the incoming
 * bytes on the bridge's side, and readPacket polls that buffer until the header's length matches.
 * resetDevice disconnects and destroys the bridge, so attachContext must run again before further
 * use.
 */
package com.gardazo.xpos;

import android.content.Context;

import com.gardazo.xpos.bt2mode.dbridge4.BluetoothBridge;
import com.gardazo.xpos.bt2mode.dbridge4.BluetoothIBridgeDevice;

public class VPosBluetooth_4mode extends Vpos implements BluetoothBridge.DataListener, BluetoothBridge.EventListener {

    public static final String TAG = "VPosBluetooth_4mod";
    private static final int BUFFER_SIZE = 1024*10;
    /**
     * Static, so shared by every instance: isDeviceOpen sets it, closeDevice clears it, and
     * isStopped returns it.
     */
    private static boolean opened = false;

    public enum MOD4ConnectState {
        noconnect,
        connecting,
        fail,
        success
    }

    /**
     * Written by onConnected and onConnectFailed and read by the wait loop in isDeviceOpen;
     * volatile lets that loop see the callback's write.
     */
    private volatile MOD4ConnectState connectState = MOD4ConnectState.connecting;


    private static VPosBluetooth_4mode instance = null;

    private BluetoothIBridgeDevice cardReaderInfo = null;

    private BluetoothBridge bridge;
    private String deviceInfo = "";

    /**
     * True only after writeData has actually sent something; while false, readBuffer returns an
     * empty array at once.
     */
    private boolean awaitingResponse = false;

    private Object lock = new Object();

    /**
     * Bytes are appended from offset 0 by onDataReceived; the packet header is read from the first
     * three bytes.
     */
    private byte[] buffer = new byte[BUFFER_SIZE];

    private volatile int receivedLength = 0;

    private VPosBluetooth_4mode() {

    }

    private void disconnectBt() {
        Tip.d(">>>>>>>>>>>>disconnectbt");
        if (bridge == null) {
            return;
        }

        // Without a resolved device there is nothing to disconnect; the link is closed between a
        // 100 ms and a 300 ms pause.
        if (cardReaderInfo != null) {
            // short pauses around the disconnect
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {

            }
            bridge.disconnect(cardReaderInfo);

            Tip.d("disconnect bt success ");
            cardReaderInfo = null;
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {

            }
        }
    }


    /**
     * Lazy creation with no synchronization, so concurrent first calls could build two objects.
     */
    public static VPosBluetooth_4mode getInstance() {
        if (instance == null) {
            instance = new VPosBluetooth_4mode();
        }
        return instance;
    }

    /**
     * Drops only the static reference; the bridge held by the old object is not released here.
     */
    public void resetInstance() {
        instance = null;
    }

    private byte[] readBuffer() {
        byte[] ret = new byte[0];

        try {
            if (!awaitingResponse) {
                return ret;
            }

            ret = new byte[0];
            int lastReceivedLength = 0;
            // poll the receive buffer until a complete packet has arrived
            while (true) {
                if (bridge == null) {
                    Tip.d("[VPosBluetooth_4mode--]read >> is not connected");
                    return ret;
                }
                int bufferSize = receivedLength;
                if (bufferSize > 0 && bufferSize != lastReceivedLength) {
                    byte[] tmp = new byte[bufferSize];
                    System.arraycopy(buffer, 0, tmp, 0, bufferSize);
                }
                // Needs at least the three header bytes and one more: byte 0 is checked, and bytes
                // 1 and 2 with 256 and 4 give the expected total length.
                if (bufferSize > 3) {
                    // A wrong first byte ends the read with an empty array instead of waiting.
                    if (buffer[0] != 0x4D) {
                        return ret;
                    }
                    int low = buffer[2];
                    // Java bytes are signed, so 0xF0 reads as -16 and becomes 240 here.
                    if (low < 0) low += 256;
                    int size = DebugLog.computeLength(buffer[1], 256, low, 4);
                    if (size == bufferSize) {
                        ret = new byte[bufferSize];
                        System.arraycopy(buffer, 0, ret, 0, bufferSize);
                        break;
                    } else if (size < bufferSize) {
                        break;
                    }
                }
                lastReceivedLength = bufferSize;
                if (isNeedQuit()) {
                    Tip.w("[VPosBluetooth_4mode--]read >> isNeedQuit");
                    return new byte[0];
                }
            }
        } catch (Exception e) {
            return new byte[0];
        }

        return ret;
    }

    @Override
    public void connectTo(String address) {
        if (cardReaderInfo == null) {
            this.cardReaderInfo = BluetoothIBridgeDevice.fromAddress(address);
        }
    }

    @Override
    public boolean isDeviceOpen() {


        setNeedQuit(false);
        Tip.i("open +++++++++++++++++++++++++++=");
        // Needs connectTo and attachContext first, or cardReaderInfo or bridge is null.
        if (cardReaderInfo.isConnected()) {

            Tip.i("true+++++++++++++++++++++++++++=");
            return true;
        }
        MOD4ConnectState tempState = MOD4ConnectState.connecting;
        connectState = tempState;
        // A false return means no connect was started, so the loop is skipped and the device
        // counts as closed.
        if (bridge.connect(cardReaderInfo)) {
            int count = 0;

            while (true) {
                tempState = connectState;
                if (tempState == MOD4ConnectState.success) {
                    opened = true;
                    Tip.i("success :connectstate+++++++++++++++++++++++++++=");
                    break;
                }
                if (tempState == MOD4ConnectState.fail) {
                    Tip.i("fail :connectstate+++++++++++++++++++++++++++=");
                    opened = false;
                    break;
                }
                // A quit request marks the device closed here and ends the wait at once.
                if (isNeedQuit()) {
                    opened = false;
                    break;
                }

                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {

                }

                // 30000 passes, each sleeping at least 1 ms, bound the wait to roughly 30 seconds
                // or more.
                if (count++ >= 30000) {
                    opened = false;
                    break;
                }
            }
        } else {
            Tip.d("Please Enable Bluetooth or InValid Bluetooth address");
            opened = false;
        }
        return opened;
    }

    @Override
    public boolean isStopped() {
        return opened;
    }

    @Override
    public boolean attachContext(Context activity) {
        if (bridge == null) {
            bridge = new BluetoothBridge(activity);
        }
        // The casts choose the addListener overload for each listener interface.
        bridge.addListener((BluetoothBridge.EventListener) this);
        bridge.addListener((BluetoothBridge.DataListener) this);
        return true;
    }

    @Override
    public void closeDevice() {
        setNeedQuit(true);
        // Only flags change here; the Bluetooth link stays up until resetDevice.
        if (opened) {
            synchronized (lock) {
                opened = false;
            }
        }
    }

    @Override
    public void resetDevice() {
        // Disconnects before the listeners are removed and the bridge is destroyed; afterwards
        // bridge is null until attachContext runs again.
        disconnectBt();
        if (bridge != null) {
            try {
                bridge.removeListener((BluetoothBridge.DataListener) this);
                bridge.removeListener((BluetoothBridge.EventListener) this);
                bridge.destroy();
            } catch (Exception e) {

            }
        }
        bridge = null;

    }

    @Override
    public void writeData(byte[] data) {
        Tip.d("Write:" + Util.byteArray2Hex(data));
        Tip.i("VPosBluetooth_4mod: read_buf(Write:" + Util.byteArray2Hex(data));
        // Clears the buffer before sending, so the next read sees only bytes that arrive after
        // this write.
        onReceiveTimeout();

        // With no bridge or device, the flag stays false and the following readPacket returns
        // empty.
        awaitingResponse = false;
        if (bridge != null && cardReaderInfo != null) {
            awaitingResponse = true;
            bridge.send(cardReaderInfo, data, data.length);
        }
    }

    @Override
    public byte[] readPacket() {
        return readBuffer();
    }

    @Override
    public String getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public void onConnecting(BluetoothIBridgeDevice device) {

    }

    @Override
    public void onConnected(BluetoothIBridgeDevice device) {
        connectState = MOD4ConnectState.success;
    }

    @Override
    public void onDataReceived(BluetoothIBridgeDevice device, byte[] buffer, int len) {
        Tip.i("VPosBluetooth_4mod: read_buf(" + BUFFER_SIZE + ") index out size: " + (receivedLength + len));
        // A chunk that would overflow the 10240-byte buffer is dropped whole: with 10200 bytes
        // held, a 50-byte chunk is discarded.
        if (receivedLength + len > BUFFER_SIZE) return;
        System.arraycopy(buffer, 0, this.buffer, receivedLength, len);
        // The length is raised only after the copy, so the polling reader never counts bytes not
        // yet written.
        receivedLength += len;
        Tip.d("MESSAGE_READ" + receivedLength);

    }

    @Override
    public void onWriteFailed(BluetoothIBridgeDevice device, String error) {
        Tip.i("VPosBluetooth_4mod: onWriteFailed");
    }

    @Override
    public void onConnectFailed(BluetoothIBridgeDevice device, String error) {
        connectState = MOD4ConnectState.fail;
    }

    @Override
    public void onDeviceFound(BluetoothIBridgeDevice device, String error) {

    }

    @Override
    public void onReceiveTimeout() {
        receivedLength = 0;
        // Zeroing the first four bytes clears the header, so a stale 0x4D start cannot be mistaken
        // for a new packet.
        for (int i = 0; i < 4; i++) {
            this.buffer[i] = 0;
        }
    }

    @Override
    public void onReset() {

    }
}
