/*
 * Decodes a hex-encoded user parameter block into hex-string fields. parse converts the input to
 * bytes once, then moves a single offset through eighteen pairs, each a one-byte length slice
 * followed by a fixed-width value slice, and finally reads one status byte with no length prefix.
 * Every slice is re-encoded with Util.byteArray2Hex and stored through its setter. The length
 * bytes are stored but never used to size the value slices, so the layout is fixed at 224 bytes.
 * toString lists all thirty-seven fields in the order parse reads them.
 */
package com.gardazo.xpos.bean;

import com.gardazo.xpos.Util;

public class UserEntity2 extends BaseEntity {

    /**
     * These field comments give widths in hex characters, twice the bytes parse slices. For
     * example, pcbId takes 16 bytes and is listed as 32, and its length byte is listed as 2.
     */
    private String pcbIdLen;//user_para_pcb_id_len, 2
    private String pcbId;//user_para_pcb_id, 32

    private String posIdLen;//user_para_pos_id_len, 2
    private String posId;//user_para_pos_id, 20

    private String psamIdLen;//user_para_psam_id_len, 2
    private String psamId;//user_para_psam_id, 16

    private String bankIdLen;//user_para_bank_id_len, 2
    private String bankId;//user_para_bank_id,16

    private String merchantIdLen;//user_para_merchant_id_len, 2
    private String merchantId;//user_para_merchant_id, 30

    private String vendorCodeLen;//user_para_vendor_code_len, 2
    private String vendorCode;//user_para_vendor_code, 16

    private String trackKsnLen;//user_para_track_ksn_len, 2
    private String trackKsn;//user_para_track_ksn,20

    private String emvKsnLen;//user_para_emv_ksn_len, 2
    private String emvKsn;//user_para_emv_ksn, 20

    private String pinKsnLen;//user_para_pin_ksn_len, 2
    private String pinKsn;//user_para_pin_ksn,20

    private String trackIpekLen;//user_para_track_ipek_len, 2
    private String trackIpek;//user_para_track_ipek,32

    private String emvIpekLen;//user_para_emv_ipek_len, 2
    private String emvIpek;//user_para_emv_ipek,32

    private String pinIpekLen;//user_para_pin_ipek_len, 2
    private String pinIpek;//user_para_pin_ipek,32

    private String reserved1Len;//user_para_reserved1_len, 2
    private String reserved1Key;//user_para_reserved1_key,32

    private String deviceNumberLen;//user_para_device_number_len, 2
    private String deviceNumber;//user_para_device_number,32

    private String dataEncryptionModeLen;//user_para_data_encryption_mode_len,2
    private String dataEncryptionMode;//user_para_data_encryption_mode,4

    private String psamNoLen;//user_para_psam_no_len, 2
    private String psamNo;//user_para_psam_no,32

    private String transcreditLen;//user_para_transcredit_len,2
    private String transcredit;//user_para_transcredit,16

    private String tscLen;//user_para_tsc_len,2
    private String tsc;//user_para_tsc,8

    /**
     * This is the only field without a length prefix, and it is the final byte of the block, at
     * offset 223.
     */
    private String battChargeCtrlStatus;//user_para_batt_charge_ctrl_status,2

    /**
     * Unlike SysEntity, this constructor neither logs the input nor checks it for emptiness; the
     * string goes straight into parse.
     */
    public UserEntity2(String data) {
        parse(data);
    }

    /**
     * Returns the hex text of the prefix byte at offset 155. parse reads the 16-byte key after it
     * no matter what value this byte holds.
     */
    public String getReserved1Len() {
        return reserved1Len;
    }

    /**
     * Slice of bytes 105..120, the first of three 16-byte IPEK values that come one after another,
     * each behind its own length byte.
     */
    public String getTrackIpek() {
        return trackIpek;
    }

    public String getTrackIpekLen() {
        return trackIpekLen;
    }

    /**
     * Slice of bytes 72..81, the first of three 10-byte KSN slices (track, EMV, PIN) laid out back
     * to back.
     */
    public String getTrackKsn() {
        return trackKsn;
    }

    public String getTrackKsnLen() {
        return trackKsnLen;
    }

    /**
     * Slice of bytes 210..217, preceded by its length byte at 209.
     */
    public String getTranscredit() {
        return transcredit;
    }

    public String getTranscreditLen() {
        return transcreditLen;
    }

