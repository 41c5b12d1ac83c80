/*
 * Decodes a hex-encoded device configuration record into named fields, and stores each one as the
 * hex text of its byte range. The constructor parses at once, so when construction returns every
 * field holds the value cut from the input. Null or empty input makes it throw
 * NullPointerException. The fields are plain strings with public setters, and toString prints each
 * field on its own line, using the base class's lineSeparator.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.Util;

public class CommonEntity extends BaseEntity {
    //Triple DES key, 16 bytes
    private String tdesKey;
    //Emv os config address
    private String emvcfgAppAddr;
    /**
     * The size and the two CAPK fields are hex text of 4 bytes each, like emvcfgAppAddr, and they
     * sit back to back from offset 16.
     */
    private String emvcfgAppSize;
    private String emvcfgCapkAddr;
    private String emvcfgCapkSize;

    //Screen display welcome information
    private String dispWelcomeInfo;


    /**
     * One byte each, at offsets 100 to 103; none is converted to a number.
     */
    private String langId;
    private String btType;
    private String moneyType;
    /**
     * Hex text, not an int, so a caller needing the number must parse it, for example with
     * Integer.parseInt(value, 16).
     */
    private String passwordLen;
    /**
     * Four bytes, at offsets 104 to 107.
     */
    private String updFlag;

    /**
     * Ten bytes each, back to back at offsets 108 and 118.
     */
    private String posidBegin;
    private String posidEnd;

    /**
     * One byte at offset 128; flashErrorRecord follows with 37 bytes, and posAdminKey with 8.
     */
    private String mcuType;
    private String flashErrorRecord;
    private String posAdminKey;


    public CommonEntity(String param) {
        // the raw data carries key material, so only its length is logged
        DebugLog.logInfo("COMMONEntity", "param length: " + (param == null ? 0 : param.length()));
        // parseData throws before any field is set, so a failed construction leaves no partly
        // filled object.
        parseData(param);
    }

    public String getBtType() {
        return btType;
    }

    public String getDispWelcomeInfo() {
        return dispWelcomeInfo;
    }

    public String getEmvcfgAppAddr() {
        return emvcfgAppAddr;
    }

    public String getEmvcfgAppSize() {
        return emvcfgAppSize;
    }

    public String getEmvcfgCapkAddr() {
        return emvcfgCapkAddr;
    }

    public String getEmvcfgCapkSize() {
        return emvcfgCapkSize;
    }

    public String getFlashErrorRecord() {
        return flashErrorRecord;
    }

    public String getLangId() {
        return langId;
    }

    public String getMcuType() {
        return mcuType;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getPasswordLen() {
        return passwordLen;
    }

    public String getPosAdminKey() {
        return posAdminKey;
    }

    public String getPosidBegin() {
        return posidBegin;
    }

    public String getPosidEnd() {
        return posidEnd;
    }

    public String getTdesKey() {
        return tdesKey;
    }

    public String getUpdFlag() {
        return updFlag;
    }

    @Override
    public String toString() {
        // The labels use the underscore names of the record layout, not the Java field names.
        StringBuilder sb = new StringBuilder();
        sb.append(lineSeparator).append("COMMONEntity{");
        sb.append(lineSeparator).append("tdeskey='").append(tdesKey).append('\'');
        sb.append(lineSeparator).append(", emvcfg_app_addr='").append(emvcfgAppAddr).append('\'');
        sb.append(lineSeparator).append(", emvcfg_app_size='").append(emvcfgAppSize).append('\'');

        sb.append(lineSeparator).append(", emvcfg_capk_addr='").append(emvcfgCapkAddr).append('\'');
        sb.append(lineSeparator).append(", emvcfg_capk_size='").append(emvcfgCapkSize).append('\'');

        sb.append(lineSeparator).append(", disp_welcome_info='").append(dispWelcomeInfo).append('\'');

        sb.append(lineSeparator).append(", lang_id='").append(langId).append('\'');
        sb.append(lineSeparator).append(", bt_type='").append(btType).append('\'');
        sb.append(lineSeparator).append(", money_type='").append(moneyType).append('\'');
        sb.append(lineSeparator).append(", password_len='").append(passwordLen).append('\'');
        sb.append(lineSeparator).append(", upd_flag='").append(updFlag).append('\'');
        sb.append(lineSeparator).append(", posid_begin='").append(posidBegin).append('\'');
        sb.append(lineSeparator).append(", posid_end='").append(posidEnd).append('\'');

        sb.append(lineSeparator).append(", mcu_type='").append(mcuType).append('\'');
        sb.append(lineSeparator).append(", flash_error_record='").append(flashErrorRecord).append('\'');
        sb.append(lineSeparator).append(", pos_admin_key='").append(posAdminKey).append('\'');

        sb.append(lineSeparator).append('}');
        return sb.toString();
    }

    private void parseData(String params) {
        if (TextUtils.isEmpty(params)) {
            throw new NullPointerException("param is null");
        }
        // The second and third arguments to subBytes read as byte offset and length: tdesKey
        // covers bytes 0 to 15, and emvcfgAppAddr starts right after it at 16.
        byte[] param = Util.HexStringToByteArray(params);
        setTdesKey(Util.byteArray2Hex(subBytes(param, 0,16)));
        setEmvcfgAppAddr(Util.byteArray2Hex(subBytes(param, 16,4)));
        setEmvcfgAppSize(Util.byteArray2Hex(subBytes(param, 20,4)));
        setEmvcfgCapkAddr(Util.byteArray2Hex(subBytes(param, 24,4)));
        setEmvcfgCapkSize(Util.byteArray2Hex(subBytes(param, 28,4)));

        // Sixty-four bytes, 36 through 99, so langId follows at 100.
        setDispWelcomeInfo(Util.byteArray2Hex(subBytes(param, 36,64)));

        setLangId(Util.byteArray2Hex(subBytes(param, 100,1)));
        setBtType(Util.byteArray2Hex(subBytes(param, 101,1)));

        setMoneyType(Util.byteArray2Hex(subBytes(param, 102,1)));
        setPasswordLen(Util.byteArray2Hex(subBytes(param, 103,1)));
        // Four bytes, 104 through 107, ahead of the two 10-byte POS id fields.
        setUpdFlag(Util.byteArray2Hex(subBytes(param, 104,4)));

        setPosidBegin(Util.byteArray2Hex(subBytes(param, 108,10)));
        setPosidEnd(Util.byteArray2Hex(subBytes(param, 118,10)));

        setMcuType(Util.byteArray2Hex(subBytes(param, 128,1)));
        setFlashErrorRecord(Util.byteArray2Hex(subBytes(param, 129,37)));
        // posAdminKey, at 166 with length 8, is the last field, so the record must reach byte 174,
        // which is 348 hex characters.
        setPosAdminKey(Util.byteArray2Hex(subBytes(param, 166,8)));

    }

    public void setBtType(String btType) {
        this.btType = btType;
    }

    public void setDispWelcomeInfo(String dispWelcomeInfo) {
        this.dispWelcomeInfo = dispWelcomeInfo;
    }

    public void setEmvcfgAppAddr(String emvcfgAppAddr) {
        this.emvcfgAppAddr = emvcfgAppAddr;
    }

    public void setEmvcfgAppSize(String emvcfgAppSize) {
        this.emvcfgAppSize = emvcfgAppSize;
    }

    public void setEmvcfgCapkAddr(String emvcfgCapkAddr) {
        this.emvcfgCapkAddr = emvcfgCapkAddr;
    }

    public void setEmvcfgCapkSize(String emvcfgCapkSize) {
        this.emvcfgCapkSize = emvcfgCapkSize;
    }

    public void setFlashErrorRecord(String flashErrorRecord) {
        this.flashErrorRecord = flashErrorRecord;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setMcuType(String mcuType) {
        this.mcuType = mcuType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setPasswordLen(String passwordLen) {
        this.passwordLen = passwordLen;
    }

    public void setPosAdminKey(String posAdminKey) {
        this.posAdminKey = posAdminKey;
    }

    public void setPosidBegin(String posidBegin) {
        this.posidBegin = posidBegin;
    }

    public void setPosidEnd(String posidEnd) {
        this.posidEnd = posidEnd;
    }

    public void setTdesKey(String tdesKey) {
        this.tdesKey = tdesKey;
    }

    public void setUpdFlag(String updFlag) {
        this.updFlag = updFlag;
    }
}
