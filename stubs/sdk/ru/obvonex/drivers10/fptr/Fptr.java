// Stand-in for the driver class of the fiscal register vendor's "drivers10" SDK (no registry serves
// that SDK). Without the vendor's native driver it holds no settings and offers no values: the
// settings are an empty JSON object and every list of allowed values is an empty JSON array.
package ru.obvonex.drivers10.fptr;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fptr implements IFptr {
    private final Map<Integer, String> params = new HashMap<>();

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
}