    /**
     * Slice of bytes 219..222. At four bytes it is the shortest value after dataEncryptionMode.
     */
    public String getTsc() {
        return tsc;
    }

    public String getTscLen() {
        return tscLen;
    }

    /**
     * Slice of bytes 63..70, following its length byte at 62.
     */
    public String getVendorCode() {
        return vendorCode;
    }

    public String getVendorCodeLen() {
        return vendorCodeLen;
    }

    /**
     * Slice of bytes 38..45.
     */
    public String getBankId() {
        return bankId;
    }

    public String getBankIdLen() {
        return bankIdLen;
    }

    /**
     * Slice holding only byte 223.
     */
    public String getBattChargeCtrlStatus() {
        return battChargeCtrlStatus;
    }

    /**
     * Two-byte slice at 190..191, the narrowest value slice in the block.
     */
    public String getDataEncryptionMode() {
        return dataEncryptionMode;
    }

    public String getDataEncryptionModeLen() {
        return dataEncryptionModeLen;
    }

    /**
     * Slice of bytes 173..188.
     */
    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceNumberLen() {
        return deviceNumberLen;
    }

    /**
     * Slice of bytes 122..137, between the track and PIN IPEK slices.
     */
    public String getEmvIpek() {
        return emvIpek;
    }

    public String getEmvIpekLen() {
        return emvIpekLen;
    }

    /**
     * Slice of bytes 83..92.
     */
    public String getEmvKsn() {
        return emvKsn;
    }

    public String getEmvKsnLen() {
        return emvKsnLen;
    }

    /**
     * Slice of bytes 47..61. At 15 bytes it is the only odd width among the value slices, so every
     * offset after it is odd for a value start (63, 71, ...).
     */
    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantIdLen() {
        return merchantIdLen;
    }

    /**
     * Slice of bytes 1..16, following the length byte at offset 0.
     */
    public String getPcbId() {
        return pcbId;
    }

    public String getPcbIdLen() {
        return pcbIdLen;
    }

    /**
     * Slice of bytes 139..154.
     */
    public String getPinIpek() {
        return pinIpek;
    }

    public String getPinIpekLen() {
        return pinIpekLen;
    }

    /**
     * Slice of bytes 94..103, the last of the three KSN slices.
     */
    public String getPinKsn() {
        return pinKsn;
    }

    public String getPinKsnLen() {
        return pinKsnLen;
    }

    /**
     * Slice of bytes 18..27.
     */
    public String getPosId() {
        return posId;
    }

    public String getPosIdLen() {
        return posIdLen;
    }

    /**
     * Slice of bytes 29..36. It is a separate 8-byte slice from psamNo, which is read much later.
     */
    public String getPsamId() {
        return psamId;
    }

    public String getPsamIdLen() {
        return psamIdLen;
    }

    /**
     * Slice of bytes 193..208, 16 bytes wide.
     */
    public String getPsamNo() {
        return psamNo;
    }

    public String getPsamNoLen() {
        return psamNoLen;
    }

    /**
     * Slice of bytes 156..171.
     */
    public String getReserved1Key() {
        return reserved1Key;
    }

