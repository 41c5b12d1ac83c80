// Stand-in for the driver interface of the fiscal register vendor's "drivers10" SDK (no registry serves
// that SDK); only what the built settings screen and the ATOL register driver name.
package ru.obvonex.drivers10.fptr;

public interface IFptr {
    String getSettings();

    void setParam(int paramId, String value);

    void utilMapping();

    String getParamString(int paramId);

    void destroy();

    void setParam(int paramId, int value);

    void setParam(int paramId, long value);

    void setParam(int paramId, boolean value);

    void setParam(int paramId, byte[] value);

    long getParamInt(int paramId);

    java.util.Date getParamDateTime(int paramId);

    void setSingleSetting(String key, String value);

    int applySingleSettings();

    int open();

    String errorDescription();

    int initSettings();

    int readDeviceSetting();

    int writeDeviceSetting();

    int processJson();

    int report();

    int cancelReceipt();

    int fnQueryData();

    int printText();

    int printBarcode();

    int printPixelBuffer();

    int cancelMarkingCodeValidation();

    int clearMarkingCodeValidationResult();
}
