/*
 * Splits one encoded key-block string into fixed-width byte slices and stores each slice as a hex
 * string field. The constructor logs the raw input and calls parseFields. parseFields turns the
 * string into a byte array with Util.HexStringToByteArray and cuts it at absolute offsets with
 * subBytes from BaseEntity. Each piece is passed through Util.byteArray2Hex and then stored by its
 * public setter. After construction the getters return those strings and the setters can replace
 * any one of them; no later step re-checks widths or rebuilds the block. toString prints every
 * field in the same order as the byte layout, using labels that are separate from the field names.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.Util;

import java.util.ArrayList;

/**
 * Field declarations follow the byte layout that parseFields reads, with one exception: dukptGroup
 * is declared last, but in the bytes it lies between set 9 and set 10.
 */
public class KeyBlockEntity extends BaseEntity {

    /**
     * Sets 0 to 4 each take 64 bytes: a pin, mac, trk and tmk slice of 16 bytes each, so set n
     * begins at byte 64n. For example, set 3 begins at 192 and its tmk slice is at 240.
     */
    private String pinKey0;
    private String macKey0;
    private String trkKey0;
    private String tmkKey0;

    private String pinKey1;
    private String macKey1;
    private String trkKey1;
    private String tmkKey1;

    private String pinKey2;
    private String macKey2;
    private String trkKey2;
    private String tmkKey2;

    private String pinKey3;
    private String macKey3;
    private String trkKey3;
    private String tmkKey3;

    private String pinKey4;
    private String macKey4;
    private String trkKey4;
    private String tmkKey4;

    /**
     * tckKey and magKey are 16-byte slices at 320 and 336. The four RSA strings after them are 264
     * bytes each and start at 352, 616, 880 and 1144.
     */
    private String tckKey;
    private String magKey;
    private String posRsaPublicKey;
    private String posRsaPrivateKey;
    private String configRsaPublicKey;
    private String mangeRsaPublicKey;
    /**
     * Together with the two transmit parts, these are nine 16-byte slices running from 1408 to
     * 1552.
     */
    private String mposTek;
    private String mposAuk;
    private String mposTsk0;
    private String mposTsk1;
    private String mposTsk2;
    private String mposTsk3;
    private String mposTsk4;
    private String transmitPart1;
    private String transmitPart2;

    /**
     * Sets 5 to 9 repeat the 64-byte four-slice pattern from 1552, so set n begins at 1552 + 64(n
     * − 5). Set 9 begins at 1808 and ends at 1872.
     */
    private String pinKey5;
    private String macKey5;
    private String trkKey5;
    private String tmkKey5;

    private String pinKey6;
    private String macKey6;
    private String trkKey6;

    private String tmkKey6;
    private String pinKey7;
    private String macKey7;
    private String trkKey7;
    private String tmkKey7;

    private String pinKey8;
    private String macKey8;
    private String trkKey8;
    private String tmkKey8;

    private String pinKey9;
    private String macKey9;
    private String trkKey9;
    private String tmkKey9;

    /**
     * Set 10 differs from the other sets: its slices are 24 bytes wide, at 2628, 2652, 2676 and
     * 2700, directly after the DUKPT region.
     */
    private String pinKey10;
    private String macKey10;
    private String trkKey10;
    private String tmkKey10;

    /**
     * rsaStrLen holds the single byte at 2724 as text and is never turned into a number. rsaStr is
     * always the next 128 bytes, whatever rsaStrLen says, so a full block reaches byte 2853.
     */
    private String rsaStrLen;
    private String rsaStr;
    /**
     * Holds nine String[6] entries, one per group. Indices 0 to 2 hold 11-byte slices and indices
     * 3 to 5 hold 17-byte slices, each as a hex string.
     */
    private ArrayList<String[]> dukptGroup;


    /**
     * The entire input is handed to DebugLog before parsing, so it reaches the log even when
     * parseFields then throws. A null or empty argument makes construction fail with
     * NullPointerException.
     */
    public KeyBlockEntity(String str) {
        DebugLog.log("CUSTOMEEntity", str);
        parseFields(str);
    }

