/*
 * Turns one parameter string into bytes and cuts it at fixed offsets into a flag, an mKey, three
 * KSN slices, three IPEK slices and a reserved slice, each stored as a hex string. It also builds
 * a list of nine three-part KSN groups. The constructor logs the raw input and runs parseFields,
 * which stores every slice through its setter; the getters then return them. Byte 4 and bytes 54
 * to 65 are never read, and the last slice ends at byte 147.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.Util;

import java.util.ArrayList;

public class RtcParamEntity extends BaseEntity {
    private String usedFlag;
    private String mKey;
    private String trackKsn;
    private String emvKsn;
    private String trackIpek;
    private String pinKsn;
    private String emvIpek;
    private String pinIpek;
    private String reserved1;
    private ArrayList<String[]> ksnParts;


    /**
     * The entire input goes to DebugLog before parsing. A null or empty argument makes
     * construction fail with NullPointerException.
     */
    public RtcParamEntity(String para) {
        DebugLog.log("RTCPARAMEntity", para);
        parseFields(para);
    }


    /**
     * Returns the list held by this entity, not a copy.
     */
    public ArrayList<String[]> getKsnParts() {
        return ksnParts;
    }

    public String getEmvIpek() {
        return emvIpek;
    }

    public String getEmvKsn() {
        return emvKsn;
    }


    public String getMKey() {
        return mKey;
    }

    public String getPinIpek() {
        return pinIpek;
    }

    public String getPinKsn() {
        return pinKsn;
    }

    public String getReserved1() {
        return reserved1;
    }

    public String getTrackIpek() {
        return trackIpek;
    }

    public String getTrackKsn() {
        return trackKsn;
    }

    public String getUsedFlag() {
        return usedFlag;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(lineSeparator).append("RTCPARAMEntity{").append(lineSeparator);
        sb.append("rtc_para_used_flag='").append(usedFlag).append('\'').append(lineSeparator);
        sb.append(", rtc_para_mkey='").append(mKey).append('\'').append(lineSeparator);
        sb.append(", rtc_para_track_ksn_part='").append(trackKsn).append('\'').append(lineSeparator);
        sb.append(", rtc_para_emv_ksn_part='").append(emvKsn).append('\'').append(lineSeparator);
        sb.append(", rtc_para_track_ipek_part='").append(trackIpek).append('\'').append(lineSeparator);
        sb.append(", rtc_para_pin_ksn_part='").append(pinKsn).append('\'').append(lineSeparator);
        sb.append(", rtc_para_emv_ipek_part='").append(emvIpek).append('\'').append(lineSeparator);
        sb.append(", rtc_para_pin_ipek_part='").append(pinIpek).append('\'').append(lineSeparator);
        sb.append(", rtc_para_reserved1_part='").append(reserved1).append('\'').append(lineSeparator);
        sb.append(", Param_Ksn_Part_t=").append(ksnParts).append(lineSeparator);
        sb.append('}');
        return sb.toString();
    }


    public void setKsnParts(ArrayList<String[]> ksnParts) {
        this.ksnParts = ksnParts;
    }

    public void setEmvIpek(String emvIpek) {
        this.emvIpek = emvIpek;
    }


    public void setEmvKsn(String emvKsn) {
        this.emvKsn = emvKsn;
    }


    public void setMKey(String mKey) {
        this.mKey = mKey;
    }


    public void setPinIpek(String pinIpek) {
        this.pinIpek = pinIpek;
    }


    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }


    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }


    public void setTrackIpek(String trackIpek) {
        this.trackIpek = trackIpek;
    }


    public void setTrackKsn(String trackKsn) {
        this.trackKsn = trackKsn;
    }


    public void setUsedFlag(String usedFlag) {
        this.usedFlag = usedFlag;
    }


    /**
     * Offsets are absolute into data. usedFlag takes bytes 0 to 3 and mKey starts at 5, so byte 4
     * is skipped. After that, the 3-byte KSN and 8-byte IPEK slices alternate from 13 up to
     * reserved1, which ends at 54.
     */
    private void parseFields(String str) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one ends here with
        // NullPointerException.
        if (TextUtils.isEmpty(str)) throw new NullPointerException("param is null");
        byte[] data = Util.HexStringToByteArray(str);
        setUsedFlag(Util.byteArray2Hex(subBytes(data, 0, 4)));
        setMKey(Util.byteArray2Hex(subBytes(data, 5, 8)));
        setTrackKsn(Util.byteArray2Hex(subBytes(data, 13, 3)));
        setEmvKsn(Util.byteArray2Hex(subBytes(data, 16, 3)));
        setTrackIpek(Util.byteArray2Hex(subBytes(data, 19, 8)));
        setPinKsn(Util.byteArray2Hex(subBytes(data, 27, 3)));
        setEmvIpek(Util.byteArray2Hex(subBytes(data, 30, 8)));
        setPinIpek(Util.byteArray2Hex(subBytes(data, 38, 8)));
        setReserved1(Util.byteArray2Hex(subBytes(data, 46, 8)));
        // nine groups of three 3-byte KSN parts
        byte[] tmpData = subBytes(data, 66, 81);
        // index walks tmpData in 3-byte steps, so group i covers tmpData bytes 9i to 9i + 8. For
        // example, group 2's last part starts at 24. Nine groups fill the 81 bytes taken from 66,
        // ending at data byte 147.
        int index = 0;
        ArrayList<String[]> ksnList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            String[] ksnSinglePart = new String[3];
            for (int j = 0; j < 3; j++) {
                ksnSinglePart[j] = Util.byteArray2Hex(subBytes(tmpData, index, 3));
                index += 3;
            }
            ksnList.add(ksnSinglePart);
        }
        setKsnParts(ksnList);
    }

}
