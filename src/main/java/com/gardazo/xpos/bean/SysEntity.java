/*
 * Decodes a hex-encoded system parameter block into hex-string fields. The constructor logs the
 * raw input and then runs parse. parse converts the whole string to bytes once, then moves a byte
 * offset through fixed-width slices, re-encoding each slice with Util.byteArray2Hex and storing it
 * through its setter. Some byte ranges between fields are skipped, and the read order differs from
 * the declaration order, so the byte layout is defined only by parse. toString reports eight of
 * the parsed fields and leaves out the lettered flags.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.Util;

public class SysEntity extends BaseEntity {

    /**
     * The widths in these field comments match the byte counts parse slices. For example,
     * battLevelAdc takes 24 bytes and cardSerialNumber takes 10.
     */
    private String usedFlag;//sys_para_used_flag, 4
    private String tpCaliFlag;//sys_para_tp_cali_flag, 4
    private String battLevelAdc;//sys_para_batt_level_adc,24
    private String flagA;//4
    private String flagB;//4
    private String flagC;//4
    private String flagD;//4
    private String engineeringCmdFlag;//sys_para_engineering_cmd_flag,4,
    private String flagE;//4
    private String flagF;//fixed value
    private String cardSerialNumber;//sys_para_card_serial_number,10,
    private String apduDencryptKey;//sys_para_apdu_dencrypt_key,16,
    private String posRsaIsvaildFlag;//sys_para_pos_rsa_isvaild_flag,4,
    private String btMacAddress;//sys_para_bt_mac_address,8,
    private String flagG;
    private String flagH;
    private String flagI;
    private String flagJ;
    private String flagK;
    private String flagL;
    private String flagM;

    /**
     * DebugLog.logInput gets the raw string before parse runs, so it is called even when parse
     * then throws on empty input.
     */
    public SysEntity(String data) {
        DebugLog.logInput("SYSEntity", data);
        parse(data);
    }

    /**
     * Builds a multi-line dump, one field per line, each line ended with BaseEntity's newline. A
     * field that was never set appears as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(newline).append("SYSEntity{").append(newline);
        sb.append("sys_para_used_flag='").append(usedFlag).append('\'').append(newline);
        sb.append(", sys_para_tp_cali_flag='").append(tpCaliFlag).append('\'').append(newline);
        sb.append(", sys_para_batt_level_adc='").append(battLevelAdc).append('\'').append(newline);
        sb.append(", sys_para_engineering_cmd_flag='").append(engineeringCmdFlag).append('\'').append(newline);
        sb.append(", sys_para_card_serial_number='").append(cardSerialNumber).append('\'').append(newline);
        sb.append(", sys_para_apdu_dencrypt_key='").append(apduDencryptKey).append('\'').append(newline);
        sb.append(", sys_para_pos_rsa_isvaild_flag='").append(posRsaIsvaildFlag).append('\'').append(newline);
        sb.append(", sys_para_bt_mac_address='").append(btMacAddress).append('\'').append(newline);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The last slice, flagC, ends at byte 131, so a full-width read of every field needs at least
     * 132 bytes, which is 264 hex characters.
     */
    private void parse(String data) {
        // TextUtils.isEmpty is true for both null and "", so either input is rejected with this
        // NullPointerException before any conversion.
        if (TextUtils.isEmpty(data)) throw new NullPointerException("param is null");
        byte[] src = Util.HexStringToByteArray(data);
        int off = 0;
        byte[] usedFlag = sliceBytes(src, off, 4);
        off += 4;
        setUsedFlag(Util.byteArray2Hex(usedFlag));
        // usedFlag covers bytes 0..3, so off becomes 4 + 28 = 32 and tpCaliFlag covers bytes
        // 32..35.
        off += 28; // bytes 4..31 are skipped
        byte[] tpCaliFlag = sliceBytes(src, off, 4);
        off += 4;
        setTpCaliFlag(Util.byteArray2Hex(tpCaliFlag));
        // off is 36 here, so battLevelAdc covers bytes 36..59.
        byte[] battLevelAdc = sliceBytes(src, off, 24);
        off += 24;
        setBattLevelAdc(Util.byteArray2Hex(battLevelAdc));
        // flagD is read here, before engineeringCmdFlag, at bytes 60..63, even though it is
        // declared after flagA to flagC.
        byte[] flagD = sliceBytes(src, off, 4);
        off += 4;
        setFlagD(Util.byteArray2Hex(flagD));
        // Here off is advanced after the setter instead of before it. The slice was already taken,
        // so the result is the same: bytes 64..67.
        byte[] engineeringCmdFlag = sliceBytes(src, off, 4);
        setEngineeringCmdFlag(Util.byteArray2Hex(engineeringCmdFlag));
        off += 4;
        byte[] flagE = sliceBytes(src, off, 4);
        off += 4;
        setFlagE(Util.byteArray2Hex(flagE));
        // flagF consumes no input bytes, so off stays at 72 after flagE (bytes 68..71).
        setFlagF("00000009");//fixed value, not read from the data
        // off is 72, so offF is 73 and the serial number covers bytes 73..82.
        int offF = off + 1; // one byte skipped
        byte[] cardSerialNumber = sliceBytes(src, offF, 10);
        // offF becomes 73 + 11 = 84: the 10 serial bytes plus the unread byte 83.
        offF += 11; // one byte skipped after the serial number
        setCardSerialNumber(Util.byteArray2Hex(cardSerialNumber));
        byte[] apduDencryptKey = sliceBytes(src, offF, 16);
        // The key covers bytes 84..99. off becomes 84 + 20 = 104, and offF is not read again.
        off = offF + 20; // four bytes skipped after the key
        setApduDencryptKey(Util.byteArray2Hex(apduDencryptKey));
        byte[] posRsaIsvaildFlag = sliceBytes(src, off, 4);
        // The flag covers bytes 104..107, and off moves to 112.
        off += 8; // four bytes skipped after the flag
        setPosRsaIsvaildFlag(Util.byteArray2Hex(posRsaIsvaildFlag));
        // btMacAddress covers bytes 112..119, and off becomes 120.
        byte[] btMacAddress = sliceBytes(src, off, 8);
        off += 8;
        setBtMacAddress(Util.byteArray2Hex(btMacAddress));
        // flagA, flagB and flagC come last, at bytes 120..123, 124..127 and 128..131. off is not
        // advanced after flagC because nothing else is read.
        byte[] flagA = sliceBytes(src, off, 4);
        off += 4;
        setFlagA(Util.byteArray2Hex(flagA));
        byte[] flagB = sliceBytes(src, off, 4);
        off += 4;
        setFlagB(Util.byteArray2Hex(flagB));
        byte[] flagC = sliceBytes(src, off, 4);
        setFlagC(Util.byteArray2Hex(flagC));
    }

    /**
     * parse never assigns flagG through flagM, so their getters return null until the matching
     * setter is called.
     */
    public String getFlagH() {
        return flagH;
    }

    public void setFlagH(String flagH) {
        this.flagH = flagH;
    }

    public String getFlagK() {
        return flagK;
    }

    public void setFlagK(String flagK) {
        this.flagK = flagK;
    }

    public String getFlagF() {
        return flagF;
    }

    /**
     * parse calls this with the constant "00000009". A later call replaces that value.
     */
    public void setFlagF(String flagF) {
        this.flagF = flagF;
    }

    public String getFlagM() {
        return flagM;
    }

    public void setFlagM(String flagM) {
        this.flagM = flagM;
    }

    public String getFlagJ() {
        return flagJ;
    }

    public void setFlagJ(String flagJ) {
        this.flagJ = flagJ;
    }

    public String getFlagI() {
        return flagI;
    }

    public void setFlagI(String flagI) {
        this.flagI = flagI;
    }

    public String getApduDencryptKey() {
        return apduDencryptKey;
    }

    /**
     * Every setter stores its argument as given without checking its width. A value set here need
     * not match the 16 bytes that parse produces.
     */
    public void setApduDencryptKey(String apduDencryptKey) {
        this.apduDencryptKey = apduDencryptKey;
    }

    public String getBattLevelAdc() {
        return battLevelAdc;
    }

    public void setBattLevelAdc(String battLevelAdc) {
        this.battLevelAdc = battLevelAdc;
    }

    public String getBtMacAddress() {
        return btMacAddress;
    }

    public void setBtMacAddress(String btMacAddress) {
        this.btMacAddress = btMacAddress;
    }

    public String getCardSerialNumber() {
        return cardSerialNumber;
    }

    public void setCardSerialNumber(String cardSerialNumber) {
        this.cardSerialNumber = cardSerialNumber;
    }

    public String getEngineeringCmdFlag() {
        return engineeringCmdFlag;
    }

    public void setEngineeringCmdFlag(String engineeringCmdFlag) {
        this.engineeringCmdFlag = engineeringCmdFlag;
    }

    public String getFlagE() {
        return flagE;
    }

    public void setFlagE(String flagE) {
        this.flagE = flagE;
    }

    public String getPosRsaIsvaildFlag() {
        return posRsaIsvaildFlag;
    }

    public void setPosRsaIsvaildFlag(String posRsaIsvaildFlag) {
        this.posRsaIsvaildFlag = posRsaIsvaildFlag;
    }

    public String getFlagA() {
        return flagA;
    }

    public void setFlagA(String flagA) {
        this.flagA = flagA;
    }

    public String getFlagD() {
        return flagD;
    }

    public void setFlagD(String flagD) {
        this.flagD = flagD;
    }

    public String getFlagB() {
        return flagB;
    }

    public void setFlagB(String flagB) {
        this.flagB = flagB;
    }

    public String getTpCaliFlag() {
        return tpCaliFlag;
    }

    public void setTpCaliFlag(String tpCaliFlag) {
        this.tpCaliFlag = tpCaliFlag;
    }

    public String getUsedFlag() {
        return usedFlag;
    }

    public void setUsedFlag(String usedFlag) {
        this.usedFlag = usedFlag;
    }

    /**
     * Holds the last slice parse reads, from bytes 128..131.
     */
    public String getFlagC() {
        return flagC;
    }

    public void setFlagC(String flagC) {
        this.flagC = flagC;
    }

    public String getFlagG() {
        return flagG;
    }

    public void setFlagG(String flagG) {
        this.flagG = flagG;
    }

    public String getFlagL() {
        return flagL;
    }

    public void setFlagL(String flagL) {
        this.flagL = flagL;
    }
}