    /**
     * Each getter returns the stored field unchanged. Setters do no length or format checks, so a
     * value set later can have a width that differs from the slice parseFields produced.
     */
    public String getPinKey3() {
        return pinKey3;
    }

    public String getPinKey4() {
        return pinKey4;
    }

    public String getPinKey5() {
        return pinKey5;
    }

    public String getPinKey6() {
        return pinKey6;
    }

    public String getPinKey7() {
        return pinKey7;
    }

    public String getPinKey8() {
        return pinKey8;
    }

    public String getPinKey9() {
        return pinKey9;
    }

    public String getPosRsaPrivateKey() {
        return posRsaPrivateKey;
    }

    public String getPosRsaPublicKey() {
        return posRsaPublicKey;
    }

    public String getTckKey() {
        return tckKey;
    }

    public String getTmkKey0() {
        return tmkKey0;
    }

    public String getTmkKey1() {
        return tmkKey1;
    }

    public String getTmkKey10() {
        return tmkKey10;
    }

    public String getTmkKey2() {
        return tmkKey2;
    }

    public String getTmkKey3() {
        return tmkKey3;
    }

    public String getTmkKey4() {
        return tmkKey4;
    }

    public String getTmkKey5() {
        return tmkKey5;
    }

    public String getTmkKey6() {
        return tmkKey6;
    }

    public String getTmkKey7() {
        return tmkKey7;
    }

    public String getTmkKey8() {
        return tmkKey8;
    }

    public String getTmkKey9() {
        return tmkKey9;
    }

    public String getTransmitPart1() {
        return transmitPart1;
    }

    public String getTransmitPart2() {
        return transmitPart2;
    }

    public String getTrkKey0() {
        return trkKey0;
    }

    public String getTrkKey1() {
        return trkKey1;
    }

    public String getTrkKey10() {
        return trkKey10;
    }

    /**
     * Returns the list held by this entity, not a copy, so a caller's changes show up here and in
     * toString.
     */
    public ArrayList<String[]> getDukptGroup() {
        return dukptGroup;
    }

    public String getTrkKey2() {
        return trkKey2;
    }

    public String getConfigRsaPublicKey() {
        return configRsaPublicKey;
    }

    public String getTrkKey3() {
        return trkKey3;
    }

    public String getMacKey0() {
        return macKey0;
    }

    public String getTrkKey4() {
        return trkKey4;
    }

    public String getMacKey1() {
        return macKey1;
    }

    public String getTrkKey5() {
        return trkKey5;
    }

    public String getMacKey10() {
        return macKey10;
    }

    public String getTrkKey6() {
        return trkKey6;
    }

    public String getMacKey2() {
        return macKey2;
    }

    public String getTrkKey7() {
        return trkKey7;
    }

    public String getMacKey3() {
        return macKey3;
    }

    public String getTrkKey8() {
        return trkKey8;
    }

    public String getMacKey4() {
        return macKey4;
    }

    public String getTrkKey9() {
        return trkKey9;
    }

    public String getMacKey5() {
        return macKey5;
    }

    public String getRsaStr() {
        return rsaStr;
    }

    public String getMacKey6() {
        return macKey6;
    }

    public String getRsaStrLen() {
        return rsaStrLen;
    }

    public String getMacKey7() {
        return macKey7;
    }

    public String getMacKey8() {
        return macKey8;
    }

    public String getMacKey9() {
        return macKey9;
    }

    public String getMagKey() {
        return magKey;
    }

    public String getMangeRsaPublicKey() {
        return mangeRsaPublicKey;
    }

    public String getMposAuk() {
        return mposAuk;
    }

    public String getMposTek() {
        return mposTek;
    }

    public String getMposTsk0() {
        return mposTsk0;
    }

    public String getMposTsk1() {
        return mposTsk1;
    }

