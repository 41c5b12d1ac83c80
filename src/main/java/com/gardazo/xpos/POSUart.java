/*
 * Serial-port transport, kept as one shared instance, that writes command bytes to an output
 * stream and assembles reply bytes from an input stream into complete frames. writeData sets the
 * sent flag after a successful flush, and readPacket only reads while that flag is set.
 * readResponse polls the stream, appends each chunk to a 2048-byte buffer, and tries to parse a
 * frame after every chunk. The need-check flag picks the parser: parseDataFrame for "DP" packets
 * with a 12-byte header and an XOR check byte, or parseFrame otherwise. Parsers raise the
 * inherited need-quit flag on malformed input, which ends the read loop.
 */
package com.gardazo.xpos;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class POSUart extends Vpos {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static POSUart instance = null;
    private OutputStream outStream = null;
    private InputStream inStream = null;
    public InputStream publicInStream = null;
    public OutputStream outputStream = null;
    private boolean ready = false;
    private String portName = "COM4";

    /**
     * Holds the bytes of one reply from index 0 up to recvLength. readResponse sets recvLength
     * back to 0 before each reply.
     */
    private byte[] recvBuffer = new byte[2048];
    private int recvLength = 0;
    private boolean finished = true;
    /**
     * recvLength as of the previous parse attempt; readResponse resets it to 0.
     */
    private int lastLength = 0;
    /**
     * Set only by writeData or setBusyFlag. While false, readPacket returns an empty array without
     * touching the stream.
     */
    private boolean sent = false;

    public static POSUart getInstance() {
        if(instance == null) {
            instance = new POSUart();
        }
        return instance;
    }

    /**
     * Returns an empty array when parseRawFrame raised need-quit. Otherwise it returns
     * parseRawFrame's result, which is empty while the frame is still incomplete.
     */
    private byte[] parseFrame() {
        byte[] recvFrame = parseRawFrame();
        if(getNeedQuit())
            return new byte[0];
        int frameLen = recvFrame.length;
        return recvFrame;
    }

    private byte[] parseRawFrame() {
        byte[] recvFrame = new byte[0];
        try {
            if(recvLength > 0 && recvLength != lastLength) {
                byte[] received = new byte[recvLength];
                System.arraycopy(recvBuffer, 0, received, 0, recvLength);
            }
            lastLength = recvLength;
            // Four bytes or fewer are treated as incomplete, so an empty array is returned and the
            // caller keeps reading.
            if (recvLength <= 3) {
                return recvFrame;
            }
            // A first byte other than 0x4D means the data is not this frame type, so reading
            // stops.
            if(recvBuffer[0] != 0x4D) {
                setNeedQuit(true);
                return new byte[0];
            }
            // Java bytes are signed, so a raw value of -16 becomes 240 here.
            int len = recvBuffer[2];
            if(len < 0) {
                len += 256;
            }
            // The expected total frame length is derived from byte 1 and the unsigned byte 2.
            len = DebugLog.frameLength(recvBuffer[1], 256, len, 4);
            // An exact match yields the frame. A larger expected length means more bytes are still
            // due, so the empty result lets the loop continue. A smaller expected length means
            // extra bytes arrived, so reading is aborted.
            if(len == recvLength) {
                recvFrame = new byte[recvLength];
                System.arraycopy(recvBuffer, 0, recvFrame, 0, recvLength);
            }
            else if(len < recvLength) {
                setNeedQuit(true);
                return new byte[0];
            }
        }
        catch (Exception e) {
            recvFrame = new byte[0];
            setNeedQuit(true);
        }
        return recvFrame;
    }

    private byte[] parseDataFrame() {
        byte[] recvFrame = new byte[0];
        try {
            // 协议:
            // 字节0,1: 标识"DP"
            // 字节4,5: 数据内容(Data内容)长度
            int dataContentLen = 0;
            // The "DP" marker and the content length are checked only once six bytes have arrived.
            if(recvLength >= 6) {
                //字节0~11: 协议头，包括数据标识"DP"
                if(recvBuffer[0] != 0x44) {
                    setNeedQuit(true);
                    return new byte[0];
                }
                if(recvBuffer[1] != 0x50) {
                    setNeedQuit(true);
                    return new byte[0];
                }
                byte[] c = new byte[2];
                int startIdx = 4;
                for (int i = 0; i < 2; i++) {
                    if(getNeedQuit())
                        return new byte[0];
                    c[i] = recvBuffer[startIdx++];
                }
                dataContentLen = Util.byteArrayToInt(c);
            }
            // With fewer than 6 bytes received the content length stays 0, so this branch runs and
            // compares recvLength with 12. For example, a content length of 20 gives a total of
            // 32, and the frame is accepted only once exactly 32 bytes are buffered.
            if(recvLength >= 13 || dataContentLen == 0) {
                dataContentLen += 12; // 整个数据包的长度（协议头12个字节+Data域长度）
                if (recvLength == dataContentLen) {
                    recvFrame = new byte[dataContentLen];
                    System.arraycopy(recvBuffer, 0, recvFrame, 0, dataContentLen);
                    // The check byte must equal the XOR of every other byte in the frame. A
                    // mismatch aborts the read rather than waiting for more data.
                    byte lrc = 0;
                    // 校验接收字节，字节11为校验字节
                    for (int i = 0; i < dataContentLen; i++) {
                        if (i != 11) {
                            lrc ^= recvFrame[i];
                        }
                    }
                    if(lrc != recvFrame[11]) {
                        setNeedQuit(true);
                        return new byte[0];
                    }
                }
                else if (recvLength > dataContentLen) {
                    setNeedQuit(true);
                    return new byte[0];
                }
            }
        }
        catch (Exception e) {
            recvFrame = new byte[0];
            setNeedQuit(true);
        }
        return recvFrame;
    }
    // 接收数据
    private byte[] readResponse(InputStream in) throws IOException {
        // Reset the per-reply state so nothing from an earlier reply is parsed again.
        recvLength = 0;
        setNeedQuit(false);
        byte[] recvFrame = new byte[0];
        finished = false;
        lastLength = 0;
        // finished is never set to true inside the loop, so the loop ends only on a non-empty
        // frame or on need-quit. It polls available() without sleeping.
        while(!finished) {
            if (in.available() != 0) {
                byte[] temp = new byte[1024];
                int length = in.read(temp, 0, 1024);
                // A reply longer than 2048 bytes makes this copy throw. readPacket catches that
                // and returns an empty array.
                System.arraycopy(temp, 0, recvBuffer, recvLength, length);
                recvLength += length;
                if(getNeedCheck())
                    recvFrame = parseDataFrame();
                else
                    recvFrame = parseFrame();
                if(getNeedQuit())
                    return recvFrame;
                if(recvFrame != null && recvFrame.length > 0)
                    break;
            }
            if (getNeedQuit())
                break;
        }
        return recvFrame;
    }

    @Override
    public boolean isDeviceOpen() {
        return false;
    }

    @Override
    public void connectTo(String devAddr) {

    }

    @Override
    public void closeDevice() {
        setNeedQuit(true);
    }

    @Override
    public void resetDevice() {

    }

    @Override
    public byte[] readPacket() {
        // Nothing has been sent, so no reply is expected.
        if (!sent)
            return new byte[0];
        try {
            return readResponse(inStream);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }

    public void reset(){
    }

    @Override
    public void setNeedCheck(boolean needCheck) {
        // This flag is read back by getNeedCheck and decides which parser readResponse uses.
        ready = needCheck;
    }

    @Override
    public void setBusyFlag(boolean sent) {
        this.sent = sent;
    }

    @Override
    public boolean isStopped() {
        return false;
    }

    @Override
    public boolean getNeedCheck() {
        return ready;
    }

    @Override
    public String getDeviceInfo() {
        return null;
    }

    @Override
    public void writeData(byte[] sendData) {
        // The flag is cleared before writing, so a failed write leaves readPacket returning empty.
        // The field is set directly and again through setBusyFlag, which writes the same field.
        sent = false;
        setBusyFlag(false);
        try {
            outStream.write(sendData);
            outStream.flush();
            sent = true;
            setBusyFlag(true);
        }
        catch (IOException e) { }
    }

    public enum UPDATE_STATE {
        SUCCESS, FAIL, LOWPOWER, PACKED_ERROR
    }

}