    /**
     * Emits one line per field, each ended with BaseEntity's newline, in the same order parse
     * reads them. Any field still unset appears as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(newline).append("USEREntity{").append(newline);
        sb.append("user_para_pcb_id_len='").append(pcbIdLen).append('\'').append(newline);
        sb.append(", user_para_pcb_id='").append(pcbId).append('\'').append(newline);
        sb.append(", user_para_pos_id_len='").append(posIdLen).append('\'').append(newline);
        sb.append(", user_para_pos_id='").append(posId).append('\'').append(newline);
        sb.append(", user_para_psam_id_len='").append(psamIdLen).append('\'').append(newline);
        sb.append(", user_para_psam_id='").append(psamId).append('\'').append(newline);
        sb.append(", user_para_bank_id_len='").append(bankIdLen).append('\'').append(newline);
        sb.append(", user_para_bank_id='").append(bankId).append('\'').append(newline);
        sb.append(", user_para_merchant_id_len='").append(merchantIdLen).append('\'').append(newline);
        sb.append(", user_para_merchant_id='").append(merchantId).append('\'').append(newline);
        sb.append(", user_para_vendor_code_len='").append(vendorCodeLen).append('\'').append(newline);
        sb.append(", user_para_vendor_code='").append(vendorCode).append('\'').append(newline);
        sb.append(", user_para_track_ksn_len='").append(trackKsnLen).append('\'').append(newline);
        sb.append(", user_para_track_ksn='").append(trackKsn).append('\'').append(newline);
        sb.append(", user_para_emv_ksn_len='").append(emvKsnLen).append('\'').append(newline);
        sb.append(", user_para_emv_ksn='").append(emvKsn).append('\'').append(newline);
        sb.append(", user_para_pin_ksn_len='").append(pinKsnLen).append('\'').append(newline);
        sb.append(", user_para_pin_ksn='").append(pinKsn).append('\'').append(newline);
        sb.append(", user_para_track_ipek_len='").append(trackIpekLen).append('\'').append(newline);
        sb.append(", user_para_track_ipek='").append(trackIpek).append('\'').append(newline);
        sb.append(", user_para_emv_ipek_len='").append(emvIpekLen).append('\'').append(newline);
        sb.append(", user_para_emv_ipek='").append(emvIpek).append('\'').append(newline);
        sb.append(", user_para_pin_ipek_len='").append(pinIpekLen).append('\'').append(newline);
        sb.append(", user_para_pin_ipek='").append(pinIpek).append('\'').append(newline);
        sb.append(", user_para_reserved1_len='").append(reserved1Len).append('\'').append(newline);
        sb.append(", user_para_reserved1_key='").append(reserved1Key).append('\'').append(newline);
        sb.append(", user_para_device_number_len='").append(deviceNumberLen).append('\'').append(newline);
        sb.append(", user_para_device_number='").append(deviceNumber).append('\'').append(newline);
        sb.append(", user_para_data_encryption_mode_len='").append(dataEncryptionModeLen).append('\'').append(newline);
        sb.append(", user_para_data_encryption_mode='").append(dataEncryptionMode).append('\'').append(newline);
        sb.append(", user_para_psam_no_len='").append(psamNoLen).append('\'').append(newline);
        sb.append(", user_para_psam_no='").append(psamNo).append('\'').append(newline);
        sb.append(", user_para_transcredit_len='").append(transcreditLen).append('\'').append(newline);
        sb.append(", user_para_transcredit='").append(transcredit).append('\'').append(newline);
        sb.append(", user_para_tsc_len='").append(tscLen).append('\'').append(newline);
        sb.append(", user_para_tsc='").append(tsc).append('\'').append(newline);
        sb.append(", user_para_batt_charge_ctrl_status='").append(battChargeCtrlStatus).append('\'').append(newline);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each step slices at off and then advances off by the same width. If one width changes
     * without the other, every later field is misaligned.
     */
    private void parse(String data) {
        byte[] src = Util.HexStringToByteArray(data);
        int off = 0;
        // First pair: the length byte at 0, then pcbId at 1..16, leaving off at 17.
        byte[] pcbIdLen = sliceBytes(src, off, 1);
        off += 1;
        setPcbIdLen(Util.byteArray2Hex(pcbIdLen));
        byte[] pcbId = sliceBytes(src, off, 16);
        off += 16;
        setPcbId(Util.byteArray2Hex(pcbId));
        byte[] posIdLen = sliceBytes(src, off, 1);
        off += 1;
        setPosIdLen(Util.byteArray2Hex(posIdLen));
        byte[] posId = sliceBytes(src, off, 10);
        off += 10;
        setPosId(Util.byteArray2Hex(posId));
        byte[] psamIdLen = sliceBytes(src, off, 1);
        off += 1;
        setPsamIdLen(Util.byteArray2Hex(psamIdLen));
        byte[] psamId = sliceBytes(src, off, 8);
        off += 8;
        setPsamId(Util.byteArray2Hex(psamId));
        byte[] bankIdLen = sliceBytes(src, off, 1);
        off += 1;
        setBankIdLen(Util.byteArray2Hex(bankIdLen));
        byte[] bankId = sliceBytes(src, off, 8);
        off += 8;
        setBankId(Util.byteArray2Hex(bankId));
        byte[] merchantIdLen = sliceBytes(src, off, 1);
        off += 1;
        setMerchantIdLen(Util.byteArray2Hex(merchantIdLen));
        // 15-byte slice: off goes from 47 to 62.
        byte[] merchantId = sliceBytes(src, off, 15);
        off += 15;
        setMerchantId(Util.byteArray2Hex(merchantId));
        byte[] vendorCodeLen = sliceBytes(src, off, 1);
        off += 1;
        setVendorCodeLen(Util.byteArray2Hex(vendorCodeLen));
        byte[] vendorCode = sliceBytes(src, off, 8);
        off += 8;
        setVendorCode(Util.byteArray2Hex(vendorCode));
        byte[] trackKsnLen = sliceBytes(src, off, 1);
        off += 1;
        setTrackKsnLen(Util.byteArray2Hex(trackKsnLen));
        // KSN slices are 10 bytes each: track 72..81, EMV 83..92, PIN 94..103.
        byte[] trackKsn = sliceBytes(src, off, 10);
        off += 10;
        setTrackKsn(Util.byteArray2Hex(trackKsn));
        byte[] emvKsnLen = sliceBytes(src, off, 1);
        off += 1;
        setEmvKsnLen(Util.byteArray2Hex(emvKsnLen));
        byte[] emvKsn = sliceBytes(src, off, 10);
        off += 10;
        setEmvKsn(Util.byteArray2Hex(emvKsn));
        byte[] pinKsnLen = sliceBytes(src, off, 1);
        off += 1;
        setPinKsnLen(Util.byteArray2Hex(pinKsnLen));
        byte[] pinKsn = sliceBytes(src, off, 10);
        off += 10;
        setPinKsn(Util.byteArray2Hex(pinKsn));
        byte[] trackIpekLen = sliceBytes(src, off, 1);
        off += 1;
        setTrackIpekLen(Util.byteArray2Hex(trackIpekLen));
        // IPEK slices are 16 bytes each, starting at 105, 122 and 139, with off ending at 155.
        byte[] trackIpek = sliceBytes(src, off, 16);
        off += 16;
        setTrackIpek(Util.byteArray2Hex(trackIpek));
        byte[] emvIpekLen = sliceBytes(src, off, 1);
        off += 1;
        setEmvIpekLen(Util.byteArray2Hex(emvIpekLen));
        byte[] emvIpek = sliceBytes(src, off, 16);
        off += 16;
        setEmvIpek(Util.byteArray2Hex(emvIpek));
        byte[] pinIpekLen = sliceBytes(src, off, 1);
        off += 1;
        setPinIpekLen(Util.byteArray2Hex(pinIpekLen));
        byte[] pinIpek = sliceBytes(src, off, 16);
        off += 16;
        setPinIpek(Util.byteArray2Hex(pinIpek));
        byte[] reserved1Len = sliceBytes(src, off, 1);
        off += 1;
        setReserved1Len(Util.byteArray2Hex(reserved1Len));
        // reserved1Key and deviceNumber reuse the 16-byte width, at 156..171 and 173..188.
        byte[] reserved1Key = sliceBytes(src, off, 16);
        off += 16;
        setReserved1Key(Util.byteArray2Hex(reserved1Key));
        byte[] deviceNumberLen = sliceBytes(src, off, 1);
        off += 1;
        setDeviceNumberLen(Util.byteArray2Hex(deviceNumberLen));
        byte[] deviceNumber = sliceBytes(src, off, 16);
        off += 16;
        setDeviceNumber(Util.byteArray2Hex(deviceNumber));
        byte[] dataEncryptionModeLen = sliceBytes(src, off, 1);
        off += 1;
        setDataEncryptionModeLen(Util.byteArray2Hex(dataEncryptionModeLen));
        // off goes from 190 to 192.
        byte[] dataEncryptionMode = sliceBytes(src, off, 2);
        off += 2;
        setDataEncryptionMode(Util.byteArray2Hex(dataEncryptionMode));
        byte[] psamNoLen = sliceBytes(src, off, 1);
        off += 1;
        setPsamNoLen(Util.byteArray2Hex(psamNoLen));
        // psamNo covers bytes 193..208, and off becomes 209.
        byte[] psamNo = sliceBytes(src, off, 16);
        off += 16;
        setPsamNo(Util.byteArray2Hex(psamNo));
        byte[] transcreditLen = sliceBytes(src, off, 1);
        off += 1;
        setTranscreditLen(Util.byteArray2Hex(transcreditLen));
        byte[] transcredit = sliceBytes(src, off, 8);
        off += 8;
        setTranscredit(Util.byteArray2Hex(transcredit));
        byte[] tscLen = sliceBytes(src, off, 1);
        off += 1;
        setTscLen(Util.byteArray2Hex(tscLen));
        // off goes from 219 to 223.
        byte[] tsc = sliceBytes(src, off, 4);
        off += 4;
        setTsc(Util.byteArray2Hex(tsc));
        // The last read is byte 223, and off is not advanced because nothing follows it.
        // Full-width slices for every field need at least 224 bytes, which is 448 hex characters.
        byte[] battChargeCtrlStatus = sliceBytes(src, off, 1);
        setBattChargeCtrlStatus(Util.byteArray2Hex(battChargeCtrlStatus));
    }