    public String getMposTsk2() {
        return mposTsk2;
    }

    public String getMposTsk3() {
        return mposTsk3;
    }

    public String getMposTsk4() {
        return mposTsk4;
    }

    public String getPinKey0() {
        return pinKey0;
    }

    public String getPinKey1() {
        return pinKey1;
    }

    public String getPinKey10() {
        return pinKey10;
    }

    public String getPinKey2() {
        return pinKey2;
    }


    /**
     * Writes one line per field in byte-layout order, with dukpt_group between set 9 and set 10.
     * The labels are literals, so renaming a field leaves the output unchanged, and any new field
     * needs its own line here.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // lineSeparator comes from BaseEntity. Every entry after the first begins with a comma, so
        // each field appears on its own line.
        sb.append(lineSeparator).append("CUSTOMEEntity{").append(lineSeparator);
        sb.append("encryp_key_pink_0='").append(pinKey0).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_0='").append(macKey0).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_0='").append(trkKey0).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_0='").append(tmkKey0).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_1='").append(pinKey1).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_1='").append(macKey1).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_1='").append(trkKey1).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_1='").append(tmkKey1).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_2='").append(pinKey2).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_2='").append(macKey2).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_2='").append(trkKey2).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_2='").append(tmkKey2).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_3='").append(pinKey3).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_3='").append(macKey3).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_3='").append(trkKey3).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_3='").append(tmkKey3).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_4='").append(pinKey4).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_4='").append(macKey4).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_4='").append(trkKey4).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_4='").append(tmkKey4).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tck='").append(tckKey).append('\'').append(lineSeparator);
        sb.append(", encryp_key_magk='").append(magKey).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pos_rsa_puk='").append(posRsaPublicKey).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pos_rsa_prk='").append(posRsaPrivateKey).append('\'').append(lineSeparator);
        sb.append(", encryp_key_config_rsa_puk='").append(configRsaPublicKey).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mange_rsa_puk='").append(mangeRsaPublicKey).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mpos_tek='").append(mposTek).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mpos_auk='").append(mposAuk).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mpos_tsk_0='").append(mposTsk0).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mpos_tsk_1='").append(mposTsk1).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mpos_tsk_2='").append(mposTsk2).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mpos_tsk_3='").append(mposTsk3).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mpos_tsk_4='").append(mposTsk4).append('\'').append(lineSeparator);
        sb.append(", encryp_key_transmit_part_1='").append(transmitPart1).append('\'').append(lineSeparator);
        sb.append(", encryp_key_transmit_part_2='").append(transmitPart2).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_5='").append(pinKey5).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_5='").append(macKey5).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_5='").append(trkKey5).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_5='").append(tmkKey5).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_6='").append(pinKey6).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_6='").append(macKey6).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_6='").append(trkKey6).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_6='").append(tmkKey6).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_7='").append(pinKey7).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_7='").append(macKey7).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_7='").append(trkKey7).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_7='").append(tmkKey7).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_8='").append(pinKey8).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_8='").append(macKey8).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_8='").append(trkKey8).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_8='").append(tmkKey8).append('\'').append(lineSeparator);
        sb.append(", encryp_key_pink_9='").append(pinKey9).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_9='").append(macKey9).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_9='").append(trkKey9).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_9='").append(tmkKey9).append('\'').append(lineSeparator);
        // Unlike the string fields, the list is appended without quotes and uses the list's own
        // string form.
        sb.append(", dukpt_group=").append(dukptGroup).append(lineSeparator);
        sb.append(", encryp_key_pink_10='").append(pinKey10).append('\'').append(lineSeparator);
        sb.append(", encryp_key_mack_10='").append(macKey10).append('\'').append(lineSeparator);
        sb.append(", encryp_key_trk_10='").append(trkKey10).append('\'').append(lineSeparator);
        sb.append(", encryp_key_tmk_10='").append(tmkKey10).append('\'').append(lineSeparator);
        sb.append(", encryp_rsa_str_len='").append(rsaStrLen).append('\'').append(lineSeparator);
        sb.append(", encryp_rsa_str='").append(rsaStr).append('\'').append(lineSeparator);
        sb.append('}');
        return sb.toString();
    }

    /**
     * parseFields stores every slice through these public, overridable setters. A subclass that
     * overrides one would therefore change how the constructor fills the entity.
     */
    public void setPinKey3(String pinKey3) {
        this.pinKey3 = pinKey3;
    }


