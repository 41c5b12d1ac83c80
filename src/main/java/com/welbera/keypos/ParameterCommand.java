/*
 * Builds ApduCommand headers and payloads for the device: each constructor fills the inherited
 * cla, ins, p1, p2, sendData and le fields, and an index argument chooses among fixed header
 * values, with a default for any index not listed. Two constructors also build the payload
 * themselves, one from a list of integers and one as key-length-value records from a table of
 * strings.
 */
package com.welbera.keypos;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * ParameterCommand
 *
 */
public final class ParameterCommand extends ApduCommand {

    /**
     * ParameterCommand
     *
     * @param index 索引
     */
    public ParameterCommand(int index) {

        // Takes no payload, so sendData stays null for every index and only the header bytes
        // change; indexes 5, 6 and 7 share cla 0x7e and ins 0x44 and differ in p1 and p2.
        switch (index) {
            case 5:
                cla = 0x7e;
                ins = 0x44;
                p1 = (byte) 0x05;
                p2 = (byte) 0x00;
                sendData = null;
                le = (byte) 0x00;
                break;

            case 6:
                cla = 0x7e;
                ins = 0x44;
                p1 = (byte) 0x06;
                p2 = (byte) 0x01;
                sendData = null;
                le = (byte) 0x00;
                break;

            case 7:
                cla = 0x7e;
                ins = 0x44;
                p1 = (byte) 0x02;
                p2 = (byte) 0x01;
                sendData = null;
                le = (byte) 0x00;
                break;

            case 8:
                cla = 0x7e;
                // ins is written in decimal here: 21 is 0x15.
                ins = 21;
                p1 = (byte) 0x00;
                p2 = (byte) 0x00;
                sendData = null;
                le = (byte) 0x00;
                break;

            case 13:
                cla = 0x7e;
                ins = (byte) 0x82;
                p1 = (byte) 0x00;
                p2 = (byte) 0x00;
                sendData = null;
                le = (byte) 0x00;
                break;

            case 14:
                cla = 0x7e;
                ins = (byte) 0x80;
                p1 = (byte) 0x00;
                p2 = (byte) 0x00;
                sendData = null;
                le = (byte) 0x00;
                break;

            case 15:
                cla = (byte) 0x80;
                ins = (byte) 0xF0;
                p1 = (byte) 0x00;
                p2 = (byte) 0x00;
                sendData = null;
                le = (byte) 0x00;

                break;
            case 21:
                cla = (byte) 0x62;
                ins = (byte) 0x14;
                p1 = (byte) 0x00;
                p2 = (byte) 0x00;
                sendData = null;
                le = (byte) 0x00;

                break;
            // Any index not listed, including negatives, falls back to cla 0x70 and ins 0xA1.
            default:
                cla = 0x70;
                ins = (byte) 0xA1;
                p1 = 0x00;
                p2 = 0x00;
                sendData = null;
                le = (byte) 0x00;
                break;
        }
    }

    /**
     * ParameterCommand
     *
     * @param sendData 发送数据
     * @param index    索引
     */
    public ParameterCommand(byte[] sendData, int index) {
        // The given array reference is stored as sendData for every index; indexes 16 and 17
        // produce identical headers.
        switch (index) {
            case 4:
                cla = (byte) 0x80;
                ins = (byte) 0x13;
                p1 = (byte) 0x00;
                p2 = (byte) 0x00;
                this.sendData = sendData;
                le = (byte) 0x00;
                break;
            case 16:
                cla = 0x7e;
                ins = 0x44;
                p1 = 0x04;
                p2 = 0x00;
                this.sendData = sendData;
                le = (byte) 0x00;
                break;
            case 17:
                cla = 0x7e;
                ins = 0x44;
                p1 = 0x04;
                p2 = 0x00;
                this.sendData = sendData;
                le = (byte) 0x00;
                break;
            case 18:
                cla = 0x7e;
                ins = 0x44;
                p1 = 0x02;
                p2 = 0x00;
                this.sendData = sendData;
                le = (byte) 0x00;
                break;
            // Unlisted indexes get cla 0x7e and ins 0x84.
            default:
                cla = 0x7e;
                ins = (byte) 0x84;
                p1 = 0x00;
                p2 = 0x00;
                this.sendData = sendData;
                le = (byte) 0x00;
                break;
        }
    }

    /**
     * ParameterCommand
     *
     * @param sendData 发送数据
     */
    public ParameterCommand(byte[] sendData) {

        // Same ins 0x13 as index 4 of the two-argument constructor, but with cla 0x7e and p1 0x01.
        this.cla = 0x7e;
        this.ins = 0x13;
        this.p1 = 0x01;
        this.p2 = 0x00;
        this.sendData = sendData;
        this.le = (byte) 0x00;
    }