    /**
     * Setters store their argument as given without checking its width. A value set after
     * construction need not match the slice width parse uses for that field.
     */
    public void setReserved1Key(String reserved1Key) {
        this.reserved1Key = reserved1Key;
    }

    public void setReserved1Len(String reserved1Len) {
        this.reserved1Len = reserved1Len;
    }

    public void setTrackIpek(String trackIpek) {
        this.trackIpek = trackIpek;
    }

    public void setTrackIpekLen(String trackIpekLen) {
        this.trackIpekLen = trackIpekLen;
    }

    public void setTrackKsn(String trackKsn) {
        this.trackKsn = trackKsn;
    }

    public void setTrackKsnLen(String trackKsnLen) {
        this.trackKsnLen = trackKsnLen;
    }

    /**
     * parse passes the slice from bytes 210..217.
     */
    public void setTranscredit(String transcredit) {
        this.transcredit = transcredit;
    }

    public void setTranscreditLen(String transcreditLen) {
        this.transcreditLen = transcreditLen;
    }

    public void setTsc(String tsc) {
        this.tsc = tsc;
    }

    public void setTscLen(String tscLen) {
        this.tscLen = tscLen;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankIdLen(String bankIdLen) {
        this.bankIdLen = bankIdLen;
    }

    /**
     * parse calls this last, with the slice at byte 223.
     */
    public void setBattChargeCtrlStatus(String battChargeCtrlStatus) {
        this.battChargeCtrlStatus = battChargeCtrlStatus;
    }

    /**
     * parse passes a two-byte slice here.
     */
    public void setDataEncryptionMode(String dataEncryptionMode) {
        this.dataEncryptionMode = dataEncryptionMode;
    }

    public void setDataEncryptionModeLen(String dataEncryptionModeLen) {
        this.dataEncryptionModeLen = dataEncryptionModeLen;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceNumberLen(String deviceNumberLen) {
        this.deviceNumberLen = deviceNumberLen;
    }

    public void setEmvIpek(String emvIpek) {
        this.emvIpek = emvIpek;
    }

    public void setEmvIpekLen(String emvIpekLen) {
        this.emvIpekLen = emvIpekLen;
    }

    public void setEmvKsn(String emvKsn) {
        this.emvKsn = emvKsn;
    }

    public void setEmvKsnLen(String emvKsnLen) {
        this.emvKsnLen = emvKsnLen;
    }

    /**
     * parse passes the 15-byte slice from bytes 47..61.
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantIdLen(String merchantIdLen) {
        this.merchantIdLen = merchantIdLen;
    }

    /**
     * parse calls this second, right after setPcbIdLen.
     */
    public void setPcbId(String pcbId) {
        this.pcbId = pcbId;
    }

    public void setPcbIdLen(String pcbIdLen) {
        this.pcbIdLen = pcbIdLen;
    }

    public void setPinIpek(String pinIpek) {
        this.pinIpek = pinIpek;
    }

    public void setPinIpekLen(String pinIpekLen) {
        this.pinIpekLen = pinIpekLen;
    }

    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }

    public void setPinKsnLen(String pinKsnLen) {
        this.pinKsnLen = pinKsnLen;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPosIdLen(String posIdLen) {
        this.posIdLen = posIdLen;
    }

    public void setPsamId(String psamId) {
        this.psamId = psamId;
    }

    public void setPsamIdLen(String psamIdLen) {
        this.psamIdLen = psamIdLen;
    }

    public void setPsamNo(String psamNo) {
        this.psamNo = psamNo;
    }

    public void setPsamNoLen(String psamNoLen) {
        this.psamNoLen = psamNoLen;
    }

    /**
     * parse passes the byte at offset 62. That byte is not used to decide how many vendor code
     * bytes are read.
     */
    public void setVendorCodeLen(String vendorCodeLen) {
        this.vendorCodeLen = vendorCodeLen;
    }
}