    public void setPinKey4(String pinKey4) {
        this.pinKey4 = pinKey4;
    }


    public void setPinKey5(String pinKey5) {
        this.pinKey5 = pinKey5;
    }


    public void setPinKey6(String pinKey6) {
        this.pinKey6 = pinKey6;
    }


    public void setPinKey7(String pinKey7) {
        this.pinKey7 = pinKey7;
    }


    public void setPinKey8(String pinKey8) {
        this.pinKey8 = pinKey8;
    }


    public void setPinKey9(String pinKey9) {
        this.pinKey9 = pinKey9;
    }


    public void setPosRsaPrivateKey(String posRsaPrivateKey) {
        this.posRsaPrivateKey = posRsaPrivateKey;
    }


    public void setPosRsaPublicKey(String posRsaPublicKey) {
        this.posRsaPublicKey = posRsaPublicKey;
    }


    public void setTckKey(String tckKey) {
        this.tckKey = tckKey;
    }


    public void setTmkKey0(String tmkKey0) {
        this.tmkKey0 = tmkKey0;
    }


    public void setTmkKey1(String tmkKey1) {
        this.tmkKey1 = tmkKey1;
    }


    public void setTmkKey10(String tmkKey10) {
        this.tmkKey10 = tmkKey10;
    }


    public void setTmkKey2(String tmkKey2) {
        this.tmkKey2 = tmkKey2;
    }


    public void setTmkKey3(String tmkKey3) {
        this.tmkKey3 = tmkKey3;
    }


    public void setTmkKey4(String tmkKey4) {
        this.tmkKey4 = tmkKey4;
    }


    public void setTmkKey5(String tmkKey5) {
        this.tmkKey5 = tmkKey5;
    }


    public void setTmkKey6(String tmkKey6) {
        this.tmkKey6 = tmkKey6;
    }


    public void setTmkKey7(String tmkKey7) {
        this.tmkKey7 = tmkKey7;
    }


    public void setTmkKey8(String tmkKey8) {
        this.tmkKey8 = tmkKey8;
    }


    public void setTmkKey9(String tmkKey9) {
        this.tmkKey9 = tmkKey9;
    }


    public void setTransmitPart1(String transmitPart1) {
        this.transmitPart1 = transmitPart1;
    }


    public void setTransmitPart2(String transmitPart2) {
        this.transmitPart2 = transmitPart2;
    }


    public void setTrkKey0(String trkKey0) {
        this.trkKey0 = trkKey0;
    }


    public void setTrkKey1(String trkKey1) {
        this.trkKey1 = trkKey1;
    }


    public void setTrkKey10(String trkKey10) {
        this.trkKey10 = trkKey10;
    }


    /**
     * Stores the given list itself, not a copy; parseFields passes the list it has just built.
     */
    public void setDukptGroup(ArrayList<String[]> dukptGroup) {
        this.dukptGroup = dukptGroup;
    }


    public void setTrkKey2(String trkKey2) {
        this.trkKey2 = trkKey2;
    }


    public void setConfigRsaPublicKey(String configRsaPublicKey) {
        this.configRsaPublicKey = configRsaPublicKey;
    }


    public void setTrkKey3(String trkKey3) {
        this.trkKey3 = trkKey3;
    }


    public void setMacKey0(String macKey0) {
        this.macKey0 = macKey0;
    }


    public void setTrkKey4(String trkKey4) {
        this.trkKey4 = trkKey4;
    }