    /**
     * ParameterCommand
     *
     * @param p1Value      p1值
     * @param p2Value      p2值
     * @param sendData     发送数据
     * @param commandIndex 命令索引
     */
    public ParameterCommand(byte p1Value, byte p2Value, byte[] sendData, int commandIndex) {
        // p1 and p2 come straight from the caller; commandIndex 20 selects ins 0x44 and every
        // other value ins 0x41.
        switch (commandIndex) {
            case 20:
                cla = 0x7e;
                ins = 0x44;
                p1 = p1Value;
                p2 = p2Value;
                this.sendData = sendData;
                le = (byte) 0x00;
                break;
            default:
                cla = 0x7e;
                ins = 0x41;
                p1 = p1Value;
                p2 = p2Value;
                this.sendData = sendData;
                le = (byte) 0x00;
                break;
        }
    }

    /**
     * ParameterCommand
     *
     * @param index 索引
     */
    public ParameterCommand(byte index, int commandIndex) {
        // For commandIndex 12 the index byte becomes p2 directly; for other values it only picks
        // p2, 0x00 when zero and 0x10 otherwise, with le 0x00 either way.
        switch (commandIndex) {
            case 12:
                this.cla = 0x7e;
                this.ins = 0x14;
                this.p1 = 0x00;
                this.p2 = index;
                this.sendData = null;
                le = (byte) 0x00;
                break;
            default:
                this.cla = (byte) 0x80;
                this.ins = 0x18;
                this.p1 = 0x00;
                if (index == 0) {
                    this.p2 = 0x00;
                    le = (byte) 0x00;
                } else {
                    this.p2 = 0x10;
                    le = (byte) 0x00;

                }
                this.sendData = null;
                break;

        }
    }

    /**
     * ParameterCommand
     */
    public ParameterCommand() {
        this.cla = (byte) 0x80;
        this.ins = (byte) 0x14;
        this.p1 = 0x00;
        this.p2 = 0x00;
        this.sendData = null;
        // The only header in this class with a non-zero le.
        this.le = (byte) 0x10;
    }

    /**
     * ParameterCommand
     *
     * @param flag 标志
     */
    public ParameterCommand(ArrayList flag) {
        this.cla = 0x7e;
        this.ins = 0x44;
        this.p1 = (byte) 0x07;
        this.p2 = 0x01;
        this.sendData = null;
        // The array is sized to the whole list but filling stops after 0x14 (20) elements, so a
        // 25-element list sends 20 values followed by 5 zero bytes; each element must be an
        // Integer and only its low 8 bits are kept, e.g. 300 becomes 0x2C.
        byte[] data = new byte[flag.size()];
        int i = 0;
        for (Iterator it = flag.iterator(); it.hasNext(); ) {
            int val = ((Integer) it.next()).intValue();
            data[i++] = (byte) val;
            if (i >= 0x14) {
                break;
            }
        }
        this.sendData = data;
        this.le = (byte) 0x00;
    }

    /**
     * ParameterCommand
     *
     * @param data 数据
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    public ParameterCommand(Hashtable data) throws UnsupportedEncodingException {
        this.cla = 0x7e;
        this.ins = 0x44;
        this.p1 = (byte) 0x07;
        this.p2 = 0x00;
        this.sendData = null;
        byte[] sData = null;
        byte[] tmp = null;
        int loopTime = 0;
        for (Iterator it = data.keySet().iterator(); it.hasNext(); ) {
            int key = ((Integer) it.next()).intValue();
            String value = (String) data.get(key);
            // Each entry becomes key byte, length byte, then the value bytes, e.g. key 3 with a
            // 4-byte value gives 03 04 followed by those bytes; the length keeps only its low 8
            // bits.
            tmp = value.getBytes("");
            byte[] xData = new byte[2 + tmp.length];
            xData[0] = (byte) key;
            xData[1] = (byte) (tmp.length & 0xFF);
            System.arraycopy(tmp, 0, xData, 2, tmp.length);
            // Records are appended in the table's key iteration order, which Hashtable does not
            // define; an empty table leaves sendData null.
            if (sData == null) {
                sData = xData;
            } else {
                byte[] dData = new byte[xData.length + sData.length];
                System.arraycopy(sData, 0, dData, 0, sData.length);
                System.arraycopy(xData, 0, dData, sData.length, xData.length);
                sData = dData;

            }

            loopTime++;
            // At most 0x14 (20) entries are packed; the rest are ignored.
            if (loopTime >= 0x14) {
                break;
            }
        }
        this.sendData = sData;
        this.le = (byte) 0x00;
    }
}
