/*
 * Wraps a payload for the Bluetooth link and unwraps it again. packFrame writes the marker AA 55,
 * the payload length low byte first, the payload, and a two-byte checksum. unpackFrame reads the
 * length from bytes 2 and 3, copies that many bytes from index 4, and recomputes the checksum over
 * the payload only. crc16 is the shared checksum for both.
 */
package com.welbera.keypos;

import android.util.Log;

import transport.BluetoothException;

/**
 * 蓝牙report算法
 *  
 */
public final class BluetoothFrame {

    /**
     * The register starts at -1 and processes each byte as unsigned, low bit first, with 0x8408
     * XORed in whenever the low bit shifts out. The 65535 mask keeps the register at 16 bits after
     * the first shift. The return value swaps the register's two bytes.
     */
    public static int crc16(byte[] bytes, int length) {
        int crc16 = -1;

        for (int i = 0;i < length;i++){
            short s = bytes[i];
            if (s < 0){
                s = (short)(s&0xFF);
            }

            crc16 ^= s;
            for (int bit = 0; bit < 8; bit++) {
                int shifted = crc16 >> 1 & 0x7FFF;
                if ((crc16 & 0x1) == 1) {
                    shifted ^= 0x8408;
                }
                crc16 = shifted & 65535;
            }

        }
        short crc16Low = (short)(crc16%256);
        short crc16High = (short)(crc16/256);
        return crc16Low << 8 | crc16High;
    }

    /**
     * 封帧算法 数据组包
     * */
    public static byte[] packFrame(byte[] bytes) {
        int len;
        byte[] data = null;
        if (bytes != null) {
            len = bytes.length;
        } else {
            return null;
        }

        data = new byte[len + 6];

        /**数据起始标识 第一个字节和第二个字节**/
        data[0] = (byte) 0xaa;
        data[1] = (byte) 0x55;

        // length
        /** 长度低字节 **/
        data[2] = (byte) (len & 0xff);
        /** 长度高字节 **/
        data[3] = (byte) ((len & 0xff00) >> 8);
        /** 将封装好的指令拷贝到发送的数据中**/
        System.arraycopy(bytes, 0, data, 4, bytes.length);

        /** 计算后写入**/
        int model = crc16(bytes, bytes.length);

        // packFrame stores the returned value's low byte first, so the register's high byte comes
        // before its low byte on the wire.
        data[4+len] = (byte) (model & 0xff);

        data[5+len] = (byte)((model&0xff00)>>8);

        Log.i("BluetoothSend", "onSend frame bluetooth " + com.welbera.api.util.Util.toHexString(data));
        return data;
    }

    /**
     * 解帧算法
     * **/
    public static byte[] unpackFrame(byte[] frame) throws BluetoothException{
        Log.i("BluetoothSend", "onreceive frame " + com.welbera.api.util.Util.toHexString(frame));
        // The frame must hold at least four bytes, since these reads fail before the guarded copy.
        byte h_len = frame[3];
        byte l_len = frame[2];

        int len = com.welbera.api.util.Util.bytesToShort(h_len,l_len);
        Log.i("BluetoothSend",":"+len);
        byte[] data = new byte[len];
        try
        {
            System.arraycopy(frame, 4, data, 0, len);

        }catch (Exception exception){

            // A declared length longer than the frame makes the copy fail, and that failure is
            // reported as code 65535.
            throw new BluetoothException(65535);

        }
        // The last two bytes are taken in reverse order, mirroring packFrame's write order, so
        // that they rebuild the value crc16 returns.
        byte[] tail = {frame[frame.length - 1], frame[frame.length - 2]};
        if((com.welbera.api.util.Util.bytesToShort(tail[0],tail[1]) & 0xFFFF)!=crc16(data, len)){
            Log.i("BluetoothSend", "crc \u93cd\uffe0\u7359\u9351\u6d2a\u654a\u951b\u4f8a\u7d12");
            throw new BluetoothException(65535);
        }
        return data;
    }
}