    public void setMacKey1(String macKey1) {
        this.macKey1 = macKey1;
    }


    public void setTrkKey5(String trkKey5) {
        this.trkKey5 = trkKey5;
    }


    public void setMacKey10(String macKey10) {
        this.macKey10 = macKey10;
    }


    public void setTrkKey6(String trkKey6) {
        this.trkKey6 = trkKey6;
    }


    public void setMacKey2(String macKey2) {
        this.macKey2 = macKey2;
    }


    public void setTrkKey7(String trkKey7) {
        this.trkKey7 = trkKey7;
    }


    public void setMacKey3(String macKey3) {
        this.macKey3 = macKey3;
    }


    public void setTrkKey8(String trkKey8) {
        this.trkKey8 = trkKey8;
    }


    public void setMacKey4(String macKey4) {
        this.macKey4 = macKey4;
    }


    public void setTrkKey9(String trkKey9) {
        this.trkKey9 = trkKey9;
    }


    public void setMacKey5(String macKey5) {
        this.macKey5 = macKey5;
    }


    public void setRsaStr(String rsaStr) {
        this.rsaStr = rsaStr;
    }


    public void setMacKey6(String macKey6) {
        this.macKey6 = macKey6;
    }


    public void setRsaStrLen(String rsaStrLen) {
        this.rsaStrLen = rsaStrLen;
    }


    public void setMacKey7(String macKey7) {
        this.macKey7 = macKey7;
    }


    public void setMacKey8(String macKey8) {
        this.macKey8 = macKey8;
    }


    public void setMacKey9(String macKey9) {
        this.macKey9 = macKey9;
    }


    public void setMagKey(String magKey) {
        this.magKey = magKey;
    }


    public void setMangeRsaPublicKey(String mangeRsaPublicKey) {
        this.mangeRsaPublicKey = mangeRsaPublicKey;
    }


    public void setMposAuk(String mposAuk) {
        this.mposAuk = mposAuk;
    }


    public void setMposTek(String mposTek) {
        this.mposTek = mposTek;
    }


    public void setMposTsk0(String mposTsk0) {
        this.mposTsk0 = mposTsk0;
    }


    public void setMposTsk1(String mposTsk1) {
        this.mposTsk1 = mposTsk1;
    }


    public void setMposTsk2(String mposTsk2) {
        this.mposTsk2 = mposTsk2;
    }


    public void setMposTsk3(String mposTsk3) {
        this.mposTsk3 = mposTsk3;
    }


    public void setMposTsk4(String mposTsk4) {
        this.mposTsk4 = mposTsk4;
    }


    public void setPinKey0(String pinKey0) {
        this.pinKey0 = pinKey0;
    }


    public void setPinKey1(String pinKey1) {
        this.pinKey1 = pinKey1;
    }


    public void setPinKey10(String pinKey10) {
        this.pinKey10 = pinKey10;
    }


    public void setPinKey2(String pinKey2) {
        this.pinKey2 = pinKey2;
    }


