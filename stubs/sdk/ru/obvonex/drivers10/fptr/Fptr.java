// Stand-in for the driver class of the fiscal register vendor's "drivers10" SDK (no registry serves
// that SDK). Without the vendor's native driver it holds no settings and offers no values: the
// settings are an empty JSON object and every list of allowed values is an empty JSON array; the
// connection settings are kept, but opening the device and every device command answer -1 with the
// error description "Нет связи" (no register is connected).
package ru.obvonex.drivers10.fptr;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fptr implements IFptr {
    private static final int NO_CONNECTION = -1;

    private final Map<Integer, String> params = new HashMap<>();
    private final Map<String, String> singleSettings = new HashMap<>();

    public Fptr(Context context) {
    }

    @Override
    public String getSettings() {
        return "{}";
    }

    @Override
    public void setParam(int paramId, String value) {
        params.put(paramId, value);
    }

    @Override
    public void utilMapping() {
    }

    @Override
    public String getParamString(int paramId) {
        return "[]";
    }

    @Override
    public void destroy() {
        params.clear();
    }

    @Override
    public void setParam(int paramId, int value) {
        params.put(paramId, String.valueOf(value));
    }

    @Override
    public void setParam(int paramId, long value) {
        params.put(paramId, String.valueOf(value));
    }

    @Override
    public void setParam(int paramId, boolean value) {
        params.put(paramId, String.valueOf(value));
    }

    @Override
    public void setParam(int paramId, byte[] value) {
        params.put(paramId, value == null ? null : new String(value));
    }

    @Override
    public long getParamInt(int paramId) {
        return 0;
    }

    @Override
    public java.util.Date getParamDateTime(int paramId) {
        return null;
    }

    @Override
    public void setSingleSetting(String key, String value) {
        singleSettings.put(key, value);
    }

    @Override
    public int applySingleSettings() {
        return 0;
    }

    @Override
    public int open() {
        return NO_CONNECTION;
    }

    @Override
    public String errorDescription() {
        return "Нет связи";
    }

    @Override
    public int initSettings() {
        return 0;
    }

    @Override
    public int readDeviceSetting() {
        return NO_CONNECTION;
    }

    @Override
    public int writeDeviceSetting() {
        return NO_CONNECTION;
    }

    @Override
    public int processJson() {
        return NO_CONNECTION;
    }

    @Override
    public int report() {
        return NO_CONNECTION;
    }

    @Override
    public int cancelReceipt() {
        return NO_CONNECTION;
    }

    @Override
    public int fnQueryData() {
        return NO_CONNECTION;
    }

    @Override
    public int printText() {
        return NO_CONNECTION;
    }

    @Override
    public int printBarcode() {
        return NO_CONNECTION;
    }

    @Override
    public int printPixelBuffer() {
        return NO_CONNECTION;
    }

    @Override
    public int cancelMarkingCodeValidation() {
        return NO_CONNECTION;
    }

    @Override
    public int clearMarkingCodeValidationResult() {
        return NO_CONNECTION;
    }
}
