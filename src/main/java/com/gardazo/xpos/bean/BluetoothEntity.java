/*
 * Splits a hex-encoded Bluetooth info record into an address field and a name field, and keeps
 * both as hex text. The constructor logs the raw input and parses it at once, and throws
 * NullPointerException when the input is null or empty.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.DebugLog;
import com.gardazo.xpos.Util;

public class BluetoothEntity extends BaseEntity {
    private String btAddrInfo;
    private String btNameInfo;

    public BluetoothEntity(String param) {
        DebugLog.logInfo("BTEntity", param);
        parseData(param);
    }

    public String getBtAddrInfo() {
        return btAddrInfo;
    }

    public String getBtNameInfo() {
        return btNameInfo;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(lineSeparator).append("BTEntity{");
        sb.append(lineSeparator).append("bt_addr_info='").append(btAddrInfo).append('\'');
        sb.append(lineSeparator).append(", bt_name_info='").append(btNameInfo).append('\'');
        sb.append(lineSeparator).append('}');
        return sb.toString();
    }

    private void parseData(String params) {
        if (TextUtils.isEmpty(params)) {
            throw new NullPointerException("param is null");
        }
        // The two fields are 20 bytes each, the address from offset 0 and the name from offset 20,
        // so a full record is 40 bytes, or 80 hex characters.
        byte[] param = Util.HexStringToByteArray(params);
        setBtAddrInfo(Util.byteArray2Hex(subBytes(param, 0,20)));
        setBtNameInfo(Util.byteArray2Hex(subBytes(param, 20,20)));
    }

    public void setBtAddrInfo(String btAddrInfo) {
        this.btAddrInfo = btAddrInfo;
    }

    public void setBtNameInfo(String btNameInfo) {
        this.btNameInfo = btNameInfo;
    }
}