    /**
     * The decoded input needs at least 2853 bytes, because the last slice, rsaStr, ends at 2725 +
     * 128. Every offset is absolute into data. Inserting or resizing one slice therefore means
     * shifting every later offset, including the DUKPT start at 1872 and the tail from 2628.
     */
    private void parseFields(String str) {
        // TextUtils.isEmpty is true for both null and "", so either input ends here with
        // NullPointerException and the message shown. A non-empty input is not checked here for
        // length or content.
        if (TextUtils.isEmpty(str)) throw new NullPointerException("param is null");
        // The input is decoded once; every slice below is cut from this one array.
        byte[] data = Util.HexStringToByteArray(str);
        // In sets 0 to 4, slice k of set n starts at 64n + 16k. For example, macKey2 is at 128 +
        // 16 = 144 and tmkKey4 is at 256 + 48 = 304.
        setPinKey0(Util.byteArray2Hex(subBytes(data, 0, 16)));
        setMacKey0(Util.byteArray2Hex(subBytes(data, 16, 16)));
        setTrkKey0(Util.byteArray2Hex(subBytes(data, 32, 16)));
        setTmkKey0(Util.byteArray2Hex(subBytes(data, 48, 16)));
        setPinKey1(Util.byteArray2Hex(subBytes(data, 64, 16)));
        setMacKey1(Util.byteArray2Hex(subBytes(data, 80, 16)));
        setTrkKey1(Util.byteArray2Hex(subBytes(data, 96, 16)));
        setTmkKey1(Util.byteArray2Hex(subBytes(data, 112, 16)));
        setPinKey2(Util.byteArray2Hex(subBytes(data, 128, 16)));
        setMacKey2(Util.byteArray2Hex(subBytes(data, 144, 16)));
        setTrkKey2(Util.byteArray2Hex(subBytes(data, 160, 16)));
        setTmkKey2(Util.byteArray2Hex(subBytes(data, 176, 16)));
        setPinKey3(Util.byteArray2Hex(subBytes(data, 192, 16)));
        setMacKey3(Util.byteArray2Hex(subBytes(data, 208, 16)));
        setTrkKey3(Util.byteArray2Hex(subBytes(data, 224, 16)));
        setTmkKey3(Util.byteArray2Hex(subBytes(data, 240, 16)));
        setPinKey4(Util.byteArray2Hex(subBytes(data, 256, 16)));
        setMacKey4(Util.byteArray2Hex(subBytes(data, 272, 16)));
        setTrkKey4(Util.byteArray2Hex(subBytes(data, 288, 16)));
        setTmkKey4(Util.byteArray2Hex(subBytes(data, 304, 16)));
        // These two 16-byte slices follow set 4 directly: 320 = 5 × 64, then 320 + 16 = 336.
        setTckKey(Util.byteArray2Hex(subBytes(data, 320, 16)));
        setMagKey(Util.byteArray2Hex(subBytes(data, 336, 16)));
        // The four 264-byte slices run back to back: 352 + 264 = 616, 616 + 264 = 880, 880 + 264 =
        // 1144. They end at 1408, where the 16-byte mpos slices begin.
        setPosRsaPublicKey(Util.byteArray2Hex(subBytes(data, 352, 264)));
        setPosRsaPrivateKey(Util.byteArray2Hex(subBytes(data, 616, 264)));
        setConfigRsaPublicKey(Util.byteArray2Hex(subBytes(data, 880, 264)));
        setMangeRsaPublicKey(Util.byteArray2Hex(subBytes(data, 1144, 264)));
        // Nine 16-byte slices start at 1408: tek, auk, five tsk values and the two transmit parts.
        // They end at 1408 + 9 × 16 = 1552.
        setMposTek(Util.byteArray2Hex(subBytes(data, 1408, 16)));
        setMposAuk(Util.byteArray2Hex(subBytes(data, 1424, 16)));
        setMposTsk0(Util.byteArray2Hex(subBytes(data, 1440, 16)));
        setMposTsk1(Util.byteArray2Hex(subBytes(data, 1456, 16)));
        setMposTsk2(Util.byteArray2Hex(subBytes(data, 1472, 16)));
        setMposTsk3(Util.byteArray2Hex(subBytes(data, 1488, 16)));
        setMposTsk4(Util.byteArray2Hex(subBytes(data, 1504, 16)));
        setTransmitPart1(Util.byteArray2Hex(subBytes(data, 1520, 16)));
        setTransmitPart2(Util.byteArray2Hex(subBytes(data, 1536, 16)));
        // The four-slice pattern resumes at 1552. The pin slice of set n is at 1552 + 64(n − 5),
        // so set 7 starts at 1680 and set 8 at 1744.
        setPinKey5(Util.byteArray2Hex(subBytes(data, 1552, 16)));
        setMacKey5(Util.byteArray2Hex(subBytes(data, 1568, 16)));
        setTrkKey5(Util.byteArray2Hex(subBytes(data, 1584, 16)));
        setTmkKey5(Util.byteArray2Hex(subBytes(data, 1600, 16)));
        setPinKey6(Util.byteArray2Hex(subBytes(data, 1616, 16)));
        setMacKey6(Util.byteArray2Hex(subBytes(data, 1632, 16)));
        setTrkKey6(Util.byteArray2Hex(subBytes(data, 1648, 16)));
        setTmkKey6(Util.byteArray2Hex(subBytes(data, 1664, 16)));
        setPinKey7(Util.byteArray2Hex(subBytes(data, 1680, 16)));
        setMacKey7(Util.byteArray2Hex(subBytes(data, 1696, 16)));
        setTrkKey7(Util.byteArray2Hex(subBytes(data, 1712, 16)));
        setTmkKey7(Util.byteArray2Hex(subBytes(data, 1728, 16)));
        setPinKey8(Util.byteArray2Hex(subBytes(data, 1744, 16)));
        setMacKey8(Util.byteArray2Hex(subBytes(data, 1760, 16)));
        setTrkKey8(Util.byteArray2Hex(subBytes(data, 1776, 16)));
        setTmkKey8(Util.byteArray2Hex(subBytes(data, 1792, 16)));
        setPinKey9(Util.byteArray2Hex(subBytes(data, 1808, 16)));
        setMacKey9(Util.byteArray2Hex(subBytes(data, 1824, 16)));
        setTrkKey9(Util.byteArray2Hex(subBytes(data, 1840, 16)));
        setTmkKey9(Util.byteArray2Hex(subBytes(data, 1856, 16)));
        // nine DUKPT groups, each three 11-byte entries followed by three 17-byte entries
        byte[] tmpData = subBytes(data, 1872, 756);
        // index counts bytes inside tmpData, not data. Each group advances it by 3 × 11 + 3 × 17 =
        // 84, so the nine groups use exactly the 756 bytes taken from offset 1872.
        int index = 0;
        ArrayList<String[]> dukptGroup = new ArrayList<>();
        // Group i starts at 84i within tmpData. For example, group 1 entry 3 starts at 84 + 33 =
        // 117 and covers 17 bytes, which is offset 1872 + 117 = 1989 in data.
        for (int i = 0; i < 9; i++) {
            // A new array is created for each group, so the nine list entries never share storage.
            String[] dukptSinglePart = new String[6];
            for (int j = 0; j < 6; j++) {
                // The 17-byte width applies only from j = 3, so each group's three short entries
                // come before its three long ones. Changing this test would shift every later
                // entry and break the 84-byte stride.
                if (j >= 3) {
                    dukptSinglePart[j] = Util.byteArray2Hex(subBytes(tmpData, index, 17));
                    index += 17;
                } else {
                    dukptSinglePart[j] = Util.byteArray2Hex(subBytes(tmpData, index, 11));
                    index += 11;
                }
            }
            dukptGroup.add(dukptSinglePart);
        }
        // The list is stored only after all nine groups are filled.
        setDukptGroup(dukptGroup);
        // Set 10 starts at 2628, which is 1872 + 756, just past the DUKPT region. Its four 24-byte
        // slices sit at 2628, 2652, 2676 and 2700 and end at 2724.
        setPinKey10(Util.byteArray2Hex(subBytes(data, 2628, 24)));
        setMacKey10(Util.byteArray2Hex(subBytes(data, 2652, 24)));
        setTrkKey10(Util.byteArray2Hex(subBytes(data, 2676, 24)));
        setTmkKey10(Util.byteArray2Hex(subBytes(data, 2700, 24)));
        // The byte at 2724 is stored as text only. The rsaStr slice that follows is always taken
        // at 128 bytes from 2725, so this value does not change how much is read.
        setRsaStrLen(Util.byteArray2Hex(subBytes(data, 2724, 1)));
        setRsaStr(Util.byteArray2Hex(subBytes(data, 2725, 128)));
    }
}
